/*
 * Exposes a LoginRepositoryImpl as SessionRepository. get reads the implementation from its
 * Provider and passes it to provideConverter, which returns the same object, then
 * checkNotNullFromProvides guards against null.
 */
package additionalservices.di;

import app.session.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import login.repository.LoginRepositoryImpl;

public final class ProvideConverterFactory implements Factory<SessionRepository> {
  private final AdditionalServicesModule module;

  /**
   * Read on each get, so this Provider's own behaviour, not this factory, decides whether callers
   * share one instance.
   */
  private final Provider<LoginRepositoryImpl> converterProvider;

  private ProvideConverterFactory(AdditionalServicesModule module,
      Provider<LoginRepositoryImpl> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  public static ProvideConverterFactory create(AdditionalServicesModule module,
      Provider<LoginRepositoryImpl> converterProvider) {
    return new ProvideConverterFactory(module, converterProvider);
  }

  public static SessionRepository proxyProvideConverter(AdditionalServicesModule instance,
      LoginRepositoryImpl converter) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverter(converter));
  }

  @Override
  public SessionRepository get() {
    return proxyProvideConverter(module, converterProvider.get());
  }
}
