/*
 * Replacement for IndexableRecyclerView's simple header adapter (obfuscated name k; library
 * not served): a section shown above the indexed entities, under its own index and title,
 * drawn by the given adapter's holders.
 */
package me.yokeyword.indexablerv;

import java.util.List;

public class k<T extends IndexableEntity> {

    final IndexableAdapter<T> adapter;
    final String index;
    final String indexTitle;
    final List<T> datas;

    public k(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }
}
