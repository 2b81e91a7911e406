/*
 * Attaches LoginActivity's toolbar, phone and password inputs and the secreat text view to the
 * activity's fields. It routes clicks on the login button, the forgot-password link, the
 * code-login link and the register link to target.onClick. Those four clickable views have no
 * field in the activity and are held here so that unbind can detach their listeners. The
 * one-argument constructor binds against the activity's decor view.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231026;

  private View view2131230939;

  private View view2131230875;

  private View view2131231940;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.atyLoginToolbar = Utils.findRequiredViewAsType(source, R.id.aty_login_toolbar, "field 'atyLoginToolbar'", Toolbar.class);
    target.atyInputPhone = Utils.findRequiredViewAsType(source, R.id.aty_input_phone, "field 'atyInputPhone'", EditText.class);
    target.atyInputPassword = Utils.findRequiredViewAsType(source, R.id.aty_input_password, "field 'atyInputPassword'", EditText.class);
    // secreat is bound here as a field only; its click handler is set in
    // LoginActivity.initListener instead.
    target.secreat = Utils.findRequiredViewAsType(source, R.id.secreat, "field 'secreat'", TextView.class);
    // Each click source gets a DebouncingOnClickListener, which drops clicks that arrive in quick
    // succession, so two rapid taps on login send one request.
    view = Utils.findRequiredView(source, R.id.aty_login_btn, "method 'onClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_forget_password, "method 'onClick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_code_login, "method 'onClick'");
    view2131230875 = view;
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
    LoginActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyLoginToolbar = null;
    target.atyInputPhone = null;
    target.atyInputPassword = null;
    target.secreat = null;

    // Clearing the listeners breaks each view's hold on the activity, which the anonymous
    // listeners reach through target.
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
  }
}
