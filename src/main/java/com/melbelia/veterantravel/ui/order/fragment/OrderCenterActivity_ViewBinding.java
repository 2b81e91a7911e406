/*
 * Looks up the activity's two order entries by id and assigns them to its fields, then sets them
 * back to null on unbind; unbinding a second time throws IllegalStateException.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    // With no explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCenterActivity_ViewBinding(OrderCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view found is not a
    // TextView.
    target.rentcar_order = Utils.findRequiredViewAsType(source, R.id.rentcar_order, "field 'rentcar_order'", TextView.class);
    target.goods_order = Utils.findRequiredViewAsType(source, R.id.goods_order, "field 'goods_order'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentcar_order = null;
    target.goods_order = null;
  }
}
