/*
 * Replacement for the dl7 tag library's TagLayout (library not served): lays its tags out in
 * rows that wrap at its width. Tags take taps when a listener is set or the layout checks them.
 * A tap toggles the tag when a check listener is set or android:choiceMode in the layout is
 * singleChoice (which unchecks the others) or multipleChoice; none, the default, leaves it.
 */
package com.dl7.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {

    private final int choiceMode;
    private final int spacing;
    private TagView.OnTagClickListener clickListener;
    private TagView.a_2 checkListener;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.choiceMode});
        choiceMode = a.getInt(0, AbsListView.CHOICE_MODE_NONE);
        a.recycle();
        spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext());
        tag.setText(text);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTagTapped(tag);
            }
        });
        tag.setClickable(isTappable());
        addView(tag);
    }

    public void cleanTags() {
        removeAllViews();
    }

    public List<TagView> getTagViews() {
        List<TagView> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TagView) {
                tags.add((TagView) getChildAt(i));
            }
        }
        return tags;
    }

    public List<String> getCheckedTags() {
        List<String> checked = new ArrayList<>();
        for (TagView tag : getTagViews()) {
            if (tag.isChecked()) {
                checked.add(tag.getText().toString());
            }
        }
        return checked;
    }

    public void setTagClickListener(TagView.OnTagClickListener listener) {
        this.clickListener = listener;
        updateTappable();
    }

    public void setTagCheckListener(TagView.a_2 listener) {
        this.checkListener = listener;
        updateTappable();
    }

    private boolean isTappable() {
        return choiceMode != AbsListView.CHOICE_MODE_NONE || clickListener != null || checkListener != null;
    }

    private void updateTappable() {
        for (TagView tag : getTagViews()) {
            tag.setClickable(isTappable());
        }
    }

    private void onTagTapped(TagView tag) {
        List<TagView> tags = getTagViews();
        int position = tags.indexOf(tag);
        String text = tag.getText().toString();
        if (choiceMode != AbsListView.CHOICE_MODE_NONE || checkListener != null) {
            boolean checked = !tag.isChecked();
            if (checked && choiceMode == AbsListView.CHOICE_MODE_SINGLE) {
                for (TagView other : tags) {
                    other.setChecked(false);
                }
            }
            tag.setChecked(checked);
            if (checkListener != null) {
                checkListener.a(position, text, checked);
            }
        }
        if (clickListener != null) {
            clickListener.onTagClick(position, text, choiceMode);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            usedWidth = Math.max(usedWidth, x + child.getMeasuredWidth());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
