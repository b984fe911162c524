/*
 * Dagger factory that leaves the building of a JourneyRepository to
 * PassesModule.provideJourneyRepository and supplies a Converter from its provider.
 */
package app.passes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.passes.converter.Converter;
import app.journeys.repository.JourneyRepository;

public final class JourneyRepositoryFactory implements Factory<JourneyRepository> {
  private final PassesModule module;

  private final Provider<Converter> provider;

  private JourneyRepositoryFactory(PassesModule module, Provider<Converter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JourneyRepositoryFactory create(PassesModule module,
      Provider<Converter> provider) {
    return new JourneyRepositoryFactory(module, provider);
  }

  public static JourneyRepository provideInstance(PassesModule module, Converter provider) {
    // The module decides how the repository is built; a null result makes checkNotNullFromProvides
    // throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyRepository(provider));
  }

  @Override
  public JourneyRepository get() {
    // The same module object serves every call, while a Converter is requested from the provider
    // each time.
    return provideInstance(module, provider.get());
  }
}
