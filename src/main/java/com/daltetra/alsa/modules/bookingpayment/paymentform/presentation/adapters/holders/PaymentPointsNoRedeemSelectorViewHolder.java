/*
 * Renders the option to pay without points as a radio row with a fixed description. bind stores
 * the mode item, copies its selected flag onto the radio button, sets the description and
 * registers the holder as the radio's click listener. A click sends the bound item to the
 * presenter when the holder was built with one, and otherwise to the points listener.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.bookingpayment.mode.PaymentModeItem;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

import payment.points.adapters.PaymentPointsListener;

public class PaymentPointsNoRedeemSelectorViewHolder extends BaseViewHolder<PaymentModeItem>
    implements View.OnClickListener{

  @BindView(R.id.radio_button) RadioButton radioButton;
  @BindView(R.id.text_points_description) AppCompatTextView textPointsDescription;

  private PaymentModeItem item;
  /**
   * Only the first constructor fills this field. Each constructor sets exactly one of presenter
   * and listener and leaves the other null.
   */
  private BasePresenter presenter;
  private PaymentPointsListener listener;



  public PaymentPointsNoRedeemSelectorViewHolder(View itemView, BookingPaymentPresenter presenter) {
    super(itemView);
    this.presenter = presenter;
  }

  public PaymentPointsNoRedeemSelectorViewHolder(View itemView, PaymentPointsListener listener) {
    super(itemView);
    this.listener = listener;
  }

  private void showDescription() {

    // The text is the same resource string for every bound item.
    textPointsDescription.setText(textPointsDescription.getContext().getString(R.string.payment_no_points_description));

  }

  private void bindRadioChecked() {
    radioButton.setChecked(item.isSelected());
  }

  private void bindRadioClickListener() {
    radioButton.setOnClickListener(this);
  }

  @Override
  public void bind(PaymentModeItem item) {
    this.item = item;

    bindRadioChecked();
    showDescription();
    bindRadioClickListener();
  }

  @Override
  public void onClick(View v) {
    // A null presenter fails instanceof, so a holder built with a listener takes the second
    // branch. If both fields are null, the click does nothing.
    if(presenter instanceof BookingPaymentPresenter){
      ((BookingPaymentPresenter) presenter).onModeSelected(item);
    }else if (listener != null) {
      listener.onPointsViewModel(item);
    }
  }
}
