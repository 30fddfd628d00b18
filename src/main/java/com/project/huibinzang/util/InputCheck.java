package com.project.huibinzang.util;

import java.util.regex.Pattern;

/**
 * Format checks for what the user types in forms.
 */
public class InputCheck {

    private static final Pattern PASSWORD = Pattern.compile("\\S{6,16}");
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}|[5689]\\d{7}|0?9\\d{8}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * 6 to 16 characters without spaces.
     */
    public static boolean isPasswd(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * A mobile number of a region the app offers: mainland (11 digits starting with 13 to 19),
     * Hong Kong or Macau (8 digits starting with 5, 6, 8 or 9) or Taiwan (09 and 8 digits, the 0 optional).
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
