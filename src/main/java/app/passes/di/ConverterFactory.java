package app.passes.di;

import Oe.d_2;
import Oe.g_2;

import app.passes.converter.Converter;
import app.journeys.repository.JourneyRepository;

/**
 * Produces a JourneyRepository, which the module builds from a Converter.
 */
public final class ConverterFactory implements d_2<JourneyRepository> {
  private final PassesModule module;

  private final g_2<Converter> provider;

  private ConverterFactory(PassesModule module, g_2<Converter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConverterFactory create(PassesModule module,
      g_2<Converter> provider) {
    return new ConverterFactory(module, provider);
  }

  public static JourneyRepository provideInstance(PassesModule module, Converter provider) {
    return Oe.f_2.e(module.provideJourneyRepository(provider));
  }

  @Override
  public JourneyRepository get() {
    // Each get asks the module again, with a freshly fetched Converter.
    return provideInstance(module, provider.get());
  }
}
