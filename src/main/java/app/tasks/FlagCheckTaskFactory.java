/*
 * Dagger factory for FlagCheckTask. create wraps the provider, and get() fetches an Availability
 * on every call and builds a new task through newInstance, which callers can also use directly.
 */
package app.tasks;

import app.callbacks.Availability;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlagCheckTaskFactory implements Factory<FlagCheckTask> {
  private final Provider<Availability> provider;

  private FlagCheckTaskFactory(Provider<Availability> provider) {
    this.provider = provider;
  }

  public static FlagCheckTaskFactory create(Provider<Availability> provider) {
    return new FlagCheckTaskFactory(provider);
  }

  public static FlagCheckTask newInstance(Availability checker) {
    return new FlagCheckTask(checker);
  }

  @Override
  public FlagCheckTask get() {
    return newInstance(provider.get());
  }
}
