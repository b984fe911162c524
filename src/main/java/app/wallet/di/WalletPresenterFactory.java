/*
 * Builds a WalletPresenter by passing eight ready dependencies to WalletModule.providePresenter,
 * in the same order it receives them. Unlike the other factories here, it holds no providers and
 * implements no Factory; it is a static helper whose callers must already have every dependency
 * resolved.
 */
package app.wallet.di;

import app.login.usecase.SessionLoginCallable;

import injection.AppViewInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.booking.payment.GetGooglePaySessionUseCase;
import app.booking.payment.PaymentGatewayTask;
import app.booking.payment.PaymentTypesTask;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import com.daltetra.alsa.modules.wallet.WalletPresenter;

import payment.PaymentTypeMapper;

public final class WalletPresenterFactory {
  public static WalletPresenter create(WalletModule module, AppViewInjector appViewInjector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution,
      SessionLoginCallable sessionLoginCallable, PaymentTypesTask paymentTypesTask,
      PaymentTypeMapper paymentTypeMapper, PaymentGatewayTask getPaymentGatewayTask,
      GetGooglePaySessionUseCase getGooglePaySessionUseCase) {
    // A null presenter from the module causes a NullPointerException instead of a null return.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(appViewInjector, jobInvoker, eventJobExecution, sessionLoginCallable, paymentTypesTask, paymentTypeMapper, getPaymentGatewayTask, getGooglePaySessionUseCase));
  }
}
