/*
 * Creates GetCurrentAdditionalServiceUseCase instances for injection. create() keeps a provider of
 * AdditionalServiceLoader, and each get() resolves that provider and passes the loader to
 * newInstance, so every call yields a new use case. newInstance can also be used directly with a
 * loader.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServiceLoader;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCurrentAdditionalServiceUseCaseFactory
    implements Factory<GetCurrentAdditionalServiceUseCase> {
  private final Provider<AdditionalServiceLoader> provider;

  private GetCurrentAdditionalServiceUseCaseFactory(
      Provider<AdditionalServiceLoader> provider) {
    this.provider = provider;
  }

  public static GetCurrentAdditionalServiceUseCaseFactory create(
      Provider<AdditionalServiceLoader> provider) {
    return new GetCurrentAdditionalServiceUseCaseFactory(provider);
  }

  public static GetCurrentAdditionalServiceUseCase newInstance(AdditionalServiceLoader source) {
    return new GetCurrentAdditionalServiceUseCase(source);
  }

  @Override public GetCurrentAdditionalServiceUseCase get() {
    return newInstance(provider.get());
  }
}
