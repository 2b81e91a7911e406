/*
 * Butter Knife view binding for the withdrawal screen. The constructor finds the six required
 * views by id and writes them into the activity's fields, and unbind clears those fields again.
 * Calling unbind a second time is rejected.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class TakeCashActivity_ViewBinding implements Unbinder {
  private TakeCashActivity target;

  public TakeCashActivity_ViewBinding(TakeCashActivity target) {
    // With no root view given, the window's decor view is used as the root, so the views must be
    // in the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  public TakeCashActivity_ViewBinding(TakeCashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // field name is used in that error message.
    target.ali_num = Utils.findRequiredViewAsType(source, R.id.ali_num, "field 'ali_num'", EditText.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_cassh = Utils.findRequiredViewAsType(source, R.id.input_cassh, "field 'input_cassh'", EditText.class);
    target.all_cash = Utils.findRequiredViewAsType(source, R.id.all_cash, "field 'all_cash'", TextView.class);
    target.take_all = Utils.findRequiredViewAsType(source, R.id.take_all, "field 'take_all'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCashActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ali_num = null;
    target.input_name = null;
    target.input_cassh = null;
    target.all_cash = null;
    target.take_all = null;
    target.commit = null;
  }
}
