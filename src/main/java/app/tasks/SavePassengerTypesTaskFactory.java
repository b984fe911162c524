/*
 * Builds a SavePassengerTypesTask from a BookingRepository and an ItinerarySource, each taken from
 * its own Provider. The private constructor leaves create as the only entry.
 */
package app.tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.passengers.sources.ItinerarySource;
import repository.BookingRepository;

public final class SavePassengerTypesTaskFactory implements Factory<SavePassengerTypesTask> {
  private final Provider<BookingRepository> repositoryProvider;
  private final Provider<ItinerarySource> gatewayProvider;

  private SavePassengerTypesTaskFactory(Provider<BookingRepository> repositoryProvider,
      Provider<ItinerarySource> gatewayProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static SavePassengerTypesTaskFactory create(Provider<BookingRepository> repositoryProvider,
      Provider<ItinerarySource> gatewayProvider) {
    return new SavePassengerTypesTaskFactory(repositoryProvider, gatewayProvider);
  }

  /**
   * The BookingRepository goes first and the ItinerarySource second, matching the task's
   * constructor.
   */
  public static SavePassengerTypesTask newInstance(BookingRepository bookingRepository,
      ItinerarySource typePassengerRepository) {
    return new SavePassengerTypesTask(bookingRepository, typePassengerRepository);
  }

  @Override
  public SavePassengerTypesTask get() {
    // Fetches both values again, the repository first, and makes a new task on every call.
    return newInstance(repositoryProvider.get(), gatewayProvider.get());
  }
}
