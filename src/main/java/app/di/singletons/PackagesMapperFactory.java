/*
 * Hands out a new PackagesMapper on each get() through one shared factory object, kept in a holder
 * class so it is created only when getInstance is first called.
 */
package app.di.singletons;

import dagger.internal.Factory;

public final class PackagesMapperFactory implements Factory<PackagesMapper> {
  private static final class Holder {
    static final PackagesMapperFactory INSTANCE = new PackagesMapperFactory();
  }

  public static PackagesMapperFactory getInstance() {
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
