/*
 * Dagger factory for TokenServiceMapper, which has no dependencies. instance returns one shared
 * factory that a nested holder class creates on first use, and get builds a new mapper on every
 * call.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;

public final class TokenServiceMapperProvider implements Factory<TokenServiceMapper> {
  @Override
  public TokenServiceMapper get() {
    return newInstance();
  }

  public static TokenServiceMapperProvider instance() {
    return INSTANCE.instance;
  }

  public static TokenServiceMapper newInstance() {
    return new TokenServiceMapper();
  }

  private static final class INSTANCE {
    static final TokenServiceMapperProvider instance = new TokenServiceMapperProvider();
  }
}
