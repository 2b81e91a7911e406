/*
 * Looks up the WebView with id aty_affiliated_explain_web under a root view and assigns it to the
 * activity's field. unbind clears both that field and this object's link to the activity, so a
 * second unbind throws.
 */
package com.melbelia.veterantravel.ui.share;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class AffiliatedExplainActivity_ViewBinding implements Unbinder {
  private AffiliatedExplainActivity target;

  public AffiliatedExplainActivity_ViewBinding(AffiliatedExplainActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AffiliatedExplainActivity_ViewBinding(AffiliatedExplainActivity target, View source) {
    this.target = target;

    target.atyAffiliatedExplainWeb = Utils.findRequiredViewAsType(source, R.id.aty_affiliated_explain_web, "field 'atyAffiliatedExplainWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    AffiliatedExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the null check above.
    this.target = null;

    target.atyAffiliatedExplainWeb = null;
  }
}
