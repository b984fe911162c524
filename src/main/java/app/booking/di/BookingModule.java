/*
 * Describes how the booking screen obtains its dependencies. Most methods return their argument
 * unchanged under an interface type, often the BookingActivity itself, while the rest construct a
 * new object from their parameters. Factory classes in this package call some of these methods
 * from get, feed them values read from providers and reject a null result with a
 * NullPointerException, so those methods must never return null.
 */
package app.booking.di;

import android.content.Context;

import adapters.VisitableAdapter;
import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsTrackerImpl;
import dynamicreviews.AuthService;
import app.callbacks.Availability;
import tracking.CancelRepository;
import ticketdata.CancelInteractor;
import app.cancel.mappers.CancellationMapper;
import tickets.data.CancelService;
import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;
import app.di.purchase.FrecuencyPassengerRepository;
import app.di2.ActivityModule;
import app.features.FeaturesDataSource;
import app.features.FeaturesRepository;
import app.journey.data.JourneyRepositoryImpl;
import app.journeys.repository.JourneyRepository;
import app.journey2.BookingRepository;
import app.journeys.data.CachedJourneyRepository;
import app.mapper2.BookingItemMapper;
import app.notification.factories.GatewayRepository;
import app.passengers.data.ItineraryRepository;
import app.passengers.domain.PassengerFrequencyService;
import app.passengers.sources.ItinerarySource;
import app.passes.factory.StationViewTypeFactory;
import app.payment.repository.PaymentMethodsRepository;
import app.promocode.PromotionalCodePresenter;
import app.providers.QuickJourneyRepositoryImpl;
import app.quickbuy.QuickBuyRepository;
import app.search.SearchTravelStore;
import app.session.SessionRepository;
import app.ticket.navigation.PassView;
import app.ticket.navigation.RegisterNavigator;
import app.ticket.navigation.SearchNavigator;
import app.ticket.navigation.UniqueTicketView;
import app.ticket.navigation.UrlNavigator;
import app.tracking.AnalyticsTracker;
import app.travel.factory.TravelModelFactory;
import app.obtaren.di.TypePassengerAdapterDelegate;
import app.wallet.CalendarPermissionChecker;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;
import com.daltetra.alsa.modules.reviews.presentation.ReviewsDialog;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

import login.repository.LoginRepositoryImpl;

public class BookingModule extends ActivityModule<BookingActivity> {

  /**
   * View binder
   */
  PassView provideBookingView(BookingActivity activity) {
    // The PassView is the activity object itself, not a separate wrapper.
    return activity;
  }

  /**
   * Returns the QuickJourneyRepositoryImpl argument unchanged, typed as QuickBuyRepository.
   */
  public QuickBuyRepository bindLanguageRepository(QuickJourneyRepositoryImpl paymentMethodsRepository) {
    return paymentMethodsRepository;
  }

  /**
   * Returns the GatewayRepository argument unchanged, typed as PaymentMethodsRepository.
   */
  public PaymentMethodsRepository bindSharedPreferences(GatewayRepository paymentMethodsRepository) {
    return paymentMethodsRepository;
  }

  /**
   * Provide a navigator for this view
   */
  UrlNavigator bindBookingNavigator(BookingActivity activity) {
    // Same BookingActivity instance, now as UrlNavigator; the next two methods return it as
    // UniqueTicketView and SearchNavigator.
    return activity;
  }

  UniqueTicketView bindInfoSearch(BookingActivity activity) {
    return activity;
  }

  SearchNavigator bindViewState(BookingActivity activity) {
    return activity;
  }

  public TravelModelFactory provideTariffSelector() {
    // Builds a new TravelModelFactory on every call, as CancellationMapper and BookingItemMapper
    // below also do.
    return new TravelModelFactory();
  }
  /**
   * Cancel repository
   */
  public CancelRepository bindCancelRepository(repository.BookingRepository bookingRepository) {
    // Unlike the pass-through bindings around it, this wraps the repository.BookingRepository in a
    // new CancelRepository; that type differs from the app.journey2 BookingRepository returned by
    // bindCabinRepository.
    return new CancelRepository(bookingRepository);
  }

  public CancellationMapper provideCancelPresenter() {
    return new CancellationMapper();
  }

  SearchTravelStore bindSeatMap(app.stations.data.SearchTravelStore seatMapRepository) {
    // Takes app.stations.data.SearchTravelStore and returns it as the imported
    // app.search.SearchTravelStore, a different type with the same simple name.
    return seatMapRepository;
  }

  public BookingRepository bindCabinRepository(CachedJourneyRepository cabinRepository) {
    // CabinRepositoryFactory calls this and exposes the CachedJourneyRepository as the
    // app.journey2 BookingRepository.
    return cabinRepository;
  }

  /**
   * Returns the passenger types source backed by ItineraryRepository.
   */
  public ItinerarySource bindPriceFormatter(
      ItineraryRepository priceFormatterRepository) {
    return priceFormatterRepository;
  }

  public ContentsDomainRepository bindPricesRepository(ContentsRepository pricesRepository) {
    // From here through bindRatingRepository each method returns its argument unchanged, so a
    // replacement parameter type must still be assignable to the declared return type.
    return pricesRepository;
  }

  public PassengerFrequencyService bindCouponsRepository(
      FrecuencyPassengerRepository couponsRepository) {
    return couponsRepository;
  }

  public JourneyRepository provideBookingPresenter(JourneyRepositoryImpl bookingRepository) {
    return bookingRepository;
  }

  public SessionRepository bindWalletRepository(LoginRepositoryImpl bookingRepository) {
    return bookingRepository;
  }

  public CancelInteractor bindRatingRepository(CancelService ratingRepository) {
    return ratingRepository;
  }

  /**
   * Navigator
   */
  RegisterNavigator bindBookingContract(BookingActivity bookingActivity) {
    // Because five methods return the activity as PassView, UrlNavigator, UniqueTicketView,
    // SearchNavigator and this RegisterNavigator, BookingActivity must implement all five for this
    // class to compile.
    return bookingActivity;
  }

  public Availability provideValidator(CalendarPermissionChecker validator) {
    // Returns the CalendarPermissionChecker unchanged as Availability.
    return validator;
  }

  /**
   * Analytics
   */
  AnalyticsTrackerImpl provideAnalyticsTracker(AnalyticsClient analyticsClient) {
    // AnalyticsTrackerFactory calls this, so every get on that factory yields a new tracker around
    // the supplied client.
    return new AnalyticsTrackerImpl(analyticsClient);
  }

  public BookingItemMapper provideDefaultBookingPresenter() {
    return new BookingItemMapper();
  }

  public VisitableAdapter provideSearchModel(StationViewTypeFactory travelAdapterFactory) {
    // Each call wraps the StationViewTypeFactory in a separate VisitableAdapter.
    return new VisitableAdapter(travelAdapterFactory);
  }

  /**
   * Provides a modal dialog for promotional code
   */
  public PromotionalCodeModalDialog providePromotionalCodeDialog(Context context,
      PromotionalCodePresenter presenter) {
    // Context and presenter go straight to the constructor; a new dialog is built per call.
    return new PromotionalCodeModalDialog(context, presenter);
  }

  public TypesPassengerSelectorModal provideTypesPassengerSelectorModal(
      Context context, TypesPassengerSelectorPresenter typesPassengerSelectorPresenter,
      TypePassengerAdapterDelegate typePassengerAdapterDelegate,
      OneButtonDialog oneButtonDialog) {

    // All four arguments reach the modal constructor in the order received.
    return new TypesPassengerSelectorModal(context, typesPassengerSelectorPresenter,
        typePassengerAdapterDelegate, oneButtonDialog);
  }

  FeaturesRepository provideFeaturesRepository(
      FeaturesDataSource featureDataSource) {
    // FeaturesRepositoryFactory calls this and rejects a null result.
    return new FeaturesRepository(featureDataSource);
  }

  public ReviewsDialog provideReviewsDialog(Context context,
      Navigator navigator, AuthService bookingInteractor, AnalyticsTracker analyticsTracker) {
    // ReviewsDialogFactory calls this; the AuthService parameter fills the dialog's third
    // constructor slot.
    return new ReviewsDialog(context, navigator, bookingInteractor, analyticsTracker);
  }
}
