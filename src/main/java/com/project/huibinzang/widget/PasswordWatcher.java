/*
 * Attached as a TextWatcher, it calls one of its two abstract hooks after every change, depending
 * on whether the field now holds text.
 */
package com.project.huibinzang.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tells whether the watched password field holds any text, for example to show its eye icon.
 */
public abstract class PasswordWatcher implements TextWatcher {

    private final EditText editText;

    public PasswordWatcher(EditText editText) {
        this.editText = editText;
    }

    public abstract void onTextNotEmpty();

    public abstract void onTextEmpty();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, so the matching hook fires again on every keystroke and not only
        // when the field turns empty or non-empty.
        if (editText.length() > 0) {
            onTextNotEmpty();
        } else {
            onTextEmpty();
        }
    }
}
