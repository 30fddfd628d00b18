/*
 * Replacement for the com.ms.banner library's click listener (obfuscated name a_2; library not
 * served): told the banner's data list and the index of the tapped page.
 */
package com.ms.banner.b;

import java.util.List;

public interface a_2 {

    void a(List list, int position);
}
