/*
 * Binds CompanySelectRegionActivity's one view field, the IndexableLayout, from source by id and
 * clears it again in unbind. The description string names the field in the exception thrown when
 * the id is missing, and unbinding twice throws IllegalStateException.
 */
package com.project.huibinzang.ui.company.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CompanySelectRegionActivity_ViewBinding implements Unbinder {
    private CompanySelectRegionActivity target;

    public CompanySelectRegionActivity_ViewBinding(CompanySelectRegionActivity target, View source) {
        this.target = target;

        target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index_select_layout, "field 'mIndexableLayout'", IndexableLayout.class);
    }

    @Override
    public void unbind() {
        CompanySelectRegionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexableLayout = null;
    }
}
