/*
 * Provides a search header that switches between a hint state and an editing state. Tapping the
 * bar shows the input and the cancel button and opens the keyboard, and cancel reverses that.
 * Pressing Enter in the input passes its current text to the OnSearchListener if one is set. A top
 * spacer is sized at construction in the same way as in the title bar.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.util.CommonUtils;

public class TopSearchBar extends RelativeLayout {

    private Context context;
    private RelativeLayout searchBar;
    private View statusBarBolder;
    private EditText searchEditText;
    private TextView hintText;
    private TextView cancelText;
    private OnSearchListener listener;


    public TopSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search_topbar, this);
        statusBarBolder = findViewById(R.id.statusbar_bolder);
        searchBar = findViewById(R.id.rl_search_bar);
        searchEditText = findViewById(R.id.et_search);
        hintText = findViewById(R.id.tv_hint);
        cancelText = findViewById(R.id.tv_cancel);

        // Enters editing mode; focus is requested before the keyboard opens so that typing goes to
        // the search field.
        searchBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setVisibility(VISIBLE);
                hintText.setVisibility(GONE);
                cancelText.setVisibility(VISIBLE);
                searchEditText.requestFocus();
                CommonUtils.openKeybord(searchEditText,context);
            }
        });

        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the hint state but keeps the typed text, so reopening the bar
                // shows the previous keyword.
                searchEditText.setVisibility(GONE);
                hintText.setVisibility(VISIBLE);
                cancelText.setVisibility(GONE);
                CommonUtils.closeKeybord(searchEditText,context);
            }
        });

        searchEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press fires once
                // instead of also firing on key-up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (listener != null)
                        listener.onSearch(searchEditText.getText().toString());
                }
                // Returning false lets the EditText go on to handle the key normally after the
                // search callback.
                return false;
            }
        });

        updateStatusBarHeight();
    }

    private void updateStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int stateBarHeight = CommonUtils.getStateBarHeight(getContext());
            statusBarBolder.getLayoutParams().height = stateBarHeight;
            statusBarBolder.setVisibility(VISIBLE);
        } else {
            statusBarBolder.setVisibility(GONE);
        }
    }

    /**
     * Hides the keyboard without leaving editing mode, unlike the cancel button.
     */
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    public void setHint(String hint){
        hintText.setText(hint);
    }

    public void activateSearch(){
        // callOnClick runs the bar's click listener directly and gives the same switch to editing
        // mode as a tap.
        searchBar.callOnClick();
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
