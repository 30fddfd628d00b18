/*
 * Per-page carousel record: fragment, adapter position, wrap-around neighbour positions and left
 * offset.
 */
package com.fenveto.zbannerlibrary;

import android.support.v4.app.Fragment;

/**
 * carousel item info
 */
public class ItemInfo {
    public Fragment fragment;
    public int position;
    public int leftPosition;
    public int rightPosition;
    public int offset;
}
