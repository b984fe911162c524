/*
 * Supplies a Context by asking the activity provider for the current activity on each get() and
 * passing it to the module's provideContext. The static proxy wraps that call in
 * checkNotNullFromProvides, so a null from the module fails at injection time with an exception
 * instead of reaching the injected class.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityContextFactory<T extends Activity> implements Factory<Context> {
  private final ActivityModule<T> module;

  private final Provider<T> activityProvider;

  private ActivityContextFactory(ActivityModule<T> module, Provider<T> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, activityProvider.get());
  }

  public static <T extends Activity> ActivityContextFactory<T> create(ActivityModule<T> module,
      Provider<T> activityProvider) {
    return new ActivityContextFactory<T>(module, activityProvider);
  }

  public static <T extends Activity> Context proxyProvideContext(ActivityModule<T> instance,
      T activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(activity));
  }
}
