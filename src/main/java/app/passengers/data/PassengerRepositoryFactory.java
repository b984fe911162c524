package app.passengers.data;

import Oe.d_2;
import Oe.g_2;

/**
 * Each get() wraps the source read from the provider in a new repository.
 */
public final class PassengerRepositoryFactory implements d_2<PassengerRepository> {
  private final g_2<PassengerDataSource> sourceProvider;

  private PassengerRepositoryFactory(g_2<PassengerDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PassengerRepositoryFactory create(g_2<PassengerDataSource> sourceProvider) {
    return new PassengerRepositoryFactory(sourceProvider);
  }

  public static PassengerRepository newInstance(PassengerDataSource source) {
    return new PassengerRepository(source);
  }

  @Override
  public PassengerRepository get() {
    // The provider is read on every call.
    return newInstance(sourceProvider.get());
  }
}
