/*
 * Binds JourneyActivity's tab layout and pager fields to their views by id and clears them on
 * unbind. The one-argument constructor searches the activity's whole window, and a second unbind
 * throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.NoScrollViewPager;

public class JourneyActivity_ViewBinding implements Unbinder {
  private JourneyActivity target;

  @UiThread
  public JourneyActivity_ViewBinding(JourneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JourneyActivity_ViewBinding(JourneyActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is not an XTabLayout.
    target.atyJourneyTabLayout = Utils.findRequiredViewAsType(source, R.id.aty_journey_tab_layout, "field 'atyJourneyTabLayout'", XTabLayout.class);
    target.atyJourneyViewPager = Utils.findRequiredViewAsType(source, R.id.aty_journey_view_pager, "field 'atyJourneyViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null before clearing the fields is what lets the check above reject a
    // second unbind.
    this.target = null;

    target.atyJourneyTabLayout = null;
    target.atyJourneyViewPager = null;
  }
}
