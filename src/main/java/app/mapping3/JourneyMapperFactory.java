/*
 * Dagger factory for JourneyMapper. get() and newInstance() both create a new mapper on each call.
 */
package app.mapping3;

import dagger.internal.Factory;

public final class JourneyMapperFactory implements Factory<JourneyMapper> {
  @Override
  public JourneyMapper get() {
    return newInstance();
  }

  public static JourneyMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static JourneyMapper newInstance() {
    return new JourneyMapper();
  }

  /**
   * The holder class creates the single factory lazily, on the first getInstance() call.
   */
  private static final class InstanceHolder {
    static final JourneyMapperFactory INSTANCE = new JourneyMapperFactory();
  }
}
