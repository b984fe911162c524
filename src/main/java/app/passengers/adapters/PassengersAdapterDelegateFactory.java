/*
 * Dagger factory that builds a new PassengersAdapterDelegate on every get() call, while the
 * factory itself is a lazily created singleton.
 */
package app.passengers.adapters;

import dagger.internal.Factory;

public final class PassengersAdapterDelegateFactory implements Factory<PassengersAdapterDelegate> {
  /**
   * Holder idiom: INSTANCE is created when getInstance() first touches this class, and class
   * initialization makes that happen once.
   */
  private static final class Holder {
    static final PassengersAdapterDelegateFactory INSTANCE = new PassengersAdapterDelegateFactory();
  }

  @Override
  public PassengersAdapterDelegate get() {
    return create();
  }

  public static PassengersAdapterDelegateFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static PassengersAdapterDelegate create() {
    return new PassengersAdapterDelegate();
  }
}
