/*
 * Binds the rule activity's single WebView field by id and clears it on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class RentReletRuleActivity_ViewBinding implements Unbinder {
  private RentReletRuleActivity target;

  public RentReletRuleActivity_ViewBinding(RentReletRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentReletRuleActivity_ViewBinding(RentReletRuleActivity target, View source) {
    this.target = target;

    target.atyRentReletRuleWeb = Utils.findRequiredViewAsType(source, R.id.aty_rent_relet_rule_web, "field 'atyRentReletRuleWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    RentReletRuleActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently succeed on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyRentReletRuleWeb = null;
  }
}
