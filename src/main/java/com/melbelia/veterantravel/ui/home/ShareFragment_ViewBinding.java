/*
 * Binds ShareFragment's toolbar and share-friend text to their fields and routes clicks on the
 * share-friend view to target.onClick(). unbind clears both fields and removes that click
 * listener, and may run only once.
 */
package com.melbelia.veterantravel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, after the fragment's
   * field has been cleared.
   */
  private View atyShareFriendView;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    target.atyShareToolbar = Utils.findRequiredViewAsType(source, R.id.aty_share_toolbar, "field 'atyShareToolbar'", Toolbar.class);
    View view;
    // Fetched as a plain View first because it is both stored in a field and given a click
    // listener, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.aty_share_friend, "field 'atyShareFriend' and method 'onClick'");
    target.atyShareFriend = Utils.castView(view, R.id.aty_share_friend, "field 'atyShareFriend'", TextView.class);
    atyShareFriendView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap opens only one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyShareToolbar = null;
    target.atyShareFriend = null;

    // Removing the listener stops a late click from calling onClick on a fragment whose fields are
    // already null.
    atyShareFriendView.setOnClickListener(null);
    atyShareFriendView = null;
  }
}
