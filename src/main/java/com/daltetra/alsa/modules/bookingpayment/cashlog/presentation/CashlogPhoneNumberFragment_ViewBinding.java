/*
 * Binds the Cashlog phone number fragment's input field. The constructor looks up the required
 * view in the given root and stores it on the fragment, and unbind clears it again.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;

public class CashlogPhoneNumberFragment_ViewBinding implements Unbinder {
  private CashlogPhoneNumberFragment target;

  public CashlogPhoneNumberFragment_ViewBinding(CashlogPhoneNumberFragment target, View source) {
    this.target = target;

    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.inputPhoneNumber, "field 'inputPhoneNumber'", EditLayout.class);
  }

  @Override
  public void unbind() {
    CashlogPhoneNumberFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhoneNumber = null;
  }
}
