/*
 * Dagger factory for the stateless JourneySummaryMapper. create always returns one shared factory,
 * while get and newJourneySummaryMapper each build a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class JourneySummaryMapperFactory implements Factory<JourneySummaryMapper> {
  @Override
  public JourneySummaryMapper get() {
    return new JourneySummaryMapper();
  }

  public static JourneySummaryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Proxies {@link JourneySummaryMapper#JourneySummaryMapper()}.
   */
  public static JourneySummaryMapper newJourneySummaryMapper() {
    return new JourneySummaryMapper();
  }

  /**
   * Holder class: the JVM creates INSTANCE once, on first access from create.
   */
  private static final class InstanceHolder {
    static final JourneySummaryMapperFactory INSTANCE = new JourneySummaryMapperFactory();
  }
}
