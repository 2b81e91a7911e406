package com.melbelia.veterantravel.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

/**
 * Binds FeedbackActivity's text box and image view, and routes clicks on aty_select_image and
 * aty_submit to onViewClicked through DebouncingOnClickListener, which drops rapid repeat clicks.
 * It keeps references to both clicked views so unbind can remove their listeners and null the
 * activity fields. A second unbind throws.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so that unbind can detach the listener; aty_submit has no matching field in the
   * activity.
   */
  private View viewAtySelectImage;

  private View viewAtySubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.atyInputFeedback = Utils.findRequiredViewAsType(source, R.id.aty_input_feedback, "field 'atyInputFeedback'", EditText.class);
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.aty_select_image, "field 'atySelectImage' and method 'onViewClicked'");
    target.atySelectImage = Utils.castView(view, R.id.aty_select_image, "field 'atySelectImage'", ImageView.class);
    viewAtySelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_submit, "method 'onViewClicked'");
    viewAtySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyInputFeedback = null;
    target.atySelectImage = null;

    // Removing the listeners stops the bound views from calling back into a cleared target.
    viewAtySelectImage.setOnClickListener(null);
    viewAtySelectImage = null;
    viewAtySubmit.setOnClickListener(null);
    viewAtySubmit = null;
  }
}
