/*
 * Butter Knife binding for BankCardActivity. The constructor looks up each annotated view in the
 * given root, assigns it to the activity's fields, and wires the edit button to onViewClicked
 * through a debouncing listener. unbind reverses this by nulling the fields and the listener, and
 * it can succeed only once.
 */
package com.melbelia.veterantravel.ui.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.StatusLayout;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View atyEditBankCardView;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.atyBankName = Utils.findRequiredViewAsType(source, R.id.aty_bank_name, "field 'atyBankName'", TextView.class);
    target.atyBankCardType = Utils.findRequiredViewAsType(source, R.id.aty_bank_card_type, "field 'atyBankCardType'", TextView.class);
    target.atyBankCardNumber = Utils.findRequiredViewAsType(source, R.id.aty_bank_card_number, "field 'atyBankCardNumber'", TextView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.aty_edit_bank_card, "field 'atyEditBankCard' and method 'onViewClicked'");
    target.atyEditBankCard = Utils.castView(view, R.id.aty_edit_bank_card, "field 'atyEditBankCard'", TextView.class);
    atyEditBankCardView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the edit screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyBankName = null;
    target.atyBankCardType = null;
    target.atyBankCardNumber = null;
    target.atyEditBankCard = null;
    target.statusLayout = null;

    atyEditBankCardView.setOnClickListener(null);
    atyEditBankCardView = null;
  }
}
