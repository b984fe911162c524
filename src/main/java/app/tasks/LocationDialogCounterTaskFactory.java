/*
 * Turns a CountStorage provider into new LocationDialogCounterTask instances; the storage is
 * fetched from the provider each time get() runs, so whether tasks share counts depends on how the
 * provider is bound.
 */
package app.tasks;

import app.booking.storage.CountStorage;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory producing a LocationDialogCounterTask from the CountStorage provider. Each get()
 * returns a new instance.
 */
public final class LocationDialogCounterTaskFactory implements Factory<LocationDialogCounterTask> {
  private final Provider<CountStorage> provider;

  private LocationDialogCounterTaskFactory(Provider<CountStorage> provider) {
    this.provider = provider;
  }

  public static LocationDialogCounterTaskFactory create(Provider<CountStorage> provider) {
    return new LocationDialogCounterTaskFactory(provider);
  }

  /**
   * Builds a task from a CountStorage the caller already holds, bypassing the provider.
   */
  public static LocationDialogCounterTask newInstance(CountStorage counterStore) {
    return new LocationDialogCounterTask(counterStore);
  }

  @Override
  public LocationDialogCounterTask get() {
    return newInstance(provider.get());
  }
}
