/*
 * Replacement for the banner fork's click listener (obfuscated name a_2): told the index of
 * the tapped page.
 */
package com.youth.banner.b;

public interface a_2 {

    void a(int position);
}
