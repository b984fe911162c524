/*
 * Supplies the Dismissable for the additional-services screen. It fetches the activity from its
 * Provider and passes it through AdditionalServicesModule.provideActivityView, which returns the
 * activity itself. The constructor is private, so create is the public way to obtain an instance.
 */
package additionalservices.di;

import app.callbacks2.Dismissable;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideActivityViewFactory implements Factory<Dismissable> {
  private final AdditionalServicesModule module;

  private final Provider<AdditionalServicesActivity> activityProvider;

  private ProvideActivityViewFactory(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideActivityViewFactory create(AdditionalServicesModule module,
      Provider<AdditionalServicesActivity> activityProvider) {
    return new ProvideActivityViewFactory(module, activityProvider);
  }

  /**
   * Lets callers that already hold an activity skip the Provider. A null result from the module
   * throws NullPointerException.
   */
  public static Dismissable proxyProvideActivityView(AdditionalServicesModule instance,
      AdditionalServicesActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityView(activity));
  }

  @Override
  public Dismissable get() {
    return proxyProvideActivityView(module, activityProvider.get());
  }
}
