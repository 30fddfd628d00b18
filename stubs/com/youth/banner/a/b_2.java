/*
 * Replacement for the banner fork: CornerTransform under the obfuscated names the app writes
 * (b_2 and its corner type a_2).
 */
package com.youth.banner.a;

import com.youth.banner.transform.CornerTransform;

public class b_2 extends CornerTransform {

    public enum a_2 {
        ALL, LEFT, RIGHT
    }

    public b_2(int radius, a_2 type) {
        super(radius, CornerTransform.CornerType.valueOf(type.name()));
    }
}
