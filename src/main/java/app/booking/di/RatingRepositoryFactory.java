package app.booking.di;

import ticketdata.CancelInteractor;
import tickets.data.CancelService;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies CancelInteractor backed by CancelService. bindRatingRepository returns the service
 * unchanged.
 */
public final class RatingRepositoryFactory  implements d_2<CancelInteractor> {
  private final BookingModule module;
  private final g_2<CancelService> ratingRepositoryProvider;

  private RatingRepositoryFactory(BookingModule module,
      g_2<CancelService> ratingRepositoryProvider) {
    this.module = module;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  public static RatingRepositoryFactory create(BookingModule module,
      g_2<CancelService> ratingRepositoryProvider) {
    return new RatingRepositoryFactory(module, ratingRepositoryProvider);
  }

  public static CancelInteractor provideInstance(BookingModule module,
      CancelService ratingRepository) {
    return f_2.e(module.bindRatingRepository(ratingRepository));
  }

  @Override
  public CancelInteractor get() {
    // The service comes from its provider on every call.
    return provideInstance(module, ratingRepositoryProvider.get());
  }
}
