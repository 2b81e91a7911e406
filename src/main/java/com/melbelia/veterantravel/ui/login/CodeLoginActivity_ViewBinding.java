/*
 * Binds CodeLoginActivity's toolbar, its phone and code inputs and its get-code view from a root
 * view, and routes clicks on the get-code view, the login button and the register link to
 * target.onClick. The three clickable views are kept in fields so that unbind can detach their
 * listeners. The one-argument constructor uses the activity's decor view as the root. unbind
 * clears every field and throws if it is called a second time.
 */
package com.melbelia.veterantravel.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View view2131230941;

  private View view2131231026;

  private View view2131231940;

  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.atyLoginToolbar = Utils.findRequiredViewAsType(source, R.id.aty_login_toolbar, "field 'atyLoginToolbar'", Toolbar.class);
    target.atyInputPhone = Utils.findRequiredViewAsType(source, R.id.aty_input_phone, "field 'atyInputPhone'", EditText.class);
    target.atyInputCode = Utils.findRequiredViewAsType(source, R.id.aty_input_code, "field 'atyInputCode'", EditText.class);
    // The get-code view is both a field and a click source, so it is looked up once, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.aty_get_code, "field 'atyGetCode' and method 'onClick'");
    target.atyGetCode = Utils.castView(view, R.id.aty_get_code, "field 'atyGetCode'", TextView.class);
    view2131230941 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so a
    // double tap does not send two code requests or two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_btn, "method 'onClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyLoginToolbar = null;
    target.atyInputPhone = null;
    target.atyInputCode = null;
    target.atyGetCode = null;

    // Removing the listeners stops each view from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
  }
}
