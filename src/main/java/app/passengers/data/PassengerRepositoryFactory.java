/*
 * Dagger factory for PassengerRepository. Each get call takes a PassengerDataSource from the
 * provider and passes it to newInstance, so every call returns a new repository. newInstance
 * builds one from a source directly.
 */
package app.passengers.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepository> {
  private final Provider<PassengerDataSource> sourceProvider;

  private PassengerRepositoryFactory(Provider<PassengerDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static PassengerRepositoryFactory create(Provider<PassengerDataSource> sourceProvider) {
    return new PassengerRepositoryFactory(sourceProvider);
  }

  public static PassengerRepository newInstance(PassengerDataSource source) {
    return new PassengerRepository(source);
  }

  @Override
  public PassengerRepository get() {
    return newInstance(sourceProvider.get());
  }
}
