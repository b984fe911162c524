package app.tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

/**
 * Dagger factory producing a SwapStationsTask from the BookingRepository provider. Each get()
 * returns a new instance.
 */
public final class StateTaskFactory implements Factory<SwapStationsTask> {
  private final Provider<BookingRepository> provider;

  private StateTaskFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static StateTaskFactory create(Provider<BookingRepository> provider) {
    return new StateTaskFactory(provider);
  }

  public static SwapStationsTask newInstance(BookingRepository repository) {
    return new SwapStationsTask(repository);
  }

  @Override
  public SwapStationsTask get() {
    return newInstance(provider.get());
  }
}
