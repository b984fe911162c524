/*
 * Hands out CancelInfoMapper objects, which need no dependencies. One factory is shared, but each
 * get builds a new mapper.
 */
package app.mapping2;

import dagger.internal.Factory;

public final class CancelInfoMapperFactory implements Factory<CancelInfoMapper> {
  @Override
  public CancelInfoMapper get() {
    return newInstance();
  }

  public static CancelInfoMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelInfoMapper newInstance() {
    return new CancelInfoMapper();
  }

  /**
   * The holder class is loaded on the first getInstance call, so the JVM creates INSTANCE lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final CancelInfoMapperFactory INSTANCE = new CancelInfoMapperFactory();
  }
}
