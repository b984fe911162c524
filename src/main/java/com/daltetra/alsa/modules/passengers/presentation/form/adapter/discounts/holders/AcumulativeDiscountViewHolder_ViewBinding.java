/*
 * Binds the accumulative discount holder's radio button, card number input and expiry picker after
 * the base holder binding has bound the shared row views. unbind clears those three fields once,
 * then releases the base binding; a repeated call throws.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;

public class AcumulativeDiscountViewHolder_ViewBinding extends DiscountViewHolder_ViewBinding {
  private AcumulativeDiscountViewHolder target;

  public AcumulativeDiscountViewHolder_ViewBinding(AcumulativeDiscountViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the row layout or belongs to a view of another
    // type.
    target.checkboxDiscount = Utils.findRequiredViewAsType(source, R.id.checkboxDiscount, "field 'checkboxDiscount'", RadioButton.class);
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.inputCardNumber, "field 'inputCardNumber'", EditLayout.class);
    target.datePickerExpiration = Utils.findRequiredViewAsType(source, R.id.datePickerExpiration, "field 'datePickerExpiration'", DatePickerInputView.class);
  }

  @Override
  public void unbind() {
    AcumulativeDiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxDiscount = null;
    target.inputCardNumber = null;
    target.datePickerExpiration = null;

    super.unbind();
  }
}
