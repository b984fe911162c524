/*
 * Dagger factory for BonusModelMapper, which needs no dependencies, so get builds a new mapper on
 * every call through newInstance.
 */
package app.bonus;

import dagger.internal.Factory;

public final class BonusModelMapperProvider implements Factory<BonusModelMapper> {
  @Override
  public BonusModelMapper get() {
    return newInstance();
  }

  public static BonusModelMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static BonusModelMapper newInstance() {
    return new BonusModelMapper();
  }

  /**
   * The JVM initializes this holder, and so the shared factory, only when getInstance first reads
   * it.
   */
  private static final class SingletonHolder {
    static final BonusModelMapperProvider instance = new BonusModelMapperProvider();
  }
}
