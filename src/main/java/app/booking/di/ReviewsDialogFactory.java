/*
 * Dagger factory that assembles a ReviewsDialog: get reads a Context, Navigator, AuthService and
 * AnalyticsTracker from four providers and hands them, with the module, to provideInstance, which
 * calls BookingModule.provideReviewsDialog and rejects a null result. The module and providers are
 * final and set once through create.
 */
package app.booking.di;

import android.content.Context;

import dynamicreviews.AuthService;
import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.reviews.presentation.ReviewsDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewsDialogFactory implements Factory<ReviewsDialog> {
  private final BookingModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Navigator> navigatorProvider;
  /**
   * Supplies the AuthService passed as the dialog's third constructor argument.
   */
  private final Provider<AuthService> bookingInteractorProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private ReviewsDialogFactory(BookingModule module,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthService> bookingInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static ReviewsDialogFactory create(BookingModule module,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthService> bookingInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ReviewsDialogFactory(module, contextProvider, navigatorProvider,
        bookingInteractorProvider, analyticsTrackerProvider);
  }

  public static ReviewsDialog provideInstance(BookingModule module,
      Context context, Navigator navigator, AuthService bookingInteractor,
      AnalyticsTracker analyticsTracker) {
    // provideReviewsDialog constructs a new dialog every time, so the null check never throws and
    // each call returns a distinct dialog.
    return Preconditions.checkNotNullFromProvides(module.provideReviewsDialog(context, navigator, bookingInteractor,
        analyticsTracker));
  }

  @Override
  public ReviewsDialog get() {
    // Java evaluates these arguments left to right, so the providers are read in the order
    // context, navigator, AuthService, tracker on every call.
    return provideInstance(module, contextProvider.get(), navigatorProvider.get(),
        bookingInteractorProvider.get(), analyticsTrackerProvider.get());
  }
}
