/*
 * Provides TicketActions by reading the AdditionalServicesActivity from its Provider and handing
 * it to provideNavigator, which returns that same activity. TicketActions calls therefore land on
 * whatever activity object the Provider returns.
 */
package additionalservices.di;

import app.callbacks2.TicketActions;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideNavigatorFactory implements Factory<TicketActions> {
  private final AdditionalServicesModule module;

  private final Provider<AdditionalServicesActivity> activityProvider;

  private ProvideNavigatorFactory(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideNavigatorFactory create(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    return new ProvideNavigatorFactory(module, activityProvider);
  }

  /**
   * Static variant for callers that already have the activity; checkNotNullFromProvides throws if
   * the module returns null.
   */
  public static TicketActions proxyProvideNavigator(AdditionalServicesModule instance,
      AdditionalServicesActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
  }

  @Override
  public TicketActions get() {
    return proxyProvideNavigator(module, activityProvider.get());
  }
}
