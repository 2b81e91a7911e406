/*
 * Connects AboutActivity's atyAboutWeb field to the WebView with id aty_about_web, and clears that
 * field on unbind. The one-argument constructor searches the activity window's decor view. unbind
 * works once: a second call finds target already null and throws IllegalStateException.
 */
package com.melbelia.veterantravel.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Fails with an exception naming 'atyAboutWeb' when the id is absent from the layout or the
    // view is not a WebView.
    target.atyAboutWeb = Utils.findRequiredViewAsType(source, R.id.aty_about_web, "field 'atyAboutWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyAboutWeb = null;
  }
}
