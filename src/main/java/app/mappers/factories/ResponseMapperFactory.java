/*
 * Dagger factory for ResponseMapper. create keeps a Provider of ResponseSource, and each get asks
 * that provider for a value and builds a ResponseMapper from it through createInstance.
 */
package app.mappers.factories;

import app.factory.ResponseMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.mappers.source.ResponseSource;

public final class ResponseMapperFactory implements Factory<ResponseMapper> {
  private final Provider<ResponseSource> provider;

  private ResponseMapperFactory(Provider<ResponseSource> provider) {
    this.provider = provider;
  }

  public static ResponseMapperFactory create(Provider<ResponseSource> provider) {
    return new ResponseMapperFactory(provider);
  }

  public static ResponseMapper createInstance(ResponseSource provider) {
    return new ResponseMapper(provider);
  }

  @Override
  public ResponseMapper get() {
    // No instance is stored, so each call returns a newly constructed mapper.
    return createInstance(provider.get());
  }
}
