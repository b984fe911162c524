/*
 * Dagger factory for ClearBookingCall that stores a QuickBuyRepository provider and builds a new
 * call object around whatever repository that provider returns on each get.
 */
package app.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.quickbuy.QuickBuyRepository;

public final class ClearBookingCallProvider implements Factory<ClearBookingCall> {
  private final Provider<QuickBuyRepository> provider;

  private ClearBookingCallProvider(Provider<QuickBuyRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ClearBookingCall get() {
    // Nothing is cached here, so the factory makes a separate ClearBookingCall on every call.
    return newInstance(provider.get());
  }

  public static ClearBookingCallProvider create(Provider<QuickBuyRepository> provider) {
    return new ClearBookingCallProvider(provider);
  }

  /**
   * Lets code that already has a repository build the call directly, without a provider.
   */
  public static ClearBookingCall newInstance(QuickBuyRepository quickBuyRepository) {
    return new ClearBookingCall(quickBuyRepository);
  }
}
