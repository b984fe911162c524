package app.mappers.factories;

import app.factory.ResponseMapper;

import Oe.d_2;
import Oe.g_2;

import app.mappers.source.ResponseSource;

public final class ResponseMapperFactory implements d_2<ResponseMapper> {
  private final g_2<ResponseSource> provider;

  private ResponseMapperFactory(g_2<ResponseSource> provider) {
    this.provider = provider;
  }

  public static ResponseMapperFactory create(g_2<ResponseSource> provider) {
    return new ResponseMapperFactory(provider);
  }

  /**
   * Static path for callers that already hold a ResponseSource.
   */
  public static ResponseMapper createInstance(ResponseSource provider) {
    return new ResponseMapper(provider);
  }

  @Override
  public ResponseMapper get() {
    // Builds a new ResponseMapper on every call; no instance is shared between calls.
    return createInstance(provider.get());
  }
}
