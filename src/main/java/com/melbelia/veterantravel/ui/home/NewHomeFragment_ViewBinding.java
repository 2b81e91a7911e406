/*
 * Looks up nineteen views in the fragment's inflated layout and stores each one in a field of
 * NewHomeFragment, then sets all of those fields back to null on unbind. The constructor runs
 * every lookup against the given root view. It must therefore run on the UI thread after that view
 * is inflated. unbind may be called only once per instance, and afterwards the fragment's view
 * fields are null.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null so that a second unbind call
   * can be detected.
   */
  private NewHomeFragment target;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when source has no view with the id or the view is not of
    // the given class, and the quoted text names the field in that error; note the id
    // header_banner feeds the field atyHomeBanner.
    target.atyHomeBanner = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'atyHomeBanner'", Banner.class);
    // card_vp is typed as Banner, not ViewPager, so the layout view with this id must be a Banner.
    target.card_vp = Utils.findRequiredViewAsType(source, R.id.card_vp, "field 'card_vp'", Banner.class);
    target.recommend_tab = Utils.findRequiredViewAsType(source, R.id.recommend_tab, "field 'recommend_tab'", TabLayout.class);
    target.recommend_vp = Utils.findRequiredViewAsType(source, R.id.recommend_vp, "field 'recommend_vp'", ViewPager.class);
    target.more_type = Utils.findRequiredViewAsType(source, R.id.more_type, "field 'more_type'", TextView.class);
    target.self_findcar = Utils.findRequiredViewAsType(source, R.id.self_findcar, "field 'self_findcar'", TextView.class);
    target.map_findcar = Utils.findRequiredViewAsType(source, R.id.map_findcar, "field 'map_findcar'", TextView.class);
    target.net_findcar = Utils.findRequiredViewAsType(source, R.id.net_findcar, "field 'net_findcar'", TextView.class);
    target.shear_red = Utils.findRequiredViewAsType(source, R.id.shear_red, "field 'shear_red'", TextView.class);
    target.more_car_type = Utils.findRequiredViewAsType(source, R.id.more_car_type, "field 'more_car_type'", TextView.class);
    target.new_hold = Utils.findRequiredViewAsType(source, R.id.new_hold, "field 'new_hold'", TextView.class);
    target.cur_city = Utils.findRequiredViewAsType(source, R.id.cur_city, "field 'cur_city'", TextView.class);
    // img_one and img_two are bound as RelativeLayout containers, so the layout must use that
    // class for both ids.
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", RelativeLayout.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", RelativeLayout.class);
    target.new_home_red = Utils.findRequiredViewAsType(source, R.id.new_home_red, "field 'new_home_red'", ImageView.class);
    target.newman_rm = Utils.findRequiredViewAsType(source, R.id.newman_rm, "field 'newman_rm'", TextView.class);
    target.appointment_car = Utils.findRequiredViewAsType(source, R.id.appointment_car, "field 'appointment_car'", TextView.class);
    target.face_checked = Utils.findRequiredViewAsType(source, R.id.face_checked, "field 'face_checked'", TextView.class);
    // The field dotcontaint is bound to the view with id viewGroup, so renaming that id in the
    // layout breaks this lookup.
    target.dotcontaint = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'dotcontaint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the per-field nulling below still
    // has a reference.
    NewHomeFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment no longer holds these views, so code in the fragment that runs
    // after unbind must not use any of these fields.
    target.atyHomeBanner = null;
    target.card_vp = null;
    target.recommend_tab = null;
    target.recommend_vp = null;
    target.more_type = null;
    target.self_findcar = null;
    target.map_findcar = null;
    target.net_findcar = null;
    target.shear_red = null;
    target.more_car_type = null;
    target.new_hold = null;
    target.cur_city = null;
    target.img_one = null;
    target.img_two = null;
    target.new_home_red = null;
    target.newman_rm = null;
    target.appointment_car = null;
    target.face_checked = null;
    target.dotcontaint = null;
  }
}
