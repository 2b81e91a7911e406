/*
 * Binds VipTypeChooseActivity's first radio button and radio group from the layout, and routes
 * clicks on the submit view to onViewClicked. The submit view is kept in a field so unbind can
 * remove its listener, and unbind may run only once.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class VipTypeChooseActivity_ViewBinding implements Unbinder {
  private VipTypeChooseActivity target;

  private View view2131231196;

  public VipTypeChooseActivity_ViewBinding(VipTypeChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipTypeChooseActivity_ViewBinding(final VipTypeChooseActivity target, View source) {
    this.target = target;

    View view;
    target.rbt1 = Utils.findRequiredViewAsType(source, R.id.rbt_1, "field 'rbt1'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.mRadiogroup, "field 'mRadiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.aty_submit, "method 'onViewClicked'");
    view2131231196 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot run onViewClicked
    // twice and send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipTypeChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt1 = null;
    target.mRadiogroup = null;

    // The listener holds the activity, so detaching it keeps the view from calling into a cleared
    // target.
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
