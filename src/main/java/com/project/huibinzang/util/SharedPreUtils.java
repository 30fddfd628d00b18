/*
 * Single shared wrapper over one private preferences file. getValue picks the typed read from its
 * default value's type, and saveValue picks the typed write from the value's type, writing with
 * apply.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的封装, 值的类型由默认值决定 (String, boolean, int)
 */
public class SharedPreUtils {

    private static final String FILE_NAME = "huibinzang";
    private static SharedPreUtils instance;

    private SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        init(context);
    }

    /**
     * The first call's context opens the file; later calls ignore their context.
     */
    public static SharedPreUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreUtils(context);
        }
        return instance;
    }

    public static SharedPreUtils getInstance() {
        // ContextHolder.init must have run first, otherwise a null context reaches init and fails.
        return getInstance(ContextHolder.getContext());
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defValue) {
        Object value;
        if (defValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defValue);
        } else {
            value = preferences.getString(key, (String) defValue);
        }
        return (T) value;
    }

    public void saveValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Values other than Boolean and Integer are cast to String, so a Long fails here.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public void clearData(String key) {
        preferences.edit().remove(key).apply();
    }
}
