/*
 * Supplies JourneyAvailabilityTask, whose only dependency is a RemoteLoader; each get resolves
 * that loader and builds a new task through newInstance.
 */
package app.booking.tasks2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import remote.api.RemoteLoader;

public final class JourneyAvailabilityTaskFactory implements Factory<JourneyAvailabilityTask> {
  private final Provider<RemoteLoader> remoteLoaderProvider;

  private JourneyAvailabilityTaskFactory(Provider<RemoteLoader> remoteLoaderProvider) {
    this.remoteLoaderProvider = remoteLoaderProvider;
  }

  @Override
  public JourneyAvailabilityTask get() {
    // Each call yields a distinct task; the RemoteLoader is new or shared as its own provider
    // decides.
    return newInstance(remoteLoaderProvider.get());
  }

  public static JourneyAvailabilityTaskFactory create(Provider<RemoteLoader> remoteLoaderProvider) {
    return new JourneyAvailabilityTaskFactory(remoteLoaderProvider);
  }

  public static JourneyAvailabilityTask newInstance(RemoteLoader remoteLoader) {
    return new JourneyAvailabilityTask(remoteLoader);
  }
}
