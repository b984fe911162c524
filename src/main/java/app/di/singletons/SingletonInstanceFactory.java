package app.di.singletons;

import dagger.internal.Factory;

/**
 * Only the factory is a singleton. get() returns a new PackagesMapper on every call.
 */
public final class SingletonInstanceFactory implements Factory<PackagesMapper> {
  /**
   * JVM class initialisation creates INSTANCE lazily, exactly once.
   */
  private static final class Holder {
    static final SingletonInstanceFactory INSTANCE = new SingletonInstanceFactory();
  }

  public static SingletonInstanceFactory getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public PackagesMapper get() {
    return newInstance();
  }

  public static PackagesMapper newInstance() {
    return new PackagesMapper();
  }
}
