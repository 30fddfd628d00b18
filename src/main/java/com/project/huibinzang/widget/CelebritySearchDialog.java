/*
 * Full-screen transparent dialog that shows a search condition in either a searching or a
 * no-result state. onCreate builds the window and finds the views, so setSearchState and
 * setSearchCondition work only after the dialog has been created, which happens on its first show.
 */
package com.project.huibinzang.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.huibinzang.R;

public class CelebritySearchDialog extends Dialog {

    private TextView tvSearchCondition;
    private TextView tvCancel;
    private TextView tvState;
    private ImageView ivSearch;

    public CelebritySearchDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, otherwise the window rejects
        // the request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_celebrity_search, null);
        setContentView(contentView);

        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        applyWindowStyle();

        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSearchCondition = contentView.findViewById(R.id.tv_search_condition);
        ivSearch = contentView.findViewById(R.id.iv_search);
        tvState = contentView.findViewById(R.id.tv_state);
    }

    private void applyWindowStyle() {
        // From API 21 the content is laid out behind a transparent status bar; older versions fall
        // back to the translucent status bar flag.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void setSearchState(int state) {
        // State 1 hides the cancel button while searching, state 2 shows it with the no-result
        // image, and any other value leaves the views unchanged.
        if (state == 1) {
            ivSearch.setImageResource(R.mipmap.celebrity_search);
            tvCancel.setVisibility(View.GONE);
            tvState.setText("正在搜索");
        } else if (state == 2) {
            ivSearch.setImageResource(R.mipmap.celebrity_search_noresult);
            tvCancel.setVisibility(View.VISIBLE);
            tvState.setText("没有搜索到");
        }
    }

    public void setSearchCondition(String condition) {
        tvSearchCondition.setText(condition);
    }
}
