/*
 * Builds PassengerDiscountsTask objects for Dagger: create wraps a RemoteLoader provider, and each
 * get call asks that provider for a loader and hands it to newInstance, which calls the task's
 * constructor.
 */
package app.booking.tasks2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import remote.api.RemoteLoader;

public final class PassengerDiscountsTaskFactory implements Factory<PassengerDiscountsTask> {
  private final Provider<RemoteLoader> remoteLoaderProvider;

  private PassengerDiscountsTaskFactory(Provider<RemoteLoader> remoteLoaderProvider) {
    this.remoteLoaderProvider = remoteLoaderProvider;
  }

  @Override
  public PassengerDiscountsTask get() {
    // Builds a new task on every call, asking the provider again each time.
    return newInstance(remoteLoaderProvider.get());
  }

  public static PassengerDiscountsTaskFactory create(Provider<RemoteLoader> remoteLoaderProvider) {
    return new PassengerDiscountsTaskFactory(remoteLoaderProvider);
  }

  public static PassengerDiscountsTask newInstance(RemoteLoader remoteLoader) {
    return new PassengerDiscountsTask(remoteLoader);
  }
}
