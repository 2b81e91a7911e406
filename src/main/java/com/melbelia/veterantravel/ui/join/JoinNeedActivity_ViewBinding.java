/*
 * Assigns JoinNeedActivity's WebView field from the activity's view tree and sets it back to null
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

public class JoinNeedActivity_ViewBinding implements Unbinder {
  private JoinNeedActivity target;

  @UiThread
  public JoinNeedActivity_ViewBinding(JoinNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinNeedActivity_ViewBinding(JoinNeedActivity target, View source) {
    this.target = target;

    // Fails when the tree has no view with this id or that view is not a WebView.
    target.atyNeedWeb = Utils.findRequiredViewAsType(source, R.id.aty_need_web, "field 'atyNeedWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinNeedActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyNeedWeb = null;
  }
}
