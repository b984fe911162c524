/*
 * Supplies a CardsListener by handing the PaymentMethodsActivity from a provider to
 * PaymentMethodsModule.provideListener. create keeps the module and the provider. get fetches the
 * activity on each call, so the module method runs every time.
 */
package app.paymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.checkout.CardsListener;

import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity;

public final class CardsListenerFactory implements Factory<CardsListener> {
  private final PaymentMethodsModule module;

  private final Provider<PaymentMethodsActivity> activityProvider;

  private CardsListenerFactory(PaymentMethodsModule module,
      Provider<PaymentMethodsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static CardsListenerFactory create(PaymentMethodsModule module,
      Provider<PaymentMethodsActivity> activityProvider) {
    return new CardsListenerFactory(module, activityProvider);
  }

  public static CardsListener newInstance(PaymentMethodsModule module,
      PaymentMethodsActivity activity) {
    // A null from provideListener becomes a NullPointerException from checkNotNullFromProvides, so
    // callers never get a null listener.
    return Preconditions.checkNotNullFromProvides(module.provideListener(activity));
  }

  @Override
  public CardsListener get() {
    return newInstance(module, activityProvider.get());
  }
}
