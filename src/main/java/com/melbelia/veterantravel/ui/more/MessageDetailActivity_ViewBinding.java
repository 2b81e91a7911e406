/*
 * Connects MessageDetailActivity's title, date and content TextViews to the views with ids
 * aty_title, aty_date and aty_content. unbind sets all three fields back to null. The one-argument
 * constructor searches the activity window's decor view. A second unbind throws, because target is
 * already cleared.
 */
package com.melbelia.veterantravel.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView. All three must exist
    // in activity_message_detail, because initView writes to every one.
    target.atyTitle = Utils.findRequiredViewAsType(source, R.id.aty_title, "field 'atyTitle'", TextView.class);
    target.atyDate = Utils.findRequiredViewAsType(source, R.id.aty_date, "field 'atyDate'", TextView.class);
    target.atyContent = Utils.findRequiredViewAsType(source, R.id.aty_content, "field 'atyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyTitle = null;
    target.atyDate = null;
    target.atyContent = null;
  }
}
