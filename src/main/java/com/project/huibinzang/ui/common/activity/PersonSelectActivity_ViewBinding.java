/*
 * Looks up the search box and the indexable list in the activity's root view and stores them in
 * the activity's fields, and clears those fields again on unbind. The constructor has to run
 * before unbind, and unbind can run only once.
 */
package com.project.huibinzang.ui.common.activity;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.huibinzang.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class PersonSelectActivity_ViewBinding implements Unbinder {
  private PersonSelectActivity target;

  public PersonSelectActivity_ViewBinding(PersonSelectActivity target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index_select_layout, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    PersonSelectActivity target = this.target;
    // A second unbind finds target already set to null and throws, so the fields are never cleared
    // twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mIndexableLayout = null;
  }
}
