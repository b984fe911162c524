/*
 * Dagger factory for a RequestParamsMapper built with no arguments. instance returns one shared
 * factory, created through a nested holder class on first use, and get builds a new mapper on each
 * call.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;

public final class DefaultMapperProvider implements Factory<RequestParamsMapper> {
  @Override
  public RequestParamsMapper get() {
    return newInstance();
  }

  public static DefaultMapperProvider instance() {
    return INSTANCE.instance;
  }

  public static RequestParamsMapper newInstance() {
    return new RequestParamsMapper();
  }

  private static final class INSTANCE {
    static final DefaultMapperProvider instance = new DefaultMapperProvider();
  }
}
