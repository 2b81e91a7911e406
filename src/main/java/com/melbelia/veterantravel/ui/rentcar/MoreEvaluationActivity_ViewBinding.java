/*
 * Binds MoreEvaluationActivity's recycler and status layout by id using Butter Knife, failing at
 * once if either is missing or of the wrong type. unbind nulls both fields once.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class MoreEvaluationActivity_ViewBinding implements Unbinder {
  private MoreEvaluationActivity target;

  public MoreEvaluationActivity_ViewBinding(MoreEvaluationActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreEvaluationActivity_ViewBinding(MoreEvaluationActivity target,
      View source) {
    this.target = target;

    target.atyEvaluationRecycler = Utils.findRequiredViewAsType(source, R.id.aty_evaluation_recycler, "field 'atyEvaluationRecycler'", PullToRefreshRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    MoreEvaluationActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyEvaluationRecycler = null;
    target.statusLayout = null;
  }
}
