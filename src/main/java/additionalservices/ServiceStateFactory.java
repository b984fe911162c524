/*
 * Makes JavaType objects. create() keeps a BookingRepository provider, and each get() resolves it
 * and passes the repository to the JavaType constructor through newInstance.
 */
package additionalservices;

import repository.BookingRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceStateFactory implements Factory<JavaType> {
  private final Provider<BookingRepository> provider;

  private ServiceStateFactory(Provider<BookingRepository> provider) {
    this.provider = provider;
  }

  public static ServiceStateFactory create(Provider<BookingRepository> provider) {
    return new ServiceStateFactory(provider);
  }

  public static JavaType newInstance(BookingRepository repository) {
    return new JavaType(repository);
  }

  @Override public JavaType get() {
    return newInstance(provider.get());
  }
}
