/*
 * Connects CharteredCarDetailActivity to its layout. It stores the banner and two text views on
 * the activity and sends clicks on the more-evaluation and charter buttons to the activity's
 * onClick. Each clicked view is kept in a field so that unbind can detach its listener and drop
 * every reference this class set.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.banner.BannerView;

public class CharteredCarDetailActivity_ViewBinding implements Unbinder {
  private CharteredCarDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the more-evaluation view.
   */
  private View view2131231039;

  /**
   * Kept the same way for the charter button.
   */
  private View view2131230864;

  /**
   * With no root given, the activity window's decor view is searched, so setContentView must
   * already have run.
   */
  public CharteredCarDetailActivity_ViewBinding(CharteredCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharteredCarDetailActivity_ViewBinding(final CharteredCarDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.atyCharterCarBanner = Utils.findRequiredViewAsType(source, R.id.aty_charter_car_banner, "field 'atyCharterCarBanner'", BannerView.class);
    target.atyCharterCarInfo = Utils.findRequiredViewAsType(source, R.id.aty_charter_car_info, "field 'atyCharterCarInfo'", TextView.class);
    target.atyRidersEvaluation = Utils.findRequiredViewAsType(source, R.id.aty_riders_evaluation, "field 'atyRidersEvaluation'", TextView.class);
    // This button has no field on the activity. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.aty_more_evaluation, "method 'onClick'");
    view2131231039 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. It forwards the
    // rest to onClick with the clicked view, and onClick switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_charter_car_btn, "method 'onClick'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CharteredCarDetailActivity target = this.target;
    // Throws if unbind already ran, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCharterCarBanner = null;
    target.atyCharterCarInfo = null;
    target.atyRidersEvaluation = null;

    // Removing the listeners ends the anonymous listeners' hold on the activity, after which the
    // view references can be dropped.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
