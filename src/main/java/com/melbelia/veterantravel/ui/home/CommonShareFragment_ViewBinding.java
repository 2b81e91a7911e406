/*
 * Connects a CommonShareFragment to its layout. The constructor looks up the toolbar, the
 * pull-to-refresh recycler and the status layout by id and stores them in the fragment's fields,
 * throwing if an id is absent or has the wrong type. It also routes clicks on the add view to the
 * fragment's onViewClicked through a debouncing listener. unbind reverses all of this and may run
 * only once per binding.
 */
package com.melbelia.veterantravel.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class CommonShareFragment_ViewBinding implements Unbinder {
  private CommonShareFragment target;

  /**
   * Held so unbind can remove the click listener set in the constructor.
   */
  private View atyAddCommonShare;

  public CommonShareFragment_ViewBinding(final CommonShareFragment target, View source) {
    this.target = target;

    View view;
    target.atyCommonShareToolbar = Utils.findRequiredViewAsType(source, R.id.aty_common_share_toolbar, "field 'atyCommonShareToolbar'", Toolbar.class);
    target.atyCommonShareRecycler = Utils.findRequiredViewAsType(source, R.id.aty_common_share_recycler, "field 'atyCommonShareRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_add_common_share, "method 'onViewClicked'");
    atyAddCommonShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonShareFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyCommonShareToolbar = null;
    target.atyCommonShareRecycler = null;
    target.statusLayout = null;

    atyAddCommonShare.setOnClickListener(null);
    atyAddCommonShare = null;
  }
}
