/*
 * Binds HomeRecommentFragment's recommend_rc to the RecyclerView with that id in the given root
 * and clears it on unbind.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class HomeRecommentFragment_ViewBinding implements Unbinder {
  private HomeRecommentFragment target;

  @UiThread
  public HomeRecommentFragment_ViewBinding(HomeRecommentFragment target, View source) {
    this.target = target;

    // Throws if recommend_rc is missing from the root or is not a RecyclerView.
    target.recommend_rc = Utils.findRequiredViewAsType(source, R.id.recommend_rc, "field 'recommend_rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommentFragment target = this.target;
    // target is nulled next, so a second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_rc = null;
  }
}
