/*
 * Assigns WebFaceActivity's three bound view fields from views looked up by id, either under the
 * window's decor view or under a given root, and unbind sets them back to null.
 * findRequiredViewAsType throws when an id is missing or its view has the wrong type, so the
 * layout must hold all three ids. A second unbind throws IllegalStateException.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class WebFaceActivity_ViewBinding implements Unbinder {
  private WebFaceActivity target;

  @UiThread
  public WebFaceActivity_ViewBinding(WebFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebFaceActivity_ViewBinding(WebFaceActivity target, View source) {
    this.target = target;

    target.atyQuestionWeb = Utils.findRequiredViewAsType(source, R.id.aty_question_web, "field 'atyQuestionWeb'", WebView.class);
    target.com_tb = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'com_tb'", TextView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyQuestionWeb = null;
    target.com_tb = null;
    target.layout_back = null;
  }
}
