/*
 * Dependency-free Dagger factory: the holder class creates one shared factory on first
 * getInstance(), and that factory builds a new ExtraSummaryMapper on every get() or newInstance().
 */
package payment.summary;

import dagger.internal.Factory;

public final class ExtraSummaryMapperFactory implements Factory<ExtraSummaryMapper> {
  @Override
  public ExtraSummaryMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final ExtraSummaryMapperFactory INSTANCE = new ExtraSummaryMapperFactory();
  }

  public static ExtraSummaryMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ExtraSummaryMapper newInstance() {
    return new ExtraSummaryMapper();
  }
}
