/*
 * Binds the invoice-editing screen's views to the activity's fields and sends clicks on five views
 * to the activity's single onViewClicked method, which receives the clicked view. The constructor
 * finds each view by id under a root view and stores it in the target. The four clickable views
 * that are also fields, plus the submit view, which is not a field, are kept in this object so
 * unbind can detach their listeners later. unbind may run only once: it clears the target's view
 * fields and the listeners, and a second call throws.
 */
package com.melbelia.veterantravel.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.veterantravel.R;

public class EditInvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EditInvoiceInfoActivity target;

  /**
   * Clickable views are held here as well as in the target so that unbind can still reach them to
   * remove their listeners after it has cleared the target's fields.
   */
  private View atyElectronicInvoiceView;

  private View atyPaperInvoiceView;

  private View atyInvoiceTypeView;

  private View atyContactAddressView;

  /**
   * The submit view has no field on the activity, so this reference is the only handle through
   * which its listener can be removed.
   */
  private View atySubmitView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  @UiThread
  public EditInvoiceInfoActivity_ViewBinding(EditInvoiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInvoiceInfoActivity_ViewBinding(final EditInvoiceInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description if the id is absent,
    // instead of leaving a null field; castView then checks that the view really is a CheckBox.
    view = Utils.findRequiredView(source, R.id.aty_electronic_invoice, "field 'atyElectronicInvoice' and method 'onViewClicked'");
    target.atyElectronicInvoice = Utils.castView(view, R.id.aty_electronic_invoice, "field 'atyElectronicInvoice'", CheckBox.class);
    atyElectronicInvoiceView = view;
    // DebouncingOnClickListener keeps rapid repeated taps from reaching onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aty_paper_invoice, "field 'atyPaperInvoice' and method 'onViewClicked'");
    target.atyPaperInvoice = Utils.castView(view, R.id.aty_paper_invoice, "field 'atyPaperInvoice'", CheckBox.class);
    atyPaperInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields with no listener use findRequiredViewAsType, which does the lookup and
    // the type check in one call.
    target.atyInvoiceContent = Utils.findRequiredViewAsType(source, R.id.aty_invoice_content, "field 'atyInvoiceContent'", TextView.class);
    target.atyInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.aty_invoice_money, "field 'atyInvoiceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aty_invoice_type, "field 'atyInvoiceType' and method 'onViewClicked'");
    target.atyInvoiceType = Utils.castView(view, R.id.aty_invoice_type, "field 'atyInvoiceType'", TextView.class);
    atyInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atyInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.aty_invoice_title, "field 'atyInvoiceTitle'", EditText.class);
    target.atyDutyParagraph = Utils.findRequiredViewAsType(source, R.id.aty_duty_paragraph, "field 'atyDutyParagraph'", EditText.class);
    target.llDutyParagraph = Utils.findRequiredViewAsType(source, R.id.ll_duty_paragraph, "field 'llDutyParagraph'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this field.
    target.llDutyParagraphLine = Utils.findRequiredView(source, R.id.ll_duty_paragraph_line, "field 'llDutyParagraphLine'");
    target.atyMoreInfo = Utils.findRequiredViewAsType(source, R.id.aty_more_info, "field 'atyMoreInfo'", EditText.class);
    target.atyEmail = Utils.findRequiredViewAsType(source, R.id.aty_email, "field 'atyEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.atyRecipientName = Utils.findRequiredViewAsType(source, R.id.aty_recipient_name, "field 'atyRecipientName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llNameLine = Utils.findRequiredView(source, R.id.ll_name_line, "field 'llNameLine'");
    target.atyContactPhone = Utils.findRequiredViewAsType(source, R.id.aty_contact_phone, "field 'atyContactPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llPhoneLine = Utils.findRequiredView(source, R.id.ll_phone_line, "field 'llPhoneLine'");
    view = Utils.findRequiredView(source, R.id.aty_contact_address, "field 'atyContactAddress' and method 'onViewClicked'");
    target.atyContactAddress = Utils.castView(view, R.id.aty_contact_address, "field 'atyContactAddress'", TextView.class);
    atyContactAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddressCity = Utils.findRequiredViewAsType(source, R.id.ll_address_city, "field 'llAddressCity'", LinearLayout.class);
    target.llAddressCityLine = Utils.findRequiredView(source, R.id.ll_address_city_line, "field 'llAddressCityLine'");
    target.atyDetailedAddress = Utils.findRequiredViewAsType(source, R.id.aty_detailed_address, "field 'atyDetailedAddress'", EditText.class);
    target.llDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ll_detailed_address, "field 'llDetailedAddress'", LinearLayout.class);
    target.llPayPostage = Utils.findRequiredViewAsType(source, R.id.ll_pay_postage, "field 'llPayPostage'", TextView.class);
    target.llPostage = Utils.findRequiredViewAsType(source, R.id.ll_postage, "field 'llPostage'", LinearLayout.class);
    // Only the click is bound here. The description names no field because the activity keeps no
    // reference to the submit view.
    view = Utils.findRequiredView(source, R.id.aty_submit, "method 'onViewClicked'");
    atySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is captured and set to null before anything else, so any second call fails the
   * state check even if a later line had thrown.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditInvoiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atyElectronicInvoice = null;
    target.atyPaperInvoice = null;
    target.atyInvoiceContent = null;
    target.atyInvoiceMoney = null;
    target.atyInvoiceType = null;
    target.atyInvoiceTitle = null;
    target.atyDutyParagraph = null;
    target.llDutyParagraph = null;
    target.llDutyParagraphLine = null;
    target.atyMoreInfo = null;
    target.atyEmail = null;
    target.llEmail = null;
    target.atyRecipientName = null;
    target.llName = null;
    target.llNameLine = null;
    target.atyContactPhone = null;
    target.llPhone = null;
    target.llPhoneLine = null;
    target.atyContactAddress = null;
    target.llAddressCity = null;
    target.llAddressCityLine = null;
    target.atyDetailedAddress = null;
    target.llDetailedAddress = null;
    target.llPayPostage = null;
    target.llPostage = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity through the captured final target.
    atyElectronicInvoiceView.setOnClickListener(null);
    atyElectronicInvoiceView = null;
    atyPaperInvoiceView.setOnClickListener(null);
    atyPaperInvoiceView = null;
    atyInvoiceTypeView.setOnClickListener(null);
    atyInvoiceTypeView = null;
    atyContactAddressView.setOnClickListener(null);
    atyContactAddressView = null;
    atySubmitView.setOnClickListener(null);
    atySubmitView = null;
  }
}
