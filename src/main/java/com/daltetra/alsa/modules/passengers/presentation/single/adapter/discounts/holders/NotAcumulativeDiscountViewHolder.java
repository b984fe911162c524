/*
 * Drives a check-box discount row whose extra fields depend on item. Resident rows show a card
 * number and an expiry, sent to the presenter on each change. Family card rows show a CyL card
 * number that is validated and sent. Bind runs updateCheckedState, which sets the check box and
 * then calls updateViews, so binding a row can itself notify the presenter.
 */
package com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.domain.models.DiscountCardModel;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import passenger.item.ExtendedPassengerItem;

/**
 * ViewHolder for the non-accumulative discount item type.
 * Shows a CheckBox discount option with card number input and expiration date picker
 * for selected resident discounts, and a CyL card number field for family card
 * discounts that is validated on every change.
 */
public class NotAcumulativeDiscountViewHolder extends DiscountViewHolder<ExtendedPassengerItem> {

  @BindView(R.id.singlePassengerCheckDiscount)
  CheckBox checkDiscount;

  @BindView(R.id.singlePassengerInputCardNumber)
  EditLayout inputCardNumber;

  @BindView(R.id.singlePassengerInputCYLCardNumber)
  EditLayout inputCyLCardNumber;

  @BindView(R.id.singlePassengerExpirationDate)
  DatePickerInputView datePickerExpiration;

  public NotAcumulativeDiscountViewHolder(
      View itemView,
      SinglePassengerPresenter presenter,
      OneButtonDialog dialogs) {
    super(itemView, presenter, dialogs);
    // Runs right after super, so it relies on the bound fields being set by then.
    setupListeners(itemView.getContext());
  }

  private void setupListeners(Context context) {
    // config inputs
    inputCyLCardNumber.setTextChangedListener(this::onCyLCardNumberChanged);
    inputCardNumber.setTextChangedListener(this::onCardNumberChanged);
    // config date picker input
    datePickerExpiration.setHint(context.getString(R.string.single_passenger_expired_card));
    // The picker's listener sends the card directly. Unlike the accumulative row, nothing is
    // stored on item and the selected state is not checked.
    datePickerExpiration.setListener(this::sendCardDiscount);
    // min date
    datePickerExpiration.setMinDate(presenter.calculateDepartureDate());
  }

  private void onCyLCardNumberChanged(CharSequence charSequence) {
    // The typed text is ignored. The value is read back from the input, so bind and edits share
    // one path.
    validateCyLCardNumber();
  }

  private void onCardNumberChanged(CharSequence charSequence) {
    sendCardDiscount();
  }

  private void validateCyLCardNumber() {
    String stringInput = inputCyLCardNumber.getText().toString();
    try {
      // An empty value never reaches applyDiscountCard; the presenter gets onRetry instead.
      if (stringInput.isEmpty()) {
        presenter.onRetry();
        inputCyLCardNumber.showRequiredError();
      } else {
        inputCyLCardNumber.hideError();
        inputCyLCardNumber.markValid();
        // A CyL card carries no expiry, so the third value is an empty string.
        DiscountCardModel card = new DiscountCardModel(item.getPassengerType(), stringInput, "");
        presenter.applyDiscountCard(card);
      }
    } catch (NumberFormatException exception) {
      presenter.onRetry();
      inputCyLCardNumber.showError(itemView.getContext().getString(R.string.single_passenger_error_invalid_document));
    }
  }

  /**
   * Sends on every call, whatever the row's selected state.
   */
  private void sendCardDiscount() {
    String cardNumber = getCardNumberText();
    String Position = getFormattedExpiry();
    DiscountCardModel card =
        new DiscountCardModel(item.getPassengerType(), cardNumber, Position);
    presenter.applyDiscountCard(card);
  }

  private String getCardNumberText() {
    return inputCardNumber.getText().toString();
  }

  private void updateViews() {
    if (item.isSelected()) {
      // Selected rows refresh the continue button on every bind, before the fields below change.
      presenter.updateContinueButton();
    }

    // resident blocks
    if (item.isSelected() && item.isResident()) {
      inputCardNumber.setVisibility(View.VISIBLE);
      datePickerExpiration.setVisibility(View.VISIBLE);
    } else {
      inputCardNumber.setVisibility(View.GONE);
      datePickerExpiration.setVisibility(View.GONE);
    }
    // Only family card rows touch the CyL field's visibility; for other rows it stays as it was.
    if (item.isFamilyCard()) {
      if (item.isSelected()) {
        // Each bind of a selected family card row shows the card number already given for its
        // discount, so a rebind keeps what the user typed; an empty one shows the required error.
        inputCyLCardNumber.setText(item.getData().getDiscountCode());
        validateCyLCardNumber();
        inputCyLCardNumber.setVisibility(View.VISIBLE);
      } else {
        inputCyLCardNumber.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Parses the picker text with the FORMAT_DATE_API pattern and formats the result with
   * FORMAT_DATE_ISO_ES. Text that fails to parse is returned unchanged.
   */
  private String getFormattedExpiry() {
    try {
      SimpleDateFormat format = new SimpleDateFormat(FormatDateModel.FORMAT_DATE_API.toString());
      Date date = format.parse(datePickerExpiration.getText());

      format = new SimpleDateFormat(FormatDateModel.FORMAT_DATE_ISO_ES.toString());
      return format.format(date);
    } catch (ParseException e) {
      return datePickerExpiration.getText();
    }
  }

  @Override
  protected void onSelectAction() {
    // Reads the check box rather than item, so the request is the opposite of what the box shows
    // at tap time.
    presenter.onDiscountRowChanged(item, !checkDiscount.isChecked());
  }

  @Override
  protected void updateCheckedState() {
    // discount selection
    checkDiscount.setChecked(item.isSelected());
    // updateViews reads item, not the check box, so both follow the value just set above.
    updateViews();
  }
}
