package app.booking.di;

import app.di.purchase.FrecuencyPassengerRepository;
import app.passengers.domain.PassengerFrequencyService;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PassengerFrequencyService backed by FrecuencyPassengerRepository. bindCouponsRepository
 * returns its argument unchanged.
 */
public final class CouponsRepositoryFactory implements d_2<PassengerFrequencyService> {
  private final BookingModule module;
  private final g_2<FrecuencyPassengerRepository> couponsRepositoryProvider;

  private CouponsRepositoryFactory(BookingModule module,
      g_2<FrecuencyPassengerRepository> couponsRepositoryProvider) {
    this.module = module;
    this.couponsRepositoryProvider = couponsRepositoryProvider;
  }

  public static CouponsRepositoryFactory create(BookingModule module,
      g_2<FrecuencyPassengerRepository> couponsRepositoryProvider) {
    return new CouponsRepositoryFactory(module, couponsRepositoryProvider);
  }

  public static PassengerFrequencyService provideInstance(
      BookingModule module, FrecuencyPassengerRepository couponsRepository) {
    return f_2.e(module.bindCouponsRepository(couponsRepository));
  }

  @Override
  public PassengerFrequencyService get() {
    // The repository comes from its provider on each call.
    return provideInstance(module, couponsRepositoryProvider.get());
  }
}
