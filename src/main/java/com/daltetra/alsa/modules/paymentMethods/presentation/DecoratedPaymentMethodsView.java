/*
 * Wraps another PaymentMethodsView and sends each of its six calls through a TaskExecutor as a
 * Runnable instead of calling it directly. The wrapped view therefore runs on whatever thread the
 * executor uses, at the time the executor runs the task. Arguments are captured and passed on
 * unchanged.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation;

import app.payment.card.CardModel;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.WebPaymentGatewayModel;

import java.util.ArrayList;

import executor.TaskExecutor;
import annotations.Injectable;
import jobevents.JobError;

@Injectable
public class DecoratedPaymentMethodsView implements PaymentMethodsView {
  /**
   * Fixed at construction; every forwarded call reaches this same view through unwrap.
   */
  private final PaymentMethodsView delegate;
  private final TaskExecutor executor;

  @Injectable
  public DecoratedPaymentMethodsView(PaymentMethodsView view, TaskExecutor executor) {
    this.delegate = view;
    this.executor = executor;
  }

  /**
   * Each Runnable reads the delegate through this accessor when it runs.
   */
  static PaymentMethodsView unwrap(DecoratedPaymentMethodsView view) {
    return view.delegate;
  }

  @Override
  public void showLoading() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        unwrap(DecoratedPaymentMethodsView.this).showLoading();
      }
    });
  }

  @Override
  public void openWebPayment(final WebPaymentGatewayModel webPaymentGatewayModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        unwrap(DecoratedPaymentMethodsView.this).openWebPayment(webPaymentGatewayModel);
      }
    });
  }

  @Override
  public void onCardDeleted() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        unwrap(DecoratedPaymentMethodsView.this).onCardDeleted();
      }
    });
  }

  @Override
  public void showTokenizedCards(final ArrayList<CardModel> mCardList) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        unwrap(DecoratedPaymentMethodsView.this).showTokenizedCards(mCardList);
      }
    });
  }

  @Override
  public void showBalance(final String balance) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        unwrap(DecoratedPaymentMethodsView.this).showBalance(balance);
      }
    });
  }

  /**
   * Errors take the same path through the executor, so they reach the delegate in submission order
   * with the other calls only if the executor keeps that order.
   */
  @Override
  public void handleJobError(final JobError error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        unwrap(DecoratedPaymentMethodsView.this).handleJobError(error);
      }
    });
  }

}
