/*
 * Dagger factory for ModelMapper. create keeps a Provider of ModelSource, and each get asks it for
 * a value and builds a ModelMapper through createInstance.
 */
package app.mappers.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.mappers.source.ModelSource;

public final class ModelMapperFactory implements Factory<ModelMapper> {
  private final Provider<ModelSource> provider;

  private ModelMapperFactory(Provider<ModelSource> provider) {
    this.provider = provider;
  }

  public static ModelMapperFactory create(Provider<ModelSource> provider) {
    return new ModelMapperFactory(provider);
  }

  public static ModelMapper createInstance(ModelSource provider) {
    return new ModelMapper(provider);
  }

  @Override
  public ModelMapper get() {
    // Nothing is cached, so every call constructs a separate mapper.
    return createInstance(provider.get());
  }
}
