/*
 * Wraps a WalletView so that each of its calls, from loading state and balances to payment methods
 * and payment launches, is packaged as a Runnable and handed to a TaskExecutor before the delegate
 * sees it. Parameters are final so the anonymous Runnables can capture them. The delegate receives
 * the captured values, and objects such as the payment list or the Google Pay response arrive as
 * the same references, not copies. The wrapper keeps no state besides the delegate and the
 * executor, and gives callers no result.
 */
package com.daltetra.alsa.modules.wallet;

import app.bookingpayment.mode.PaymentOption;

import jobevents.JobError;

import app.googlepay.response.GooglePaySessionResponse;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;

import java.util.List;

import annotations.Injectable;

import executor.TaskExecutor;

// Forwards every view call to the delegate through the executor.
@Injectable
public class DecoratedWalletView implements WalletView {

  /**
   * The wrapped view that finally receives each call.
   */
  private final WalletView delegate;
  private final TaskExecutor executor;

  @Injectable public DecoratedWalletView(WalletView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

   @Override
   public void hideLoading() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.hideLoading(); }
       });
   }

   /**
    * The URL and the token are captured together, so the delegate receives them in a single call.
    */
   @Override
   public void openPaymentUrl(final String paymentUrl, final String token) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.openPaymentUrl(paymentUrl, token); }
       });
   }

   @Override
   public void setPayEnabled(final boolean enabled) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.setPayEnabled(enabled); }
       });
   }

   @Override
   public void openPaymentGateway(final PaymentGatewayModel paymentGateway) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.openPaymentGateway(paymentGateway); }
       });
   }

   @Override
   public void showMaxBalanceError() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showMaxBalanceError(); }
       });
   }

   /**
    * The amount is a primitive double copied into the Runnable, alongside the response reference.
    */
   @Override
   public void openGooglePaySession(final GooglePaySessionResponse response, final double amount) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.openGooglePaySession(response, amount); }
       });
   }

   @Override
   public void showLoading() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showLoading(); }
       });
   }

   /**
    * The list itself is not copied. If the caller changes it before the executor runs the task,
    * the delegate sees the change.
    */
   @Override
   public void showPaymentMethods(final List<? extends PaymentOption> paymentMethods) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showPaymentMethods(paymentMethods); }
       });
   }

   @Override
   public void showError() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showError(); }
       });
   }

   @Override
   public void selectPaymentMethod(final PaymentOption selectedPaymentMethod) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.selectPaymentMethod(selectedPaymentMethod); }
       });
   }

   @Override
   public void showBalance(final String balance) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showBalance(balance); }
       });
   }

   @Override
   public void showFinalBalance(final String balance) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showFinalBalance(balance); }
       });
   }

   /**
    * Overload of the no-argument showError above; it also passes the JobError to the delegate.
    */
   @Override
   public void showError(final JobError event) {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.showError(event); }
       });
   }

   @Override
   public void enableTopUp() {
       executor.execute(new Runnable() {
            @Override public void run() { delegate.enableTopUp(); }
       });
   }

}
