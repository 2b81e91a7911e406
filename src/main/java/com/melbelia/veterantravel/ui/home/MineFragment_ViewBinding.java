/*
 * Connects MineFragment to its inflated layout. The constructor looks up each annotated view by id
 * and assigns the fragment's view fields. It also attaches a click listener that forwards to
 * onViewClicked for every id in the @OnClick list. Views that only receive clicks are kept in
 * private fields so unbind can detach their listeners later. unbind reverses this work once: it
 * nulls the fragment's view fields and the kept views, and it refuses a second call.
 */
package com.melbelia.veterantravel.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.Toolbar;

/**
 * Implements Unbinder so MineFragment can hold it as its Unbinder and release everything in
 * onDestroyView.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Each kept view is a click source; holding it lets unbind remove the listener, which captures
   * the fragment.
   */
  private View myPointView;
  private View atyRqfrdView;
  private View atyPersonalInfoView;
  private View atyRealNameView;
  private View atyCodeView;
  private View atyOrderView;
  private View atyCoupView;
  private View atyCashPledgeView;
  private View atyJourneyView;
  private View atyInvoiceView;
  private View atySystemMessageView;
  private View atyHuanxinMessageView;
  private View atySettingView;
  private View atyInvitationView;
  private View atyAwardView;
  private View atyMyWalletView;
  private View openVipView;
  private View atyMyRedView;
  private View marketView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is absent,
   * and the message includes the description string. The typed lookup also checks the view's
   * class, so a layout change fails at binding time rather than at first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every click-target lookup before its value is copied into the matching kept
    // field.
    View view;
    target.atyUserImage = Utils.findRequiredViewAsType(source, R.id.aty_user_image, "field 'atyUserImage'", CircleImageView.class);
    target.atyUserNickname = Utils.findRequiredViewAsType(source, R.id.aty_user_nickname, "field 'atyUserNickname'", TextView.class);
    target.toolbar_mine = Utils.findRequiredViewAsType(source, R.id.toolbar_mine, "field 'toolbar_mine'", Toolbar.class);
    target.tv_messageNum = Utils.findRequiredViewAsType(source, R.id.tv_messageNum, "field 'tv_messageNum'", TextView.class);
    target.add_point = Utils.findRequiredViewAsType(source, R.id.add_point, "field 'add_point'", TextView.class);
    // my_point is both a bound field and a click target, so one lookup feeds the field through
    // castView and also gets the listener.
    view = Utils.findRequiredView(source, R.id.my_point, "field 'my_point' and method 'onViewClicked'");
    target.my_point = Utils.castView(view, R.id.my_point, "field 'my_point'", TextView.class);
    myPointView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to the
    // main thread has run, so a quick double tap starts a screen only once. The clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scan_iv and call_nb are bound as fields only; initListener sets the click handler for
    // call_nb.
    target.scan_iv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scan_iv'", ImageView.class);
    target.call_nb = Utils.findRequiredViewAsType(source, R.id.call_nb, "field 'call_nb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_rqfrd, "field 'aty_rqfrd' and method 'onViewClicked'");
    target.aty_rqfrd = Utils.castView(view, R.id.aty_rqfrd, "field 'aty_rqfrd'", TextView.class);
    atyRqfrdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the rows exist only as click targets: the fragment has no field for them, so
    // only the kept View references reach them.
    view = Utils.findRequiredView(source, R.id.aty_personal_info, "method 'onViewClicked'");
    atyPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_real_name, "method 'onViewClicked'");
    atyRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_code, "method 'onViewClicked'");
    atyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_order, "method 'onViewClicked'");
    atyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_coup, "method 'onViewClicked'");
    atyCoupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_cash_pledge, "method 'onViewClicked'");
    atyCashPledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_journey, "method 'onViewClicked'");
    atyJourneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_invoice, "method 'onViewClicked'");
    atyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_system_message, "method 'onViewClicked'");
    atySystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_huanxin_message, "method 'onViewClicked'");
    atyHuanxinMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_setting, "method 'onViewClicked'");
    atySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_invitation, "method 'onViewClicked'");
    atyInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_award, "method 'onViewClicked'");
    atyAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_my_wallet, "method 'onViewClicked'");
    atyMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'onViewClicked'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_my_red, "method 'onViewClicked'");
    atyMyRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // market is the last id of the @OnClick list; with it, all nineteen ids of that list have a
    // listener.
    view = Utils.findRequiredView(source, R.id.market, "method 'onViewClicked'");
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, after the view is destroyed.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is read into a local and the field is then cleared, so a repeated call fails fast
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed view hierarchy be garbage collected
    // while the fragment object itself stays alive, e.g. on a back stack.
    target.atyUserImage = null;
    target.atyUserNickname = null;
    target.toolbar_mine = null;
    target.tv_messageNum = null;
    target.add_point = null;
    target.my_point = null;
    target.scan_iv = null;
    target.call_nb = null;
    target.aty_rqfrd = null;

    // Each kept view loses its listener before the reference is dropped, so the view no longer
    // holds the anonymous listener that captures the fragment.
    myPointView.setOnClickListener(null);
    myPointView = null;
    atyRqfrdView.setOnClickListener(null);
    atyRqfrdView = null;
    atyPersonalInfoView.setOnClickListener(null);
    atyPersonalInfoView = null;
    atyRealNameView.setOnClickListener(null);
    atyRealNameView = null;
    atyCodeView.setOnClickListener(null);
    atyCodeView = null;
    atyOrderView.setOnClickListener(null);
    atyOrderView = null;
    atyCoupView.setOnClickListener(null);
    atyCoupView = null;
    atyCashPledgeView.setOnClickListener(null);
    atyCashPledgeView = null;
    atyJourneyView.setOnClickListener(null);
    atyJourneyView = null;
    atyInvoiceView.setOnClickListener(null);
    atyInvoiceView = null;
    atySystemMessageView.setOnClickListener(null);
    atySystemMessageView = null;
    atyHuanxinMessageView.setOnClickListener(null);
    atyHuanxinMessageView = null;
    atySettingView.setOnClickListener(null);
    atySettingView = null;
    atyInvitationView.setOnClickListener(null);
    atyInvitationView = null;
    atyAwardView.setOnClickListener(null);
    atyAwardView = null;
    atyMyWalletView.setOnClickListener(null);
    atyMyWalletView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    atyMyRedView.setOnClickListener(null);
    atyMyRedView = null;
    // market is released last, in the same order in which the views were bound.
    marketView.setOnClickListener(null);
    marketView = null;
  }
}
