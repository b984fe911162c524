/*
 * Supplies JourneyRepository: each get pulls a JourneyRepositoryImpl from its provider and passes
 * it through BookingModule.provideBookingPresenter, whose result is returned once it is checked
 * for null.
 */
package app.booking.di;

import app.journey.data.JourneyRepositoryImpl;
import app.journeys.repository.JourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyRepositoryFactory implements Factory<JourneyRepository> {
  private final BookingModule module;
  private final Provider<JourneyRepositoryImpl> presenterProvider;

  private JourneyRepositoryFactory(BookingModule module,
      Provider<JourneyRepositoryImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static JourneyRepositoryFactory create(BookingModule module,
      Provider<JourneyRepositoryImpl> presenterProvider) {
    return new JourneyRepositoryFactory(module, presenterProvider);
  }

  public static JourneyRepository provideInstance(BookingModule module,
      JourneyRepositoryImpl presenter) {
    // A null from provideBookingPresenter fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideBookingPresenter(presenter));
  }

  @Override
  public JourneyRepository get() {
    // The provider is queried on every call, so whether the JourneyRepositoryImpl is new or shared
    // depends on how that provider is scoped.
    return provideInstance(module, presenterProvider.get());
  }
}
