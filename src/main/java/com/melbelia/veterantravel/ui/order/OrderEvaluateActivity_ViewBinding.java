/*
 * Binds OrderEvaluateActivity's rating bars, evaluation text views and submit button from the
 * layout, and routes submit clicks to the activity's onViewClicked. unbind nulls those fields and
 * detaches the listener, and it throws if run twice.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.example.xlhratingbar_lib.XLHRatingBar;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * Kept so unbind can detach the submit listener after the activity's field has been cleared.
   */
  private View atySubmitEvaluateView;

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Searches the activity's whole window, so its layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    target.atyDriverEvaluateGrade = Utils.findRequiredViewAsType(source, R.id.aty_driver_evaluate_grade, "field 'atyDriverEvaluateGrade'", XLHRatingBar.class);
    target.atyDriverEvaluate = Utils.findRequiredViewAsType(source, R.id.aty_driver_evaluate, "field 'atyDriverEvaluate'", TextView.class);
    target.atyUserEvaluateGrade = Utils.findRequiredViewAsType(source, R.id.aty_user_evaluate_grade, "field 'atyUserEvaluateGrade'", XLHRatingBar.class);
    target.atyInputEvaluate = Utils.findRequiredViewAsType(source, R.id.aty_input_evaluate, "field 'atyInputEvaluate'", EditText.class);
    // Found untyped first so the listener can be attached, then cast to TextView for the activity
    // field; a missing id or wrong type throws.
    View view = Utils.findRequiredView(source, R.id.aty_submit_evaluate, "field 'atySubmitEvaluate' and method 'onViewClicked'");
    target.atySubmitEvaluate = Utils.castView(view, R.id.aty_submit_evaluate, "field 'atySubmitEvaluate'", TextView.class);
    atySubmitEvaluateView = view;
    // Debounced so a rapid double tap invokes onViewClicked once rather than starting two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyDriverEvaluateGrade = null;
    target.atyDriverEvaluate = null;
    target.atyUserEvaluateGrade = null;
    target.atyInputEvaluate = null;
    target.atySubmitEvaluate = null;

    // The listener captures the activity, so detaching it stops the button from reaching the
    // activity after unbind.
    atySubmitEvaluateView.setOnClickListener(null);
    atySubmitEvaluateView = null;
  }
}
