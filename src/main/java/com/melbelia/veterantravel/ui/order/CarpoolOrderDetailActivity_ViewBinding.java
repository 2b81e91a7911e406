/*
 * Connects the views of the carpool order detail layout to the fields of a
 * CarpoolOrderDetailActivity, and later disconnects them. The constructor looks up each view id
 * under a root view, checks its type and stores it in the matching activity field. The
 * cancel-order text is also given a debounced click listener that calls the activity's
 * onViewClicked(). The binder keeps the activity and that clickable view so unbind() can null
 * every field and remove the listener; unbind() may run only once.
 */
package com.melbelia.veterantravel.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.CustomTopBar;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.StatusLayout;

public class CarpoolOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a null value marks the binding as already released and makes a second
   * unbind() throw.
   */
  private CarpoolOrderDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the cancel-order view.
   */
  private View view2131230804;

  public CarpoolOrderDetailActivity_ViewBinding(CarpoolOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CarpoolOrderDetailActivity_ViewBinding(final CarpoolOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in that error.
    target.atyOrderDetailTopBar = Utils.findRequiredViewAsType(source, R.id.aty_order_detail_topBar, "field 'atyOrderDetailTopBar'", CustomTopBar.class);
    target.atyOrderNumber = Utils.findRequiredViewAsType(source, R.id.aty_order_number, "field 'atyOrderNumber'", TextView.class);
    target.atyOrderState = Utils.findRequiredViewAsType(source, R.id.aty_order_state, "field 'atyOrderState'", TextView.class);
    target.atyDriverImage = Utils.findRequiredViewAsType(source, R.id.aty_driver_image, "field 'atyDriverImage'", CircleImageView.class);
    target.atyDriverName = Utils.findRequiredViewAsType(source, R.id.aty_driver_name, "field 'atyDriverName'", TextView.class);
    target.atyDriverCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_driver_car_info, "field 'atyDriverCarInfo'", TextView.class);
    target.atyStartDate = Utils.findRequiredViewAsType(source, R.id.aty_start_date, "field 'atyStartDate'", TextView.class);
    target.atyStartLocation = Utils.findRequiredViewAsType(source, R.id.aty_start_location, "field 'atyStartLocation'", TextView.class);
    target.atyEndLocation = Utils.findRequiredViewAsType(source, R.id.aty_end_location, "field 'atyEndLocation'", TextView.class);
    target.atyCarpoolRemark = Utils.findRequiredViewAsType(source, R.id.aty_carpool_remark, "field 'atyCarpoolRemark'", TextView.class);
    target.atyMileagePrice = Utils.findRequiredViewAsType(source, R.id.aty_mileage_price, "field 'atyMileagePrice'", TextView.class);
    target.atyTotalPrice = Utils.findRequiredViewAsType(source, R.id.aty_total_price, "field 'atyTotalPrice'", TextView.class);
    // The view is found once and used both as the field and as the click source, so the listener
    // and the field refer to the same instance.
    view = Utils.findRequiredView(source, R.id.aty_cancel_order, "field 'atyCancelOrder' and method 'onViewClicked'");
    target.atyCancelOrder = Utils.castView(view, R.id.aty_cancel_order, "field 'atyCancelOrder'", TextView.class);
    view2131230804 = view;
    // The debouncing listener drops repeated clicks fired in quick succession, so one burst of
    // taps calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    CarpoolOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyOrderDetailTopBar = null;
    target.atyOrderNumber = null;
    target.atyOrderState = null;
    target.atyDriverImage = null;
    target.atyDriverName = null;
    target.atyDriverCarInfo = null;
    target.atyStartDate = null;
    target.atyStartLocation = null;
    target.atyEndLocation = null;
    target.atyCarpoolRemark = null;
    target.atyMileagePrice = null;
    target.atyTotalPrice = null;
    target.atyCancelOrder = null;
    target.statusLayout = null;

    // Removing the listener drops the anonymous class's reference to the released activity.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
  }
}
