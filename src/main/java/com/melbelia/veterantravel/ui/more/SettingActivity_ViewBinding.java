/*
 * Connects SettingActivity to its layout. It looks up the update badge and five clickable rows in
 * the given root view, stores the badge in the activity's field, and routes each row's clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the activity field
 * and detaching every listener, and it may run only once.
 */
package com.melbelia.veterantravel.ui.more;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each row view is kept so that unbind can detach its listener later.
   */
  private View view2131296433;

  private View view2131296301;

  private View view2131296343;

  private View view2131296390;

  private View view2131296310;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout, so every bound id must
    // exist in the view tree passed in.
    target.imgUpdate = Utils.findRequiredViewAsType(source, R.id.img_update, "field 'imgUpdate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aty_check_updates, "method 'onViewClicked'");
    view2131296433 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, which keeps a quick double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_about, "method 'onViewClicked'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_feedback, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_question, "method 'onViewClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_login_out, "method 'onViewClicked'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first call nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpdate = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
