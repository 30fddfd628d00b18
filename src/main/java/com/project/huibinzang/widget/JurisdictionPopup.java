/*
 * Popup built from the layout_jurisdiction resource. Its only wired control is the OK text, which
 * calls p() when tapped.
 */
package com.project.huibinzang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.project.huibinzang.R;

public class JurisdictionPopup extends com.star.tool.widget.popup.a.c_2 {

    TextView okButton;

    public JurisdictionPopup(Context context) {
        super(context);
        a(true);
        b(false);
        initViews();
    }

    public void initViews() {
        // The constructor calls initViews after the superclass calls, so tv_ok is looked up once
        // per popup.
        okButton = (TextView) c(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p();
            }
        });
    }

    @Override
    public View a() {
        return b(R.layout.layout_jurisdiction);
    }
}
