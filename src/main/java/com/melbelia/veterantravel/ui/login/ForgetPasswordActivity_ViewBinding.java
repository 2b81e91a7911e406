/*
 * Finds ForgetPasswordActivity's phone and code inputs and its get-code button in a root view, and
 * sends clicks on that button and on the next button to target.onClick through debouncing
 * listeners. Both clickable views are kept so that unbind can remove their listeners. unbind nulls
 * every field and throws if called twice. The one-argument constructor binds against the decor
 * view.
 */
package com.melbelia.veterantravel.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view2131230942;

  private View view2131231066;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.atyInputPhone = Utils.findRequiredViewAsType(source, R.id.aty_input_phone, "field 'atyInputPhone'", EditText.class);
    target.atyInputCode = Utils.findRequiredViewAsType(source, R.id.aty_input_code, "field 'atyInputCode'", EditText.class);
    // The get-code button is looked up once and serves both as the atyGetCodeBtn field and as a
    // click source; a missing id, or a view that is not a TextView, fails here.
    view = Utils.findRequiredView(source, R.id.aty_get_code_btn, "field 'atyGetCodeBtn' and method 'onClick'");
    target.atyGetCodeBtn = Utils.castView(view, R.id.aty_get_code_btn, "field 'atyGetCodeBtn'", TextView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button has no field in the activity; it is only a click source and is held here
    // until unbind.
    view = Utils.findRequiredView(source, R.id.aty_next_btn, "method 'onClick'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyInputPhone = null;
    target.atyInputCode = null;
    target.atyGetCodeBtn = null;

    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
  }
}
