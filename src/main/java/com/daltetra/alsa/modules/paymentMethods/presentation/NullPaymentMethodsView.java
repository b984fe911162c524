/*
 * Implements PaymentMethodsView with methods that all return without doing anything, so it can
 * stand where a view is needed but nothing should be shown. showRetry, hideProgress and showOption
 * carry no @Override and are extra public members.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation;

import app.payment.card.CardModel;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.WebPaymentGatewayModel;

import java.util.ArrayList;

import annotations.Injectable;
import jobevents.JobError;

@Injectable
public class NullPaymentMethodsView implements PaymentMethodsView {
  @Override
  public void showLoading() {

  }

  @Override
  public void openWebPayment(WebPaymentGatewayModel webPaymentGatewayModel) {

  }

  @Override
  public void onCardDeleted() {

  }

  public void showRetry() {

  }

  public void hideProgress() {

  }

  @Override
  public void showTokenizedCards(ArrayList<CardModel> mCardList) {

  }

  @Override
  public void showBalance(String balance) {

  }

  public void showOption(JobError jobError) {

  }
}
