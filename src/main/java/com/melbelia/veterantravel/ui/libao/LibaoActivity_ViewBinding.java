/*
 * Finds the three views LibaoActivity uses by id in a given root view, or in the activity's decor
 * view when none is given, and stores them in the activity's fields. unbind nulls those fields and
 * may be called only once.
 */
package com.melbelia.veterantravel.ui.libao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class LibaoActivity_ViewBinding implements Unbinder {
  private LibaoActivity target;

  public LibaoActivity_ViewBinding(LibaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibaoActivity_ViewBinding(LibaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the root has no view with this id or the view has another
    // type, so a missing id fails at bind time rather than on first use.
    target.libao_rc = Utils.findRequiredViewAsType(source, R.id.libao_rc, "field 'libao_rc'", RecyclerView.class);
    target.look_coupon = Utils.findRequiredViewAsType(source, R.id.look_coupon, "field 'look_coupon'", TextView.class);
    target.go_home = Utils.findRequiredViewAsType(source, R.id.go_home, "field 'go_home'", TextView.class);
  }

  @Override
  public void unbind() {
    LibaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libao_rc = null;
    target.look_coupon = null;
    target.go_home = null;
  }
}
