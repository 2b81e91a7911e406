/*
 * Looks up the WebView for the rule screen when constructed, and nulls the activity's field on
 * unbind. Any repeat unbind is rejected with an IllegalStateException.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class RentCarRuleActivity_ViewBinding implements Unbinder {
  private RentCarRuleActivity target;

  public RentCarRuleActivity_ViewBinding(RentCarRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentCarRuleActivity_ViewBinding(RentCarRuleActivity target, View source) {
    this.target = target;

    // The decor-view constructor needs the content view already set; otherwise this required
    // lookup throws.
    target.atyRuleWeb = Utils.findRequiredViewAsType(source, R.id.aty_rule_web, "field 'atyRuleWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    RentCarRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyRuleWeb = null;
  }
}
