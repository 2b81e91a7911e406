/*
 * Binds InvoiceActivity's tab layout and pager fields to their views by id and clears them on
 * unbind. The one-argument constructor uses the activity's decor view as the root, and a second
 * unbind throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollViewPager;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is not an XTabLayout.
    target.atyInvoiceTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_invoice_tab_layout, "field 'atyInvoiceTabLayout'", XTabLayout.class);
    target.atyInvoiceViewPager = Utils.findRequiredViewAsType(source, R.id.aty_invoice_view_pager, "field 'atyInvoiceViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so a repeated unbind is caught by
    // the check above.
    this.target = null;

    target.atyInvoiceTabLayout = null;
    target.atyInvoiceViewPager = null;
  }
}
