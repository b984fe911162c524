/*
 * Supplies ReturnJourneyActivityView by fetching the ReturnJourneyActivity from its provider and
 * passing it through ReturnJourneyModule.provideReturnJourneyScreen, which returns the activity
 * itself.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity;

import app.di.dialogs.ReturnJourneyActivityView;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class ReturnJourneyScreenFactory implements Factory<ReturnJourneyActivityView> {
  private final ReturnJourneyModule module;

  /**
   * Source of the activity, read once per get() call.
   */
  private final Provider<ReturnJourneyActivity> provider;

  private ReturnJourneyScreenFactory(ReturnJourneyModule module,
      Provider<ReturnJourneyActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReturnJourneyScreenFactory create(ReturnJourneyModule module,
      Provider<ReturnJourneyActivity> provider) {
    return new ReturnJourneyScreenFactory(module, provider);
  }

  public static ReturnJourneyActivityView newInstance(ReturnJourneyModule module,
      ReturnJourneyActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideReturnJourneyScreen(activity));
  }

  @Override
  public ReturnJourneyActivityView get() {
    return newInstance(module, provider.get());
  }
}
