/*
 * Connects a CashlogConfirmationPinFragment to its inflated layout. It looks up each annotated
 * view by id and stores it in the fragment's fields. It also wires both terms checkboxes so that a
 * change of checked state calls the matching fragment handler with the new state. ButterKnife.bind
 * in the fragment's onCreateView creates it, and the fragment keeps it as its Unbinder. unbind in
 * onDestroyView clears the fields and listeners, so the fragment no longer holds the old views.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;

public class CashlogConfirmationPinFragment_ViewBinding implements Unbinder {
  private CashlogConfirmationPinFragment target;
  /**
   * Kept only so that unbind can remove the listeners set on these two views.
   */
  private View viewPaymentTerms;
  private View viewDocomoTerms;

  public CashlogConfirmationPinFragment_ViewBinding(CashlogConfirmationPinFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time with an error naming the field when the layout lacks the id
    // or holds a view of another type.
    target.inputPin = Utils.findRequiredViewAsType(source, R.id.inputPin, "field 'inputPin'", EditLayout.class);
    target.labelPayWithOperatorAndNumber = Utils.findRequiredViewAsType(source, R.id.labelPayWithOperatorAndNumber, "field 'labelPayWithOperatorAndNumber'", TextView.class);
    target.textPaymentTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.textPaymentTermsAndConditions, "field 'textPaymentTermsAndConditions'", AppCompatTextView.class);
    target.textDocomoTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.textDocomoTermsAndConditions, "field 'textDocomoTermsAndConditions'", AppCompatTextView.class);
    target.imagePhoneCompany = Utils.findRequiredViewAsType(source, R.id.imagePhoneCompany, "field 'imagePhoneCompany'", AppCompatImageView.class);
    // Found as a plain View, then cast to CompoundButton to attach the listener, so both checkbox
    // ids must point to CompoundButton subclasses. In the listener, p1 is the new checked state.
    viewPaymentTerms = Utils.findRequiredView(source, R.id.checkPaymentTermsAndConditions, "method 'paymentTermsAndConditions'");
    ((CompoundButton) viewPaymentTerms).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.paymentTermsAndConditions(p1);
      }
    });
    viewDocomoTerms = Utils.findRequiredView(source, R.id.checkDocomoTermsAndConditions, "method 'docomoTermsAndConditions'");
    ((CompoundButton) viewDocomoTerms).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.docomoTermsAndConditions(p1);
      }
    });
  }

  @Override
  public void unbind() {
    CashlogConfirmationPinFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the view fields, the checkbox listeners are removed so a late check change cannot call
    // into a fragment whose views are gone.
    target.inputPin = null;
    target.labelPayWithOperatorAndNumber = null;
    target.textPaymentTermsAndConditions = null;
    target.textDocomoTermsAndConditions = null;
    target.imagePhoneCompany = null;

    ((CompoundButton) viewPaymentTerms).setOnCheckedChangeListener(null);
    viewPaymentTerms = null;

    ((CompoundButton) viewDocomoTerms).setOnCheckedChangeListener(null);
    viewDocomoTerms = null;
  }
}
