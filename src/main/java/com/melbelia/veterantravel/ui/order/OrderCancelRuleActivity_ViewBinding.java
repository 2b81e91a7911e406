/*
 * Binds OrderCancelRuleActivity's single WebView field from the layout and nulls it in unbind,
 * which throws if called a second time.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class OrderCancelRuleActivity_ViewBinding implements Unbinder {
  private OrderCancelRuleActivity target;

  public OrderCancelRuleActivity_ViewBinding(OrderCancelRuleActivity target) {
    // Uses the decor view as source, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelRuleActivity_ViewBinding(OrderCancelRuleActivity target, View source) {
    this.target = target;

    target.atyOrderCancelRuleWeb = Utils.findRequiredViewAsType(source, R.id.aty_order_cancel_rule_web, "field 'atyOrderCancelRuleWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    OrderCancelRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyOrderCancelRuleWeb = null;
  }
}
