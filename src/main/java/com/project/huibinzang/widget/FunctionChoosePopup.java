/*
 * Shows a full-screen, see-through popup of shortcut actions (scan, live, needs, investment) and
 * reports the chosen one to a FunctionListener. Whether the live row appears is decided once, in
 * the constructor, from a stored integer setting, so a later change to that setting does not
 * affect a popup already built. Each action tap calls the listener and then closes the popup,
 * while a tap on the root area closes it with no callback.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.project.huibinzang.R;
import com.project.huibinzang.util.SharedPreUtils;

public class FunctionChoosePopup extends PopupWindow {

    private RelativeLayout rootLayout;
    private TextView scanButton, liveButton, needsButton, investmentButton;
    private FunctionListener listener;
    private TableRow liveRow;

    public void setListener(FunctionListener listener) {
        this.listener = listener;
    }

    public FunctionChoosePopup(Context context) {
        super(context);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_choose_function_dialog, null, false);
        setContentView(view);
        rootLayout = view.findViewById(R.id.choose_pop_dialog_layout);
        scanButton = view.findViewById(R.id.tv_scan);
        liveButton = view.findViewById(R.id.tv_live);
        needsButton = view.findViewById(R.id.tv_needs);
        investmentButton = view.findViewById(R.id.tv_investment);
        liveRow = view.findViewById(R.id.tr_live);



        // A missing value reads as 0, so the live row stays hidden unless the stored liveVideoOpen
        // value is non-zero.
        if(SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 0 ){
            liveRow.setVisibility(View.GONE);
        }else {
            liveRow.setVisibility(View.VISIBLE);
        }

        FunctionClickListener clickListener = new FunctionClickListener();
        scanButton.setOnClickListener(clickListener);
        liveButton.setOnClickListener(clickListener);
        needsButton.setOnClickListener(clickListener);
        investmentButton.setOnClickListener(clickListener);
        // The root layout has its own listener, so a tap outside the buttons only dismisses the
        // popup.
        rootLayout.setOnClickListener(new DismissClickListener());

    }

    public interface FunctionListener {
        void onScan();
        void onLive();
        void onNeeds();
        void onInvestment();
    }

    private class DismissClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    /**
     * All four buttons share this handler. The listener must already be set, because it is called
     * without a null check.
     */
    private class FunctionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_scan:
                    listener.onScan();
                    break;
                case R.id.tv_live:
                    listener.onLive();
                    break;
                case R.id.tv_needs:
                    listener.onNeeds();
                    break;
                case R.id.tv_investment:
                    listener.onInvestment();
                    break;
            }
            // This runs after every branch, including an id with no case, so any tap routed here
            // closes the popup.
            dismiss();
        }
    }
}
