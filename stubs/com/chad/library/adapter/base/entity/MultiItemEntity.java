/*
 * Replacement for BaseRecyclerViewAdapterHelper's MultiItemEntity (library not served):
 * only the member the app calls. An item tells a multi-type adapter which layout it takes.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
