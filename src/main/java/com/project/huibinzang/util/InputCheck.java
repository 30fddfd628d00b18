package com.project.huibinzang.util;

import java.util.regex.Pattern;

/**
 * Format checks for what the user types in forms.
 */
public class InputCheck {

    private static final Pattern PASSWORD = Pattern.compile("\\S{6,16}");
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /**
     * 6 to 16 characters without spaces.
     */
    public static boolean isPasswd(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
