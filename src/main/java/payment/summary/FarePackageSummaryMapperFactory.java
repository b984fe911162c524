/*
 * Dagger factory with no dependencies, so one shared instance, created lazily by the holder idiom
 * on the first getInstance(), serves every injection; each get() returns a new
 * FarePackageSummaryMapper.
 */
package payment.summary;

import dagger.internal.Factory;

public final class FarePackageSummaryMapperFactory implements Factory<FarePackageSummaryMapper> {
  @Override
  public FarePackageSummaryMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final FarePackageSummaryMapperFactory INSTANCE = new FarePackageSummaryMapperFactory();
  }

  public static FarePackageSummaryMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FarePackageSummaryMapper newInstance() {
    return new FarePackageSummaryMapper();
  }
}
