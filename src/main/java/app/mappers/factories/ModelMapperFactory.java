package app.mappers.factories;

import Oe.d_2;
import Oe.g_2;

import app.mappers.source.ModelSource;

public final class ModelMapperFactory implements d_2<ModelMapper> {
  private final g_2<ModelSource> provider;

  private ModelMapperFactory(g_2<ModelSource> provider) {
    this.provider = provider;
  }

  public static ModelMapperFactory create(g_2<ModelSource> provider) {
    return new ModelMapperFactory(provider);
  }

  public static ModelMapper createInstance(ModelSource provider) {
    // Static path for callers that already hold a ModelSource.
    return new ModelMapper(provider);
  }

  @Override
  public ModelMapper get() {
    // Builds a new ModelMapper on every call; no instance is shared between calls.
    return createInstance(provider.get());
  }
}
