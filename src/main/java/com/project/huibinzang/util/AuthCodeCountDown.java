/*
 * Counts down on a verification-code button. Each tick shows the whole seconds left in a disabled
 * style. At the end the button is reset, either by the registered TimeOutChangeMode listener or,
 * if none is set, by the default code that re-enables it with its label and style. A Handler, if
 * one is given, then receives message 5000. Callers start it with CountDownTimer.start().
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.project.huibinzang.R;

public class AuthCodeCountDown extends CountDownTimer {

    private Button mButton;

    private Context mContext;

    private TimeOutChangeMode mListener;

    private Handler mHandler;

    public void setTimeOutChangeModeListener(TimeOutChangeMode listener) {
        this.mListener = listener;
    }

    public AuthCodeCountDown(long totalTime, Button btn, Context context,
                             Handler handler) {
        // A 1000 ms interval gives about one tick per second; with 4500 ms left the label reads "4
        // s", because the division drops the fraction.
        super(totalTime, 1000);
        mButton = btn;
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long l = 0;
        if (millisUntilFinished > 0)
            l = millisUntilFinished / 1000;
        if (mButton != null) {
            mButton.setText(l + " s");
            mButton.setTextColor(mContext.getResources().getColor(R.color.white));
            mButton.setBackgroundResource(R.drawable.shape_register_code_disable);

        }
    }

    @Override
    public void onFinish() {
        // A registered listener replaces the default reset completely, so the listener must
        // restore the button itself.
        if (mListener == null) {
            if (mButton != null) {
                mButton.setText("获取验证码");
                mButton.setEnabled(true);
                mButton.setBackgroundResource(R.drawable.shape_register_code);
                mButton.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        } else {
            mListener.changeMode();
        }
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = 5000;
            mHandler.sendMessage(message);

        }
    }

    public interface TimeOutChangeMode {
        public void changeMode();
    }

}
