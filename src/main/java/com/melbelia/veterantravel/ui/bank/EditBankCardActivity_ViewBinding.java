/*
 * Butter Knife binding for EditBankCardActivity. The constructor assigns the toolbar and the two
 * input views to the activity's fields and connects the confirm view to onViewClicked, and unbind
 * clears them again. The confirm view has no field of its own, so only the listener refers to it.
 */
package com.melbelia.veterantravel.ui.bank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.frame.android.widget.Toolbar;

public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  /**
   * Held solely so that unbind can remove the confirm listener.
   */
  private View atyConfirmView;

  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    // Decor view as root: the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditBankCardActivity_ViewBinding(final EditBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.atyBankCardToolbar = Utils.findRequiredViewAsType(source, R.id.aty_bank_card_toolbar, "field 'atyBankCardToolbar'", Toolbar.class);
    target.atyInputBankName = Utils.findRequiredViewAsType(source, R.id.aty_input_bank_name, "field 'atyInputBankName'", DrawEditView.class);
    target.atyInputBankNumber = Utils.findRequiredViewAsType(source, R.id.aty_input_bank_number, "field 'atyInputBankNumber'", DrawEditView.class);
    // Required even though no field stores it; a layout without this id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.aty_confirm, "method 'onViewClicked'");
    atyConfirmView = view;
    // The debouncing listener ignores repeat taps, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditBankCardActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyBankCardToolbar = null;
    target.atyInputBankName = null;
    target.atyInputBankNumber = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    atyConfirmView.setOnClickListener(null);
    atyConfirmView = null;
  }
}
