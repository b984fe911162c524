/*
 * Builds InstertitialDialog objects from a context provider and an analytics tracker provider. get
 * resolves both providers each time and returns a new dialog, so no dialog is shared between
 * calls. newInstance does the same from dependencies that are already at hand.
 */
package contents.di;

import android.content.Context;

import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.modules.contents.presentation.dialogs.InstertitialDialog;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstertitialDialogFactory implements Factory<InstertitialDialog> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the analytics tracker, despite its field name; the tracker is passed as the dialog's
   * second constructor argument.
   */
  private final Provider<AnalyticsTracker> presenterProvider;

  private InstertitialDialogFactory(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InstertitialDialog get() {
    return newInstance(contextProvider.get(), presenterProvider.get());
  }

  public static InstertitialDialogFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> presenterProvider) {
    return new InstertitialDialogFactory(contextProvider, presenterProvider);
  }

  public static InstertitialDialog newInstance(Context context, AnalyticsTracker presenter) {
    return new InstertitialDialog(context, presenter);
  }
}
