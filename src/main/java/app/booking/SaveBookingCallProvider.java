/*
 * Dagger factory for SaveBookingCall: each get asks the stored provider for a QuickBuyRepository
 * and wraps it in a newly built SaveBookingCall.
 */
package app.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.quickbuy.QuickBuyRepository;

public final class SaveBookingCallProvider implements Factory<SaveBookingCall> {
  private final Provider<QuickBuyRepository> provider;

  private SaveBookingCallProvider(Provider<QuickBuyRepository> provider) {
    this.provider = provider;
  }

  @Override
  public SaveBookingCall get() {
    // The provider is read at this point, not in the constructor, so each call sees its current
    // result.
    return newInstance(provider.get());
  }

  public static SaveBookingCallProvider create(Provider<QuickBuyRepository> provider) {
    return new SaveBookingCallProvider(provider);
  }

  /**
   * Static builder for callers holding a repository directly; get also routes through it.
   */
  public static SaveBookingCall newInstance(QuickBuyRepository quickBuyRepository) {
    return new SaveBookingCall(quickBuyRepository);
  }
}
