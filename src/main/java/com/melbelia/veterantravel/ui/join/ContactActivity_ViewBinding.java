/*
 * Assigns ContactActivity's WebView field from the activity's view tree and sets it back to null
 * on unbind. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set.
 */
package com.melbelia.veterantravel.ui.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Fails when the tree has no view with this id or that view is not a WebView.
    target.atyContactWeb = Utils.findRequiredViewAsType(source, R.id.aty_contact_web, "field 'atyContactWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyContactWeb = null;
  }
}
