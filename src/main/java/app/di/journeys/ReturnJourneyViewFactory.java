/*
 * Supplies OpenReturnJourneyView for the return screen. get() fetches the ReturnJourneyActivity,
 * and ReturnJourneyModule.provideReturnJourneyView returns that activity under the view type, so
 * it matches what ReturnJourneyScreenFactory hands out when both providers yield the same
 * activity.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity;

import app.di.dialogs.OpenReturnJourneyView;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ReturnJourneyViewFactory implements Factory<OpenReturnJourneyView> {
  private final ReturnJourneyModule module;

  private final Provider<ReturnJourneyActivity> provider;

  private ReturnJourneyViewFactory(ReturnJourneyModule module,
      Provider<ReturnJourneyActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReturnJourneyViewFactory create(ReturnJourneyModule module,
      Provider<ReturnJourneyActivity> provider) {
    return new ReturnJourneyViewFactory(module, provider);
  }

  public static OpenReturnJourneyView newInstance(ReturnJourneyModule module,
      ReturnJourneyActivity activity) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideReturnJourneyView(activity));
  }

  @Override
  public OpenReturnJourneyView get() {
    return newInstance(module, provider.get());
  }
}
