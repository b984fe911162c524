/*
 * Supplies SeatActions by fetching the AdditionalServicesActivity and returning it through
 * provideFlow, with a null check. ProvideActivityViewFactory, ProvideNavigatorFactory and
 * ProvideTrackerFactory follow the same activity pattern, each mapping the activity to a different
 * interface.
 */
package additionalservices.di;

import app.callbacks2.SeatActions;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideFlowFactory implements Factory<SeatActions> {
  private final AdditionalServicesModule module;

  private final Provider<AdditionalServicesActivity> activityProvider;

  private ProvideFlowFactory(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideFlowFactory create(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    return new ProvideFlowFactory(module, activityProvider);
  }

  public static SeatActions proxyProvideFlow(AdditionalServicesModule instance,
      AdditionalServicesActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlow(activity));
  }

  @Override
  public SeatActions get() {
    // The activity is requested from the Provider at call time, not when the factory is created.
    return proxyProvideFlow(module, activityProvider.get());
  }
}
