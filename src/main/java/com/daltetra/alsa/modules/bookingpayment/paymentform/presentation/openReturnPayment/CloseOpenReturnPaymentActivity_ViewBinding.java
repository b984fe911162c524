/*
 * Connects the activity's eight screen fields to views found under a given root, on top of the
 * bindings the parent binding class makes. Unbind clears them again. The constructor calls super
 * first, so the parent's fields are bound before these. Unbind clears these fields before
 * delegating to super. Each lookup uses the library's required-view helpers, which throw an
 * exception naming the field when the id is missing.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity_ViewBinding;

public class CloseOpenReturnPaymentActivity_ViewBinding extends BookingPaymentActivity_ViewBinding {
  /**
   * Non-null between construction and the first unbind; a null here means the bindings have
   * already been cleared.
   */
  private CloseOpenReturnPaymentActivity target;

  public CloseOpenReturnPaymentActivity_ViewBinding(CloseOpenReturnPaymentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The typed lookup also checks that the found view is an AppCompatTextView and fails
    // otherwise.
    target.newNetPrice = Utils.findRequiredViewAsType(source, R.id.textView_costBackTicket_value, "field 'newNetPrice'", AppCompatTextView.class);
    target.totalNetPrice = Utils.findRequiredViewAsType(source, R.id.textView_costBackTicketUpdated_value, "field 'totalNetPrice'", AppCompatTextView.class);
    target.originalNetPrice = Utils.findRequiredViewAsType(source, R.id.textView_costBackTicketMinus_value, "field 'originalNetPrice'", AppCompatTextView.class);
    target.infoChangeCosts = Utils.findRequiredViewAsType(source, R.id.layout_info_change_costs, "field 'infoChangeCosts'", TextView.class);
    // Bound as a plain View with no type check, since the activity only changes its visibility.
    target.viewFinalImport = Utils.findRequiredView(source, R.id.layout_final_import, "field 'viewFinalImport'");
    target.textImportBack = Utils.findRequiredViewAsType(source, R.id.text_import_back_ticket, "field 'textImportBack'", TextView.class);
    target.textImportPay = Utils.findRequiredViewAsType(source, R.id.text_import_pay, "field 'textImportPay'", TextView.class);
    target.textImportFinal = Utils.findRequiredViewAsType(source, R.id.text_import_total, "field 'textImportFinal'", TextView.class);
  }

  @Override
  public void unbind() {
    CloseOpenReturnPaymentActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newNetPrice = null;
    target.totalNetPrice = null;
    target.originalNetPrice = null;
    target.infoChangeCosts = null;
    target.viewFinalImport = null;
    target.textImportBack = null;
    target.textImportPay = null;
    target.textImportFinal = null;

    super.unbind();
  }
}
