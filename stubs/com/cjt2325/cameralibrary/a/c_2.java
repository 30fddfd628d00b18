// Stand-in for the CJT camera view's error listener (obfuscated com.cjt2325.cameralibrary.a.c_2):
// a() = camera error, b() = audio permission error.
package com.cjt2325.cameralibrary.a;

public interface c_2 {
    void a();

    void b();
}
