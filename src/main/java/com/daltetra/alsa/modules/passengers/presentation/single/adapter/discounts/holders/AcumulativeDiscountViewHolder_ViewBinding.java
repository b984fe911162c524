/*
 * Adds the radio button, card number input and expiration picker on top of the info icon, title
 * and row click that DiscountViewHolder_ViewBinding binds.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders;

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

    // Each lookup throws if its id is absent or of another type, so the item layout needs all
    // three.
    target.checkboxDiscount = Utils.findRequiredViewAsType(source, R.id.singlePassengerRadioDiscount, "field 'checkboxDiscount'", RadioButton.class);
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.singlePassengerInputCardNumber, "field 'inputCardNumber'", EditLayout.class);
    target.datePickerExpiration = Utils.findRequiredViewAsType(source, R.id.singlePassengerExpirationDate, "field 'datePickerExpiration'", DatePickerInputView.class);
  }

  @Override
  public void unbind() {
    AcumulativeDiscountViewHolder target = this.target;
    // A repeated unbind throws here, before the parent's bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxDiscount = null;
    target.inputCardNumber = null;
    target.datePickerExpiration = null;

    // Runs after this class's own fields are cleared, then clears the parent's fields and its row
    // click listener.
    super.unbind();
  }
}
