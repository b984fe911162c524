/*
 * Creates TermsPromotionsDialog objects from three providers: a Context, a Navigator and an
 * AnalyticsTracker. create stores the providers, and get() reads each once and passes the values
 * to the static provide, which callers already holding the three values can use directly.
 */
package app.booking.jalravik;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import app.tracking.AnalyticsTracker;
import com.daltetra.alsa.app.presentation.Navigator;

/**
 * Each get() builds a fresh TermsPromotionsDialog. The field named dataSource holds the analytics
 * tracker.
 */
public final class TermsPromotionsDialogFactory implements Factory<TermsPromotionsDialog> {
  private final Provider<Context> context;

  private final Provider<Navigator> presenter;

  private final Provider<AnalyticsTracker> dataSource;

  /**
   * Private, so instances come only from create, with all three providers set together.
   */
  private TermsPromotionsDialogFactory(
      Provider<Context> context,
      Provider<Navigator> presenter,
      Provider<AnalyticsTracker> dataSource) {
    this.context = context;
    this.presenter = presenter;
    this.dataSource = dataSource;
  }

  @Override
  public TermsPromotionsDialog get() {
    // Java evaluates the arguments left to right, so the providers are read context first, then
    // navigator, then tracker, and any side effects of their get() calls happen in that order.
    return provide(context.get(), presenter.get(), dataSource.get());
  }

  public static TermsPromotionsDialogFactory create(
      Provider<Context> context,
      Provider<Navigator> presenter,
      Provider<AnalyticsTracker> dataSource) {
    return new TermsPromotionsDialogFactory(context, presenter, dataSource);
  }

  /**
   * Arguments go to the dialog in the order context, navigator, tracker.
   */
  public static TermsPromotionsDialog provide(Context context, Navigator presenter, AnalyticsTracker dataSource) {
    return new TermsPromotionsDialog(context, presenter, dataSource);
  }
}
