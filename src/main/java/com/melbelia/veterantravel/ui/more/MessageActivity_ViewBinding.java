/*
 * Connects MessageActivity's refreshable list and status layout to the views with ids
 * aty_message_recycler and status_layout, and nulls both on unbind. The one-argument constructor
 * searches the activity window's decor view. unbind throws on a second call, because the first
 * call clears target.
 */
package com.melbelia.veterantravel.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.StatusLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.atyMessageRecycler = Utils.findRequiredViewAsType(source, R.id.aty_message_recycler, "field 'atyMessageRecycler'", PullToRefreshRecyclerView.class);
    // MessageActivity.initView passes this same id to addStatusLayout, so the layout must contain
    // it for both lookups to succeed.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyMessageRecycler = null;
    target.statusLayout = null;
  }
}
