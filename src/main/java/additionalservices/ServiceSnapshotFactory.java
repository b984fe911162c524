/*
 * Makes JavaAnnotationMapper objects from an injected AdditionalServicesRepository provider. Each
 * get() resolves the provider and passes the repository to the JavaAnnotationMapper constructor
 * through newInstance, so every call returns a new object.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceSnapshotFactory implements Factory<JavaAnnotationMapper> {
  private final Provider<AdditionalServicesRepository> provider;

  private ServiceSnapshotFactory(Provider<AdditionalServicesRepository> provider) {
    this.provider = provider;
  }

  public static ServiceSnapshotFactory create(Provider<AdditionalServicesRepository> provider) {
    return new ServiceSnapshotFactory(provider);
  }

  public static JavaAnnotationMapper newInstance(AdditionalServicesRepository repository) {
    return new JavaAnnotationMapper(repository);
  }

  @Override public JavaAnnotationMapper get() {
    return newInstance(provider.get());
  }
}
