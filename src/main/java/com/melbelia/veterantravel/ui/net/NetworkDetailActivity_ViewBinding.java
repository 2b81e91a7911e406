/*
 * Connects NetworkDetailActivity's annotated fields and click methods to views found inside a
 * source view, and undoes that in unbind. Each view is located by id and cast to its field's type.
 * The three clickable views also get a listener that forwards to onViewClicked or onClick. Those
 * three views are kept in their own fields so unbind can detach their listeners after the
 * activity's fields have been cleared.
 */
package com.melbelia.veterantravel.ui.net;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.StatusLayout;

public class NetworkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NetworkDetailActivity target;

  private View view7f090247;

  private View view7f090109;

  private View view7f09010a;

  @UiThread
  public NetworkDetailActivity_ViewBinding(NetworkDetailActivity target) {
    // With no source given, views are searched in the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkDetailActivity_ViewBinding(final NetworkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.atyScrollView = Utils.findRequiredViewAsType(source, R.id.aty_scroll_view, "field 'atyScrollView'", NestedScrollView.class);
    target.atyNetworkName = Utils.findRequiredViewAsType(source, R.id.aty_network_name, "field 'atyNetworkName'", TextView.class);
    target.atyNetworkOpenTime = Utils.findRequiredViewAsType(source, R.id.aty_network_open_time, "field 'atyNetworkOpenTime'", TextView.class);
    target.atyNetworkAddress = Utils.findRequiredViewAsType(source, R.id.aty_network_address, "field 'atyNetworkAddress'", TextView.class);
    target.atyNetworkDistance = Utils.findRequiredViewAsType(source, R.id.aty_network_distance, "field 'atyNetworkDistance'", TextView.class);
    // The phone view is both a field and a click source, so it is fetched as a plain View and then
    // cast separately; findRequiredView fails with the quoted description if the id is absent.
    view = Utils.findRequiredView(source, R.id.aty_network_phone, "field 'atyNetworkPhone' and method 'onViewClicked'");
    target.atyNetworkPhone = Utils.castView(view, R.id.aty_network_phone, "field 'atyNetworkPhone'", TextView.class);
    view7f090247 = view;
    // The debouncing listener ignores a click that follows another too quickly, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_network_image1, "field 'atyNetworkImage1' and method 'onClick'");
    target.atyNetworkImage1 = Utils.castView(view, R.id.aty_network_image1, "field 'atyNetworkImage1'", ImageView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share onClick, which tells them apart by the passed view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_network_image2, "field 'atyNetworkImage2' and method 'onClick'");
    target.atyNetworkImage2 = Utils.castView(view, R.id.aty_network_image2, "field 'atyNetworkImage2'", ImageView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.atyNetworkCarRecycler = Utils.findRequiredViewAsType(source, R.id.aty_network_car_recycler, "field 'atyNetworkCarRecycler'", RecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyScrollView = null;
    target.atyNetworkName = null;
    target.atyNetworkOpenTime = null;
    target.atyNetworkAddress = null;
    target.atyNetworkDistance = null;
    target.atyNetworkPhone = null;
    target.atyNetworkImage1 = null;
    target.atyNetworkImage2 = null;
    target.atyNetworkCarRecycler = null;
    target.statusLayout = null;

    // Listeners are removed so the kept views no longer call back into the released activity.
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
