package app.booking.di;

import android.content.Context;

import dynamicreviews.AuthService;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.reviews.presentation.ReviewsDialog;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies ReviewsDialog built from four dependencies. provideReviewsDialog calls new, so get()
 * never hands back an earlier dialog.
 */
public final class ReviewsDialogFactory implements d_2<ReviewsDialog> {
  private final BookingModule module;
  private final g_2<Context> contextProvider;
  private final g_2<Navigator> navigatorProvider;
  private final g_2<AuthService> bookingInteractorProvider;
  private final g_2<AnalyticsTracker> analyticsTrackerProvider;

  private ReviewsDialogFactory(BookingModule module,
      g_2<Context> contextProvider,
      g_2<Navigator> navigatorProvider,
      g_2<AuthService> bookingInteractorProvider,
      g_2<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static ReviewsDialogFactory create(BookingModule module,
      g_2<Context> contextProvider,
      g_2<Navigator> navigatorProvider,
      g_2<AuthService> bookingInteractorProvider,
      g_2<AnalyticsTracker> analyticsTrackerProvider) {
    return new ReviewsDialogFactory(module, contextProvider, navigatorProvider,
        bookingInteractorProvider, analyticsTrackerProvider);
  }

  public static ReviewsDialog provideInstance(BookingModule module,
      Context context, Navigator navigator, AuthService bookingInteractor,
      AnalyticsTracker analyticsTracker) {
    return f_2.e(module.provideReviewsDialog(context, navigator, bookingInteractor,
        analyticsTracker));
  }

  @Override
  public ReviewsDialog get() {
    // Arguments must follow provideReviewsDialog's order: context, navigator, AuthService,
    // tracker. The four types differ, so a swap fails to compile. Every provider is queried on
    // each call.
    return provideInstance(module, contextProvider.get(), navigatorProvider.get(),
        bookingInteractorProvider.get(), analyticsTrackerProvider.get());
  }
}
