/*
 * Replacement for AndroidPicker's confirm popup (library not served): only the members the app
 * calls, under the names its callers write. A dialog at the bottom of the screen with a top bar
 * (cancel, title, submit) and a line above the centre view that the subclass makes in d();
 * submit calls e() and closes the dialog, cancel only closes it.
 */
package cn.qqtheme.framework.c;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class b_2 {
    protected Activity w;
    private final Dialog dialog;
    private boolean built;
    private CharSequence cancelText;
    private CharSequence submitText;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int titleTextColor = Color.BLACK;
    private int topLineColor = Color.LTGRAY;

    public b_2(Activity activity) {
        w = activity;
        cancelText = activity.getString(android.R.string.cancel);
        submitText = activity.getString(android.R.string.ok);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // The decor is made now, so the size set here (or by the subclass) is not reset later.
        window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Whether a touch outside the dialog closes it. */
    public void c(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void a(CharSequence text) {
        cancelText = text;
    }

    public void b(CharSequence text) {
        submitText = text;
    }

    public void e(int color) {
        cancelTextColor = color;
    }

    public void d(int color) {
        submitTextColor = color;
    }

    public void f(int color) {
        titleTextColor = color;
    }

    public void g(int color) {
        topLineColor = color;
    }

    public Activity r() {
        return w;
    }

    public Window s() {
        return dialog.getWindow();
    }

    /** Makes the view shown under the top bar. */
    protected abstract View d();

    /** Called when submit is pressed. */
    protected void e() {
    }

    public void show() {
        if (!built) {
            dialog.setContentView(makeContentView());
            built = true;
        }
        dialog.show();
    }

    private View makeContentView() {
        int padding = (int) (12 * w.getResources().getDisplayMetrics().density);
        LinearLayout topBar = new LinearLayout(w);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = makeText(cancelText, cancelTextColor, padding);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = makeText("", titleTextColor, padding);
        titleView.setGravity(Gravity.CENTER);
        TextView submitView = makeText(submitText, submitTextColor, padding);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e();
                dialog.dismiss();
            }
        });
        topBar.addView(cancelView);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submitView);

        View topLine = new View(w);
        topLine.setBackgroundColor(topLineColor);

        LinearLayout root = new LinearLayout(w);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(topBar);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(d(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private TextView makeText(CharSequence text, int color, int padding) {
        TextView textView = new TextView(w);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
