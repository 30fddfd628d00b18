// Stand-in for Umeng's debug log switch (obfuscated com.umeng.a.c_2.a(boolean)). There is no
// Umeng service here, so there is no log to switch.
package com.umeng.a;

public class c_2 {

    public static void a(boolean enabled) {
    }
}
