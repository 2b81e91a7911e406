/*
 * Binds the toolbar field of ChatActivity to its view and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * searches the given view. A second unbind throws, because the first one nulls target.
 */
package com.melbelia.veterantravel.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.Toolbar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Fails at bind time if no view with this id exists or it is not a Toolbar.
    target.mAtyChatToolBar = Utils.findRequiredViewAsType(source, R.id.aty_chat_tool_bar, "field 'mAtyChatToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAtyChatToolBar = null;
  }
}
