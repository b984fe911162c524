/*
 * Dagger factory for JourneyLegsMapper, which has no dependencies. instance returns one shared
 * factory that a nested holder class creates on first use, and get builds a new mapper on each
 * call.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;

public final class JourneyLegsMapperProvider implements Factory<JourneyLegsMapper> {
  @Override
  public JourneyLegsMapper get() {
    return newInstance();
  }

  public static JourneyLegsMapperProvider instance() {
    return INSTANCE.instance;
  }

  public static JourneyLegsMapper newInstance() {
    return new JourneyLegsMapper();
  }

  private static final class INSTANCE {
    static final JourneyLegsMapperProvider instance = new JourneyLegsMapperProvider();
  }
}
