/*
 * Stores a BookingRepository provider at creation and, on every get(), resolves it and delegates
 * to newInstance() to build a new SwapStationsTask.
 */
package app.tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

/**
 * Dagger factory producing a SwapStationsTask from the BookingRepository provider. Each get()
 * returns a new instance.
 */
public final class SwapStationsTaskFactory implements Factory<SwapStationsTask> {
  private final Provider<BookingRepository> provider;

  private SwapStationsTaskFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static SwapStationsTaskFactory create(Provider<BookingRepository> provider) {
    return new SwapStationsTaskFactory(provider);
  }

  /**
   * Lets code outside the dependency graph build a task from an existing repository.
   */
  public static SwapStationsTask newInstance(BookingRepository repository) {
    return new SwapStationsTask(repository);
  }

  @Override
  public SwapStationsTask get() {
    return newInstance(provider.get());
  }
}
