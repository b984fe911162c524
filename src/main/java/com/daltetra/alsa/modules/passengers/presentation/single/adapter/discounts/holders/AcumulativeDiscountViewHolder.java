/*
 * Keeps a selectable discount row's Large Families fields in step with its item. Every edit is
 * written into item first, then sent to the presenter as a DiscountCardModel if the row is
 * selected. A tap only reports the wanted state to the presenter. Each state update refills the
 * fields from item before setting their visibility.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.domain.models.DiscountCardModel;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;

import passenger.item.SimplePassengerItem;

/**
 * ViewHolder for the accumulative discount item type.
 * Shows a discount option with a RadioButton and optional Large Families fields
 * (card number input and expiration date picker) that appear when the discount is selected
 * and {@code item.isLargeFamiliesCardRequired()} is true.
 */
public class AcumulativeDiscountViewHolder extends DiscountViewHolder<SimplePassengerItem> {

  @BindView(R.id.singlePassengerRadioDiscount)
  RadioButton checkboxDiscount;

  @BindView(R.id.singlePassengerInputCardNumber)
  EditLayout inputCardNumber;

  @BindView(R.id.singlePassengerExpirationDate)
  DatePickerInputView datePickerExpiration;

  public AcumulativeDiscountViewHolder(
      View itemView,
      SinglePassengerPresenter presenter,
      OneButtonDialog dialogs) {
    super(itemView, presenter, dialogs);
    // Runs right after super, so it relies on the bound fields already being set by then.
    setupViews(itemView.getContext());
  }

  private void setupViews(Context context) {
    // config inputs
    inputCardNumber.setTextChangedListener(this::onCardNumberChanged);
    // config date picker input
    datePickerExpiration.setHint(context.getString(R.string.single_passenger_expired_card));
    datePickerExpiration.setListener(this::onExpirationChanged);
    // The minimum date is computed once per holder at construction, not on each bind.
    datePickerExpiration.setMinDate(presenter.calculateDepartureDate());
  }

  private void onCardNumberChanged(CharSequence charSequence) {
    // Stored on item before sending, so fillFields can restore the text when the holder is bound
    // again.
    item.setLargeFamiliesCardNumber(charSequence.toString());
    sendDiscountCard();
  }

  private void sendDiscountCard() {
    // Unselected rows keep their typed values on item but send nothing to the presenter.
    if (item.isSelected()) {
      String cardNumber = getCardNumberText();
      String position = getExpirationText();
      DiscountCardModel card =
          new DiscountCardModel(item.getPassengerType(), cardNumber, position);
      presenter.applyDiscountCard(card);
    }
  }

  private String getExpirationText() {
    return datePickerExpiration.getText();
  }

  private String getCardNumberText() {
    return inputCardNumber.getText().toString();
  }

  private void updateFieldsVisibility() {
    fillFields();
    if (item.isSelected() && item.isLargeFamiliesCardRequired()) {
      inputCardNumber.setVisibility(View.VISIBLE);
      datePickerExpiration.setVisibility(View.VISIBLE);
    } else {
      inputCardNumber.setVisibility(View.GONE);
      datePickerExpiration.setVisibility(View.GONE);
    }
  }

  private void fillFields() {
    // Refilled from item on every state update, so a recycled holder shows this item's values
    // rather than the previous item's.
    inputCardNumber.setText(item.getLargeFamiliesCardNumber());
    datePickerExpiration.setText(item.getLargeFamiliesCardNumberExpiryDate());
  }

  private void onExpirationChanged() {
    item.setLargeFamiliesCardNumberExpiryDate(datePickerExpiration.getText());
    sendDiscountCard();
  }

  @Override
  protected void onSelectAction() {
    // Asks for the opposite of the item's current state. Nothing here changes item or the radio
    // button, so the view changes only when updateCheckedState runs again.
    presenter.onDiscountRowChanged(item, !item.isSelected());
  }

  @Override
  protected void updateCheckedState() {
    checkboxDiscount.setChecked(item.isSelected());
    updateFieldsVisibility();
  }
}
