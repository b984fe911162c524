/*
 * Makes PassengerState objects. create() keeps a BookingRepository provider, and each get()
 * resolves it and returns a new PassengerState through newInstance, which can also be called
 * directly.
 */
package additionalservices;

import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengerStateFactory implements Factory<PassengerState> {
  private final Provider<BookingRepository> provider;

  private PassengerStateFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static PassengerStateFactory create(Provider<BookingRepository> provider) {
    return new PassengerStateFactory(provider);
  }

  public static PassengerState newInstance(BookingRepository repository) {
    return new PassengerState(repository);
  }

  @Override public PassengerState get() {
    return newInstance(provider.get());
  }
}
