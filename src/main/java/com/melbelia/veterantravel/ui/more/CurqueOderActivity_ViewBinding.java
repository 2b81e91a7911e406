/*
 * Connects CurqueOderActivity's WebView and Toolbar fields to the views with ids aty_question_web
 * and my_toolbar, and nulls both fields on unbind. The one-argument constructor searches the
 * activity window's decor view. A second unbind throws, because target is cleared on the first.
 */
package com.melbelia.veterantravel.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class CurqueOderActivity_ViewBinding implements Unbinder {
  private CurqueOderActivity target;

  @UiThread
  public CurqueOderActivity_ViewBinding(CurqueOderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurqueOderActivity_ViewBinding(CurqueOderActivity target, View source) {
    this.target = target;

    target.atyQuestionWeb = Utils.findRequiredViewAsType(source, R.id.aty_question_web, "field 'atyQuestionWeb'", WebView.class);
    // Like the WebView lookup above, this throws if the id is missing or the view is not the
    // expected Toolbar class. So the layout returned by bindLayout must contain both ids.
    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurqueOderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyQuestionWeb = null;
    target.my_toolbar = null;
  }
}
