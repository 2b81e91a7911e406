/*
 * Assigns SetPasswordActivity's two password fields by id and makes the submit button call its
 * no-argument onClick through a debouncing listener. unbind clears those fields and the listener,
 * and it throws if called a second time.
 */
package com.melbelia.veterantravel.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131231202;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.atyInputPassword = Utils.findRequiredViewAsType(source, R.id.aty_input_password, "field 'atyInputPassword'", EditText.class);
    target.atyInputPasswordAgain = Utils.findRequiredViewAsType(source, R.id.aty_input_password_again, "field 'atyInputPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aty_submit_password_btn, "method 'onClick'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onClick takes no arguments and serves only
        // this button.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyInputPassword = null;
    target.atyInputPasswordAgain = null;

    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
