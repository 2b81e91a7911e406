/*
 * Assigns RegisterActivity's view fields to views found by id under a root view, and forwards
 * clicks from four views to its onClick(View). Each clickable view is also kept in a field of its
 * own so that unbind can remove its listener later. unbind clears the activity fields as well and
 * can succeed only once per binding.
 */
package com.melbelia.veterantravel.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230942;

  private View view2131230871;

  private View view2131231109;

  private View view2131231927;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without a source view, lookups search the activity's decor view, so the layout must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so layout ids and field types must match.
    target.atyRegisterToolbar = Utils.findRequiredViewAsType(source, R.id.aty_register_toolbar, "field 'atyRegisterToolbar'", Toolbar.class);
    target.atyInputPhone = Utils.findRequiredViewAsType(source, R.id.aty_input_phone, "field 'atyInputPhone'", EditText.class);
    target.atyInputCode = Utils.findRequiredViewAsType(source, R.id.aty_input_code, "field 'atyInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aty_get_code_btn, "field 'atyGetCodeBtn' and method 'onClick'");
    target.atyGetCodeBtn = Utils.castView(view, R.id.aty_get_code_btn, "field 'atyGetCodeBtn'", TextView.class);
    view2131230942 = view;
    // The debouncing listener ignores taps that follow too quickly, then calls doClick, which
    // passes the view to onClick so it can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.atyInputPassword = Utils.findRequiredViewAsType(source, R.id.aty_input_password, "field 'atyInputPassword'", EditText.class);
    // The checkbox is both a field and a click source; its taps reach onClick the same way the
    // buttons' taps do.
    view = Utils.findRequiredView(source, R.id.aty_check_box, "field 'atyCheckBox' and method 'onClick'");
    target.atyCheckBox = Utils.castView(view, R.id.aty_check_box, "field 'atyCheckBox'", CheckBox.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.secreat = Utils.findRequiredViewAsType(source, R.id.secreat, "field 'secreat'", TextView.class);
    // The register button and login link are bound for clicks only and have no activity field.
    view = Utils.findRequiredView(source, R.id.aty_register_btn, "method 'onClick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131231927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyRegisterToolbar = null;
    target.atyInputPhone = null;
    target.atyInputCode = null;
    target.atyGetCodeBtn = null;
    target.atyInputPassword = null;
    target.atyCheckBox = null;
    target.secreat = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // stop referencing it.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231927.setOnClickListener(null);
    view2131231927 = null;
  }
}
