package app.booking.jalravik;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import app.tracking.AnalyticsTracker;
import com.daltetra.alsa.app.presentation.Navigator;

/**
 * Each get() builds a fresh TermsPromotionsDialog. The field named dataSource holds the analytics
 * tracker.
 */
public final class ContextPresenterFactory implements d_2<TermsPromotionsDialog> {
  private final g_2<Context> context;

  private final g_2<Navigator> presenter;

  private final g_2<AnalyticsTracker> dataSource;

  private ContextPresenterFactory(
      g_2<Context> context,
      g_2<Navigator> presenter,
      g_2<AnalyticsTracker> dataSource) {
    this.context = context;
    this.presenter = presenter;
    this.dataSource = dataSource;
  }

  @Override
  public TermsPromotionsDialog get() {
    return provide(context.get(), presenter.get(), dataSource.get());
  }

  public static ContextPresenterFactory create(
      g_2<Context> context,
      g_2<Navigator> presenter,
      g_2<AnalyticsTracker> dataSource) {
    return new ContextPresenterFactory(context, presenter, dataSource);
  }

  /**
   * Arguments go to the dialog in the order context, navigator, tracker.
   */
  public static TermsPromotionsDialog provide(Context context, Navigator presenter, AnalyticsTracker dataSource) {
    return new TermsPromotionsDialog(context, presenter, dataSource);
  }
}
