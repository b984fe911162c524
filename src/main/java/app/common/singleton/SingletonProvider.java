/*
 * Dagger factory for SingletonDependency. The factory itself is created once, lazily, through the
 * holder class, but get and newInstance build a new SingletonDependency on every call.
 */
package app.common.singleton;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<SingletonDependency> {

  private static final class InstanceHolder {

    static final SingletonProvider INSTANCE = new SingletonProvider();
  }

  public static SingletonProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SingletonDependency newInstance() {
    return new SingletonDependency();
  }

  @Override public SingletonDependency get() {
    return newInstance();
  }
}
