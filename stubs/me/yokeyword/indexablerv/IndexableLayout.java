/*
 * Replacement for IndexableRecyclerView's IndexableLayout (library not served): only the
 * members the app calls. Shows the header sections, then the adapter's entities grouped
 * under the first letter of their index field's pinyin (A to Z, then #), each group under a
 * title row, with a column of those letters at the side that scrolls to a group when tapped.
 * Compare mode 0 keeps the given order inside a group; other modes sort it by the whole pinyin.
 * Pinyin comes from pinyin4j.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * setAdapter, setCompareMode, a and the adapter's setDatas each call refresh. refresh clears and
 * rebuilds the rows, the adapter list and the side letters in one pass: first the header sections
 * in the order they were added, then the sorted entities, with a title row whenever the index
 * letter changes. RowAdapter serves that row list, creating and binding each row through the
 * holders of the adapter that owns it. Each side letter takes the row count at the moment it is
 * added, which is the position of its section's first row. Building an Entry also writes the
 * computed pinyin back into its entity.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class IndexableLayout extends FrameLayout {

    private static final String OTHER_INDEX = "#";

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final List<k> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    /** The adapters whose holders draw rows; a row's view type is 2 * index, plus 1 for content. */
    private final List<IndexableAdapter> adapters = new ArrayList<>();
    private IndexableAdapter adapter;
    private int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        recyclerView.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        refresh();
    }

    public void setCompareMode(int compareMode) {
        this.compareMode = compareMode;
        refresh();
    }

    /** Adds a header section above the indexed entities. */
    public void a(k header) {
        headers.add(header);
        refresh();
    }

    void refresh() {
        rows.clear();
        adapters.clear();
        indexBar.removeAllViews();
        for (k header : headers) {
            addIndex(header.index);
            addTitle(header.adapter, header.indexTitle);
            for (int i = 0; i < header.datas.size(); i++) {
                addContent(header.adapter, (IndexableEntity) header.datas.get(i), i);
            }
        }
        if (adapter != null) {
            List<Entry> entries = new ArrayList<>();
            List<IndexableEntity> datas = adapter.getDatas();
            for (int i = 0; i < datas.size(); i++) {
                entries.add(new Entry(datas.get(i), i));
            }
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry o1, Entry o2) {
                    int byIndex = o1.index.equals(o2.index) ? 0
                            : o1.index.equals(OTHER_INDEX) ? 1
                            : o2.index.equals(OTHER_INDEX) ? -1 : o1.index.compareTo(o2.index);
                    return byIndex != 0 || compareMode == 0 ? byIndex : o1.pinyin.compareToIgnoreCase(o2.pinyin);
                }
            });
            String section = null;
            for (Entry entry : entries) {
                if (!entry.index.equals(section)) {
                    section = entry.index;
                    addIndex(section);
                    addTitle(adapter, section);
                }
                addContent(adapter, entry.entity, entry.originalPosition);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addTitle(IndexableAdapter owner, String title) {
        if (title != null) {
            rows.add(new Row(owner, typeOf(owner, false), title, null, -1));
        }
    }

    private void addContent(IndexableAdapter owner, IndexableEntity entity, int originalPosition) {
        rows.add(new Row(owner, typeOf(owner, true), null, entity, originalPosition));
    }

    private int typeOf(IndexableAdapter owner, boolean content) {
        if (!adapters.contains(owner)) {
            adapters.add(owner);
        }
        return adapters.indexOf(owner) * 2 + (content ? 1 : 0);
    }

    /** A letter at the side that scrolls to the section starting at the next row. */
    private void addIndex(String index) {
        if (index == null) {
            return;
        }
        final int position = rows.size();
        TextView letter = new TextView(getContext());
        letter.setText(index);
        letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        letter.setTextColor(0xFF666666);
        letter.setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        letter.setPadding(padding, padding / 4, padding, padding / 4);
        letter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
        });
        indexBar.addView(letter);
    }

    /** The pinyin of the text: each Chinese character by its first reading, without tone. */
    private static String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0].replaceAll("[0-9]", ""));
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }

    private static class Entry {
        final IndexableEntity entity;
        final int originalPosition;
        final String pinyin;
        final String index;

        Entry(IndexableEntity entity, int originalPosition) {
            this.entity = entity;
            this.originalPosition = originalPosition;
            String field = entity.getFieldIndexBy();
            pinyin = toPinyin(field == null ? "" : field.trim());
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? ' ' : Character.toUpperCase(pinyin.charAt(0));
            index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER_INDEX;
        }
    }

    private static class Row {
        final IndexableAdapter owner;
        final int viewType;
        final String title;
        final IndexableEntity entity;
        final int originalPosition;

        Row(IndexableAdapter owner, int viewType, String title, IndexableEntity entity, int originalPosition) {
            this.owner = owner;
            this.viewType = viewType;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IndexableAdapter owner = adapters.get(viewType / 2);
            return viewType % 2 == 0 ? owner.onCreateTitleViewHolder(parent) : owner.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.entity == null) {
                row.owner.onBindTitleViewHolder(holder, row.title);
                return;
            }
            row.owner.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IndexableAdapter.OnItemContentClickListener listener = row.owner.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.entity);
                    }
                }
            });
        }
    }
}
