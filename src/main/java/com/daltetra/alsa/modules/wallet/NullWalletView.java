/*
 * A WalletView whose every method does nothing, for places that need a wallet view where nothing
 * should be shown. It holds no state, so calls in any order or with null arguments have no effect.
 */
package com.daltetra.alsa.modules.wallet;

import app.bookingpayment.mode.PaymentOption;

import jobevents.JobError;

import app.googlepay.response.GooglePaySessionResponse;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;

import java.util.List;

import annotations.Injectable;

@Injectable
public class NullWalletView implements WalletView {

   @Override
   public void hideLoading() {
     // do nothing
   }

   @Override
   public void openPaymentUrl(final String paymentUrl, final String token) {
     // do nothing
   }

   @Override
   public void setPayEnabled(final boolean enabled) {
     // do nothing
   }

   @Override
   public void openPaymentGateway(final PaymentGatewayModel paymentGateway) {
     // do nothing
   }

   @Override
   public void showMaxBalanceError() {
     // do nothing
   }

   @Override
   public void openGooglePaySession(final GooglePaySessionResponse response, final double amount) {
     // do nothing
   }

   public void showWalletLoading() {
     // do nothing
   }

   public void hideWalletLoading() {
     // do nothing
   }

   @Override
   public void showLoading() {
     // do nothing
   }

   @Override
   public void showPaymentMethods(final List<? extends PaymentOption> paymentMethods) {
     // do nothing
   }

   @Override
   public void showError() {
     // do nothing
   }

   @Override
   public void selectPaymentMethod(final PaymentOption selectedPaymentMethod) {
     // do nothing
   }

   @Override
   public void showBalance(final String balance) {
     // do nothing
   }

   @Override
   public void showFinalBalance(final String balance) {
     // do nothing
   }

   /**
    * Accepts a JobError and ignores it, like every other call here.
    */
   public void onEvent(final JobError event) {
     // do nothing
   }

   @Override
   public void enableTopUp() {
     // do nothing
   }

}
