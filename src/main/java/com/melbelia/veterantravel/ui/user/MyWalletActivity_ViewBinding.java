/*
 * Binds MyWalletActivity's views and its submit click, following Butter Knife's binder pattern.
 * The constructor looks up each required view under the given root, stores it in the activity's
 * package-private fields and routes clicks on the submit view to onViewClicked. unbind later
 * clears those fields and the listener, and it may be called only once.
 */
package com.melbelia.veterantravel.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View view2131231196;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type, naming the field in the message.
    target.atyMyWalletToolbar = Utils.findRequiredViewAsType(source, R.id.aty_my_wallet_toolbar, "field 'atyMyWalletToolbar'", Toolbar.class);
    target.atyBankName = Utils.findRequiredViewAsType(source, R.id.aty_bank_name, "field 'atyBankName'", TextView.class);
    target.atyBankCardType = Utils.findRequiredViewAsType(source, R.id.aty_bank_card_type, "field 'atyBankCardType'", TextView.class);
    target.atyBankCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_bank_card_number, "field 'atyBankCardNumber'", TextView.class);
    target.atyWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.aty_withdraw_money, "field 'atyWithdrawMoney'", DrawEditView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    view = Utils.findRequiredView(source, R.id.aty_submit, "method 'onViewClicked'");
    view2131231196 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, limiting
    // duplicate withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyMyWalletToolbar = null;
    target.atyBankName = null;
    target.atyBankCardType = null;
    target.atyBankCardNumber = null;
    target.atyWithdrawMoney = null;
    target.statusLayout = null;

    view2131231196.setOnClickListener(null);
    view2131231196 = null;
  }
}
