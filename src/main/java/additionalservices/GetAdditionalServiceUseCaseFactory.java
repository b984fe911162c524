/*
 * Creates GetAdditionalServiceUseCase instances. create() stores a provider of
 * AdditionalServiceProvider, and each get() resolves it and hands the source to newInstance, so
 * every call returns a new use case. Calling newInstance alone skips the provider.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServiceProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAdditionalServiceUseCaseFactory
    implements Factory<GetAdditionalServiceUseCase> {
  private final Provider<AdditionalServiceProvider> provider;

  private GetAdditionalServiceUseCaseFactory(Provider<AdditionalServiceProvider> provider) {
    this.provider = provider;
  }

  public static GetAdditionalServiceUseCaseFactory create(
      Provider<AdditionalServiceProvider> provider) {
    return new GetAdditionalServiceUseCaseFactory(provider);
  }

  public static GetAdditionalServiceUseCase newInstance(AdditionalServiceProvider source) {
    return new GetAdditionalServiceUseCase(source);
  }

  @Override public GetAdditionalServiceUseCase get() {
    return newInstance(provider.get());
  }
}
