/*
 * Replacement for the com.ms.banner library's page holder (obfuscated name a_2; library not
 * served): builds the view of one page from its item.
 */
package com.ms.banner.a;

import android.content.Context;
import android.view.View;

public interface a_2<T> {

    View a(Context context, int position, T data);
}
