/*
 * Binds JourneyUseCase to RequestValidator. get reads a RequestValidator from its Provider and
 * returns it through provideSource without wrapping, after a non-null check.
 */
package additionalservices.di;

import app.usecase.JourneyUseCase;
import app.validation3.RequestValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideSourceFactory implements Factory<JourneyUseCase> {
  private final AdditionalServicesModule module;

  /**
   * Supplies the RequestValidator that provideSource passes on as JourneyUseCase; it is queried on
   * every get.
   */
  private final Provider<RequestValidator> useCaseProvider;

  private ProvideSourceFactory(AdditionalServicesModule module,
      Provider<RequestValidator> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static ProvideSourceFactory create(AdditionalServicesModule module,
      Provider<RequestValidator> useCaseProvider) {
    return new ProvideSourceFactory(module, useCaseProvider);
  }

  /**
   * Static route for a caller already holding a RequestValidator.
   */
  public static JourneyUseCase proxyProvideSource(AdditionalServicesModule instance,
      RequestValidator useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSource(useCase));
  }

  @Override
  public JourneyUseCase get() {
    return proxyProvideSource(module, useCaseProvider.get());
  }
}
