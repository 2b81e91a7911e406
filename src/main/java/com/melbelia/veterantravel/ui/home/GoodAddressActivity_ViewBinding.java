/*
 * Binds GoodAddressActivity's layout views to its seven annotated fields by id and type, throwing
 * if a view is missing or has another type. The one-argument constructor uses the window's decor
 * view as the search root. unbind nulls the same seven fields and refuses a second call.
 */
package com.melbelia.veterantravel.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class GoodAddressActivity_ViewBinding implements Unbinder {
  private GoodAddressActivity target;

  public GoodAddressActivity_ViewBinding(GoodAddressActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public GoodAddressActivity_ViewBinding(GoodAddressActivity target, View source) {
    this.target = target;

    // The activity reads these fields in initView, so binding has to run before initView.
    target.com_head_title = Utils.findRequiredViewAsType(source, R.id.com_head_title, "field 'com_head_title'", Toolbar.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", TextView.class);
    target.et_address_people = Utils.findRequiredViewAsType(source, R.id.et_address_people, "field 'et_address_people'", EditText.class);
    target.et_address_phone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'et_address_phone'", EditText.class);
    target.tv_address_area = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tv_address_area'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_zipCode = Utils.findRequiredViewAsType(source, R.id.et_zipCode, "field 'et_zipCode'", EditText.class);
  }

  @Override
  public void unbind() {
    GoodAddressActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.com_head_title = null;
    target.commit_btn = null;
    target.et_address_people = null;
    target.et_address_phone = null;
    target.tv_address_area = null;
    target.et_address = null;
    target.et_zipCode = null;
  }
}
