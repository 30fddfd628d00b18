/*
 * Replacement for IndexableRecyclerView's IndexableEntity (library not served): only the
 * members the app implements. The layout reads the field to index by, and hands back the
 * pinyin of that field once it has worked it out.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
