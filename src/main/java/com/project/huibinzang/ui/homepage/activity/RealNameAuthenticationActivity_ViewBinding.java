/*
 * Looks up each view of the authentication layout by id, casts it to the field's type and stores
 * it on the activity. The lookup fails with the quoted field name if a view is missing or has the
 * wrong type. The five clickable views also get a debouncing click listener that forwards to
 * onViewClicked, and they are kept here so unbind can remove those listeners. unbind clears every
 * bound field and listener; a second call throws IllegalStateException.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.huibinzang.R;
import com.project.huibinzang.widget.TopBar;
import com.youth.banner.img.CustomRoundAngleImageView;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RealNameAuthenticationActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View ivHandCardPicView;

  private View llHandCardPicView;

  private View ivCardBackPicView;

  private View llCardBackPicView;

  private View tvNextStepView;

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TopBar.class);
    target.mLtop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLtop'", LinearLayout.class);
    target.mLbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLbottom'", LinearLayout.class);
    // findRequiredView followed by castView is used where the view is needed both as a typed field
    // and as the host of a click listener.
    view = Utils.findRequiredView(source, R.id.iv_handCardPic, "field 'ivHandCardPic' and method 'onViewClicked'");
    target.ivHandCardPic = Utils.castView(view, R.id.iv_handCardPic, "field 'ivHandCardPic'", CustomRoundAngleImageView.class);
    ivHandCardPicView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not open the dialog or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handCardPic, "field 'llHandCardPic' and method 'onViewClicked'");
    target.llHandCardPic = Utils.castView(view, R.id.ll_handCardPic, "field 'llHandCardPic'", LinearLayout.class);
    llHandCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cardBackPic, "field 'ivCardBackPic' and method 'onViewClicked'");
    target.ivCardBackPic = Utils.castView(view, R.id.iv_cardBackPic, "field 'ivCardBackPic'", CustomRoundAngleImageView.class);
    ivCardBackPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardBackPic, "field 'llCardBackPic' and method 'onViewClicked'");
    target.llCardBackPic = Utils.castView(view, R.id.ll_cardBackPic, "field 'llCardBackPic'", LinearLayout.class);
    llCardBackPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listener, so they are bound by type in a single step.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvImmediateAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_immediate_authentication, "field 'tvImmediateAuthentication'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it holds no references to the views after unbind.
    target.titleBar = null;
    target.mLtop = null;
    target.mLbottom = null;
    target.ivHandCardPic = null;
    target.llHandCardPic = null;
    target.ivCardBackPic = null;
    target.llCardBackPic = null;
    target.tvNextStep = null;
    target.layoutContent = null;
    target.tvImmediateAuthentication = null;
    target.etName = null;
    target.etIdCard = null;

    // Removes the listeners so the views no longer call into the activity after unbind.
    ivHandCardPicView.setOnClickListener(null);
    ivHandCardPicView = null;
    llHandCardPicView.setOnClickListener(null);
    llHandCardPicView = null;
    ivCardBackPicView.setOnClickListener(null);
    ivCardBackPicView = null;
    llCardBackPicView.setOnClickListener(null);
    llCardBackPicView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
