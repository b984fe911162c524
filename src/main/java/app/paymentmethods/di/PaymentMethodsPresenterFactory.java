/*
 * Exposes a static create method that hands eight collaborators to
 * PaymentMethodsModule.providePresenter and returns the resulting PaymentMethodsPresenter after
 * Dagger's null check.
 */
package app.paymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.login.usecase.SessionLoginCallable;
import app.payment.PaymentMethodUpdater;
import app.payment.PaymentMethodsFetcher;
import app.payment.TokenServicesFetcher;

import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import mappers.TokenizeCardsMapper;

import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsPresenter;

public final class PaymentMethodsPresenterFactory implements Factory<PaymentMethodsPresenter> {
  @Override
  public PaymentMethodsPresenter get() {
    return null;
  }

  public static PaymentMethodsPresenter create(PaymentMethodsModule instance, AppViewInjector appViewInjector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution, 
      SessionLoginCallable sessionLoginCallable, TokenServicesFetcher tokenServicesFetcher, 
      TokenizeCardsMapper tokenizeCardsMapper, PaymentMethodUpdater paymentMethodUpdater, 
      PaymentMethodsFetcher paymentMethodsFetcher) {
    // checkNotNullFromProvides throws if providePresenter returns null, so create never returns a
    // null presenter; the arguments reach the module in the order they arrive.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(appViewInjector, jobInvoker, eventJobExecution, sessionLoginCallable, tokenServicesFetcher, tokenizeCardsMapper, paymentMethodUpdater, paymentMethodsFetcher));
  }
}
