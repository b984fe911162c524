package app.booking.di;

import cancellation.CancelRepository;

import com.daltetra.alsa.modules.cancel.data.CancelDataProvider;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies CancelRepository backed by CancelDataProvider. bindCancelRepository returns its
 * argument unchanged.
 */
public final class CancelRepositoryFactory implements d_2<CancelRepository> {
  private final BookingModule module;
  private final g_2<CancelDataProvider> cancelRepositoryProvider;

  private CancelRepositoryFactory(BookingModule module,
      g_2<CancelDataProvider> cancelRepositoryProvider) {
    this.module = module;
    this.cancelRepositoryProvider = cancelRepositoryProvider;
  }

  public static CancelRepositoryFactory create(BookingModule module,
      g_2<CancelDataProvider> cancelRepositoryProvider) {
    return new CancelRepositoryFactory(module, cancelRepositoryProvider);
  }

  public static CancelRepository provideInstance(BookingModule module,
      CancelDataProvider cancelRepository) {
    return f_2.e(module.bindCancelRepository(cancelRepository));
  }

  @Override
  public CancelRepository get() {
    // The data provider is fetched from its provider on every call.
    return provideInstance(module, cancelRepositoryProvider.get());
  }
}
