// Stand-in for the CJT camera view's click listener (obfuscated com.cjt2325.cameralibrary.a.b_2):
// a() = onClick.
package com.cjt2325.cameralibrary.a;

public interface b_2 {
    void a();
}
