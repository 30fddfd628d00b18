package com.project.huibinzang.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a chat list on its last message: when messages are added and when the list is made
 * shorter, for example by the soft keyboard.
 */
public class ChatScroller {

    private final RecyclerView recyclerView;

    public ChatScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                scrollToEnd();
            }
        });
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    scrollToEnd();
                }
            }
        });
    }

    private void scrollToEnd() {
        int count = recyclerView.getAdapter().getItemCount();
        if (count > 0) {
            recyclerView.scrollToPosition(count - 1);
        }
    }
}
