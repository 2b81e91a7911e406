/*
 * Connects QuestionActivity's atyQuestionWeb field to the WebView with id aty_question_web, and
 * clears that field on unbind. The one-argument constructor searches the activity window's decor
 * view. unbind works once: a second call finds target null and throws.
 */
package com.melbelia.veterantravel.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a WebView.
    target.atyQuestionWeb = Utils.findRequiredViewAsType(source, R.id.aty_question_web, "field 'atyQuestionWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyQuestionWeb = null;
  }
}
