/*
 * Replacement for the part of the held com.star.tool library that the copy lacks: the string
 * check the app calls.
 */
package com.star.tool.util;

public class StringUtils {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
