/*
 * Adds the check box, card number input, CyL card input and expiration picker to the shared
 * discount-row bindings of DiscountViewHolder_ViewBinding. On unbind it clears them before the
 * parent clears its own.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders;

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
    // The parent binds the icon, title and row click first and keeps its own reference to the
    // holder.
    super(target, source);

    this.target = target;

    // A missing or mistyped id among these four throws here, after the parent's bindings have
    // already succeeded.
    target.checkDiscount = Utils.findRequiredViewAsType(source, R.id.singlePassengerCheckDiscount, "field 'checkDiscount'", CheckBox.class);
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.singlePassengerInputCardNumber, "field 'inputCardNumber'", EditLayout.class);
    target.inputCyLCardNumber = Utils.findRequiredViewAsType(source, R.id.singlePassengerInputCYLCardNumber, "field 'inputCyLCardNumber'", EditLayout.class);
    target.datePickerExpiration = Utils.findRequiredViewAsType(source, R.id.singlePassengerExpirationDate, "field 'datePickerExpiration'", DatePickerInputView.class);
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

    // Runs last, clearing the shared fields and the row click listener.
    super.unbind();
  }
}
