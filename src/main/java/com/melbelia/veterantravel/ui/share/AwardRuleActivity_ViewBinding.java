/*
 * Binds AwardRuleActivity's WebView field to the view with id aty_award_rule_web found under the
 * given root. unbind drops the reference so the activity's view can be released, and rejects a
 * second call.
 */
package com.melbelia.veterantravel.ui.share;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class AwardRuleActivity_ViewBinding implements Unbinder {
  private AwardRuleActivity target;

  public AwardRuleActivity_ViewBinding(AwardRuleActivity target) {
    // The decor view covers the entire window, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AwardRuleActivity_ViewBinding(AwardRuleActivity target, View source) {
    this.target = target;

    target.atyAwardRuleWeb = Utils.findRequiredViewAsType(source, R.id.aty_award_rule_web, "field 'atyAwardRuleWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    AwardRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyAwardRuleWeb = null;
  }
}
