/*
 * Connects WriteCharteredCarInfoActivity to its layout. It assigns the activity's nine view fields
 * from a root view and sends clicks on five views (start date, end date, start city, add pick-up
 * point, submit) to the activity's onClick, which switches on the view id. Three of those
 * clickable views are also stored as activity fields, so a single lookup serves both purposes.
 * unbind reverses all of this and may run only once.
 */
package com.melbelia.veterantravel.ui.chartered;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.FixedEditText;
import com.frame.android.widget.FixedTextView;

public class WriteCharteredCarInfoActivity_ViewBinding implements Unbinder {
  private WriteCharteredCarInfoActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener. They are
   * filled in the order the listeners are attached.
   */
  private View view2131231179;

  private View view2131231171;

  private View view2131231195;

  private View view2131230781;

  private View view2131231197;

  /**
   * With no root given, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  public WriteCharteredCarInfoActivity_ViewBinding(WriteCharteredCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteCharteredCarInfoActivity_ViewBinding(final WriteCharteredCarInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.atySelectCarName = Utils.findRequiredViewAsType(source, R.id.aty_select_car_name, "field 'atySelectCarName'", TextView.class);
    target.atyCharterCarTime = Utils.findRequiredViewAsType(source, R.id.aty_charter_car_time, "field 'atyCharterCarTime'", Spinner.class);
    // The view is found once, cast for the activity field and kept for the listener. castView
    // fails at bind time if the view is not a FixedTextView.
    view = Utils.findRequiredView(source, R.id.aty_select_start_date, "field 'atySelectStartDate' and method 'onClick'");
    target.atySelectStartDate = Utils.castView(view, R.id.aty_select_start_date, "field 'atySelectStartDate'", FixedTextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the start-date view: one lookup fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.aty_select_end_date, "field 'atySelectEndDate' and method 'onClick'");
    target.atySelectEndDate = Utils.castView(view, R.id.aty_select_end_date, "field 'atySelectEndDate'", FixedTextView.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain field lookups with no click handler. The typed lookup fails at bind time if
    // a view is missing or of another class.
    target.atyContactName = Utils.findRequiredViewAsType(source, R.id.aty_contact_name, "field 'atyContactName'", FixedEditText.class);
    target.atyContactPhone = Utils.findRequiredViewAsType(source, R.id.aty_contact_phone, "field 'atyContactPhone'", FixedEditText.class);
    // The start-city text view is both an activity field and a click target, so tapping it opens
    // the area picker.
    view = Utils.findRequiredView(source, R.id.aty_start_point_city, "field 'atyStartPointCity' and method 'onClick'");
    target.atyStartPointCity = Utils.castView(view, R.id.aty_start_point_city, "field 'atyStartPointCity'", TextView.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyStartPointAddress = Utils.findRequiredViewAsType(source, R.id.aty_start_point_address, "field 'atyStartPointAddress'", EditText.class);
    target.atyAccessPointRecycler = Utils.findRequiredViewAsType(source, R.id.aty_access_point_recycler, "field 'atyAccessPointRecycler'", RecyclerView.class);
    // The add-point and submit buttons get no field on the activity. They are found only to carry
    // the click handler.
    view = Utils.findRequiredView(source, R.id.aty_add_access_point, "method 'onClick'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_submit_charter_order_btn, "method 'onClick'");
    view2131231197 = view;
    // DebouncingOnClickListener drops a click that follows another too closely and forwards the
    // rest to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteCharteredCarInfoActivity target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the activity is null, so activity code that touches them
    // must not run after unbind.
    target.atySelectCarName = null;
    target.atyCharterCarTime = null;
    target.atySelectStartDate = null;
    target.atySelectEndDate = null;
    target.atyContactName = null;
    target.atyContactPhone = null;
    target.atyStartPointCity = null;
    target.atyStartPointAddress = null;
    target.atyAccessPointRecycler = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
