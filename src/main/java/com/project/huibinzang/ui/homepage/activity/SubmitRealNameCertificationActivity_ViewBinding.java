/*
 * Binds the certification screen's title bar. The constructor finds it by id in the given root and
 * stores it in the activity, and unbind clears that field once.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;

public class SubmitRealNameCertificationActivity_ViewBinding implements Unbinder {
    private SubmitRealNameCertificationActivity target;

    public SubmitRealNameCertificationActivity_ViewBinding(SubmitRealNameCertificationActivity target, View source) {
        this.target = target;

        // Fails with an exception if the layout has no title_bar or that view is not a TopBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        SubmitRealNameCertificationActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
