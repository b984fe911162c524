/*
 * Binds the non-accumulative discount holder's check box, both card number inputs and the expiry
 * picker after the base holder binding has bound the shared row views. unbind clears those four
 * fields once, then releases the base binding, and throws if called again.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;

public class NotAcumulativeDiscountViewHolder_ViewBinding extends DiscountViewHolder_ViewBinding {
  private NotAcumulativeDiscountViewHolder target;

  public NotAcumulativeDiscountViewHolder_ViewBinding(NotAcumulativeDiscountViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Any id missing from the row layout, or belonging to a view of another type, makes
    // construction throw an IllegalStateException.
    target.checkDiscount = Utils.findRequiredViewAsType(source, R.id.checkDiscount, "field 'checkDiscount'", CheckBox.class);
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.inputCardNumber, "field 'inputCardNumber'", EditLayout.class);
    target.inputCyLCardNumber = Utils.findRequiredViewAsType(source, R.id.inputCyLCardNumber, "field 'inputCyLCardNumber'", EditLayout.class);
    target.datePickerExpiration = Utils.findRequiredViewAsType(source, R.id.datePickerExpiration, "field 'datePickerExpiration'", DatePickerInputView.class);
  }

  @Override
  public void unbind() {
    NotAcumulativeDiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkDiscount = null;
    target.inputCardNumber = null;
    target.inputCyLCardNumber = null;
    target.datePickerExpiration = null;

    super.unbind();
  }
}
