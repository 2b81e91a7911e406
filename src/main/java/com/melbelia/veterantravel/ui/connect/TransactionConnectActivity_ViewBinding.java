/*
 * Binds a TransactionConnectActivity's views to its fields and sends clicks on six views to the
 * activity's single onViewClicked(View), which receives the clicked view and so can tell them
 * apart. The constructor looks each id up under a source view, casts it, and stores it on the
 * activity. Each click target is also kept in a field of this class, so unbind can later detach
 * its listener. unbind clears the activity's fields and the listeners, and it may run only once
 * per binding.
 */
package com.melbelia.veterantravel.ui.connect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.Toolbar;

public class TransactionConnectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind also uses it to detect a second call.
   */
  private TransactionConnectActivity target;

  /**
   * These six fields hold the views that get click listeners, assigned in the same order the
   * constructor wires them, so unbind can remove each listener.
   */
  private View view2131231216;

  private View view2131231173;

  private View view2131231176;

  private View view2131231099;

  private View view2131231167;

  private View view2131230786;

  public TransactionConnectActivity_ViewBinding(TransactionConnectActivity target) {
    // Searches the window's decor view, so any id in the activity's whole window content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionConnectActivity_ViewBinding(final TransactionConnectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.atyConnectToolbar = Utils.findRequiredViewAsType(source, R.id.aty_connect_toolbar, "field 'atyConnectToolbar'", Toolbar.class);
    target.atyOrderNumber = Utils.findRequiredViewAsType(source, R.id.aty_order_number, "field 'atyOrderNumber'", DrawTextView.class);
    // The date view is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.aty_turnout_car_date, "field 'atyTurnoutCarDate' and method 'onViewClicked'");
    target.atyTurnoutCarDate = Utils.castView(view, R.id.aty_turnout_car_date, "field 'atyTurnoutCarDate'", DrawTextView.class);
    view2131231216 = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyInputMileage = Utils.findRequiredViewAsType(source, R.id.aty_input_mileage, "field 'atyInputMileage'", DrawEditView.class);
    target.atyMileageImage = Utils.findRequiredViewAsType(source, R.id.aty_mileage_image, "field 'atyMileageImage'", ImageView.class);
    target.atyInputOilMass = Utils.findRequiredViewAsType(source, R.id.aty_input_oil_mass, "field 'atyInputOilMass'", DrawEditView.class);
    target.atyOilMassImage = Utils.findRequiredViewAsType(source, R.id.aty_oil_mass_image, "field 'atyOilMassImage'", ImageView.class);
    target.atyAppearanceVideo = Utils.findRequiredViewAsType(source, R.id.aty_appearance_video, "field 'atyAppearanceVideo'", VideoView.class);
    target.atyAppearanceImageRecycler = Utils.findRequiredViewAsType(source, R.id.aty_appearance_image_recycler, "field 'atyAppearanceImageRecycler'", RecyclerView.class);
    target.atyInputRemarkInfo = Utils.findRequiredViewAsType(source, R.id.aty_input_remark_info, "field 'atyInputRemarkInfo'", EditText.class);
    // This view and the four below are click targets only, so no activity field is set and the
    // view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.aty_select_mileage_image, "method 'onViewClicked'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_select_oil_mass_image, "method 'onViewClicked'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_play_appearance_film, "method 'onViewClicked'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_select_appearance_image, "method 'onViewClicked'");
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_affirm, "method 'onViewClicked'");
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionConnectActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the check above rejects any later call.
    this.target = null;

    target.atyConnectToolbar = null;
    target.atyOrderNumber = null;
    target.atyTurnoutCarDate = null;
    target.atyInputMileage = null;
    target.atyMileageImage = null;
    target.atyInputOilMass = null;
    target.atyOilMassImage = null;
    target.atyAppearanceVideo = null;
    target.atyAppearanceImageRecycler = null;
    target.atyInputRemarkInfo = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping the activity reachable.
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
