package app.booking.di;

import app.journey.data.JourneyRepositoryImpl;
import app.journeys.repository.JourneyRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies JourneyRepository. BookingModule.provideBookingPresenter returns the given
 * JourneyRepositoryImpl as is, so this adds no object of its own.
 */
public final class BookingPresenterFactory implements d_2<JourneyRepository> {
  private final BookingModule module;
  private final g_2<JourneyRepositoryImpl> presenterProvider;

  private BookingPresenterFactory(BookingModule module,
      g_2<JourneyRepositoryImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static BookingPresenterFactory create(BookingModule module,
      g_2<JourneyRepositoryImpl> presenterProvider) {
    return new BookingPresenterFactory(module, presenterProvider);
  }

  public static JourneyRepository provideInstance(BookingModule module,
      JourneyRepositoryImpl presenter) {
    return f_2.e(module.provideBookingPresenter(presenter));
  }

  @Override
  public JourneyRepository get() {
    // The implementation is fetched from its provider on every call.
    return provideInstance(module, presenterProvider.get());
  }
}
