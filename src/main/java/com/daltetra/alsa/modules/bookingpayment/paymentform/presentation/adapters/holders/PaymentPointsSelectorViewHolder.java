/*
 * Renders a payment mode that can use points as an optional radio button plus a description built
 * from the mode's points and total. bind stores the item, then syncs the radio's checked state,
 * writes the description and hooks up clicks. The radio steps are skipped when the layout has no
 * radio. Clicks go to the presenter if the holder was built with one, and otherwise to the points
 * listener.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.bookingpayment.mode.PaymentModeItem;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;

import payment.points.adapters.PaymentPointsListener;

public class PaymentPointsSelectorViewHolder extends BaseViewHolder<PaymentModeItem>
    implements View.OnClickListener{

  /**
   * Nullable because the binding looks this view up as optional. Every use below checks it for
   * null first.
   */
  @Nullable @BindView(R.id.radio_button) RadioButton radioButton;
  @BindView(R.id.text_points_description) AppCompatTextView textPointsDescription;

  private PaymentModeItem item;
  private BasePresenter presenter;
  private PaymentPointsListener listener;



  public PaymentPointsSelectorViewHolder(View itemView, BookingPaymentPresenter presenter) {
    super(itemView);
    this.presenter = presenter;
  }

  public PaymentPointsSelectorViewHolder(View itemView, PaymentPointsListener listener) {
    super(itemView);
    this.listener = listener;
  }

  private void showPointsDescription() {
      // Si el coste en puntos es 0 mostramos como si no tuvieramos puntos
      if (item.getMode().getPoints() == 0) {
          textPointsDescription.setText(textPointsDescription.getContext().getString(R.string.payment_no_points_description));

      } else {
          // The cash points are formatted with toPriceString and placed, together with the total,
          // into the payment_info_points format string. A NumberFormatException raised inside this
          // block sets the description to empty, so no text from an earlier bind is left showing.
          try {
              String points = item.getMode().getCashPoints().toPriceString();
              String price = item.getMode().getTotalToPay();
              String descriptionPoints = getContext().getString(R.string.payment_info_points, points, price);
              textPointsDescription.setText(descriptionPoints);
          } catch (NumberFormatException e){
              textPointsDescription.setText("");
          }
      }
  }

  private void bindRadioChecked() {
    if(radioButton != null) {
      radioButton.setChecked(item.isSelected());
    }
  }

  private void bindRadioClickListener() {
    if(radioButton != null) {
      radioButton.setOnClickListener(this);
    }
  }

  @Override
  public void bind(PaymentModeItem item) {
    this.item = item;

    bindRadioChecked();
    showPointsDescription();
    bindRadioClickListener();
  }

  @Override
  public void onClick(View v) {
    // A null presenter fails instanceof, so holders built with a listener take the second branch.
    if(presenter instanceof BookingPaymentPresenter){
      ((BookingPaymentPresenter) presenter).onModeSelected(item);
    } else if (listener != null) {
      listener.onPointsViewModel(item);
    }
  }
}
