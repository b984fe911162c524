/*
 * Provides PassengerActions by taking the AdditionalServicesActivity from its Provider and
 * returning it through provideTracker, so passenger callbacks reach the activity object itself. A
 * null result throws NullPointerException.
 */
package additionalservices.di;

import app.callbacks2.PassengerActions;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideTrackerFactory implements Factory<PassengerActions> {
  private final AdditionalServicesModule module;

  /**
   * Read on each get, like the activity Providers of the other activity-backed factories.
   */
  private final Provider<AdditionalServicesActivity> activityProvider;

  private ProvideTrackerFactory(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideTrackerFactory create(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    return new ProvideTrackerFactory(module, activityProvider);
  }

  /**
   * Static form for callers that already hold the activity.
   */
  public static PassengerActions proxyProvideTracker(AdditionalServicesModule instance,
      AdditionalServicesActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(activity));
  }

  @Override
  public PassengerActions get() {
    return proxyProvideTracker(module, activityProvider.get());
  }
}
