/*
 * Builds AdditionalServicesChangesPresenter instances from fourteen providers. create stores the
 * providers. Each get() call then pulls one value from every provider and passes twelve of them by
 * position to the presenter's constructor through newInstance. It then sets analytics and language
 * on the finished presenter through PresenterInjector. The presenter's constructor therefore runs
 * before analytics or language are set. Calling newInstance directly yields a presenter with only
 * the twelve constructor dependencies.
 */
package app.injection2;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.booking.payment.GetSummaryAdditionalServicesChangesUseCase;
import app.language.LanguageProvider;
import app.tasks.BookingTrackingTask;
import app.tracking.AnalyticsTracker;

import additionalservices.AddAdditionalServiceUseCase;
import additionalservices.DeleteAdditionalServiceUseCase;
import additionalservices.GetAdditionalServicesChangesUseCase;
import additionalservices.SetAdditionalServicesChangesUseCase;
import additionalservices.SetTokenPaymentUseCase;

import mappers.AdditionalServiceViewMapper;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesPresenter;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

public final class AdditionalServicesChangesPresenter_Factory implements Factory<AdditionalServicesChangesPresenter> {
  /**
   * Providers are matched to presenter parameters by type and argument position, not by field
   * name; this one supplies the AppViewInjector passed first to the constructor.
   */
  private final Provider<AppViewInjector> baseAdapterProvider;

  private final Provider<JobInvoker> filterProvider;

  private final Provider<EventJobExecution> serviceProvider;

  private final Provider<GetAdditionalServicesChangesUseCase> pricingProvider;

  private final Provider<SetTokenPaymentUseCase> journeyRepositoryProvider;

  private final Provider<AdditionalServiceViewMapper> dateFormatterProvider;

  private final Provider<CancelRequestCallable> cancelModelProvider;

  private final Provider<BookingTrackingTask> seatProvider;

  private final Provider<AddAdditionalServiceUseCase> resourceProvider;

  private final Provider<SetAdditionalServicesChangesUseCase> navigatorProvider;

  private final Provider<DeleteAdditionalServiceUseCase> analyticsProvider;

  private final Provider<GetSummaryAdditionalServicesChangesUseCase> interactorProvider;

  /**
   * Supplies the AnalyticsTracker given to PresenterInjector.setAnalytics after construction; it
   * is not a constructor argument.
   */
  private final Provider<AnalyticsTracker> dialogProvider;

  /**
   * Supplies the LanguageProvider given to PresenterInjector.setLanguage after construction; it is
   * not a constructor argument.
   */
  private final Provider<LanguageProvider> trackerProvider;

  /**
   * Private, so create is the only way to get a factory; it stores the providers and resolves none
   * of them until get() runs.
   */
  private AdditionalServicesChangesPresenter_Factory(Provider<AppViewInjector> baseAdapterProvider,
      Provider<JobInvoker> filterProvider, Provider<EventJobExecution> serviceProvider,
      Provider<GetAdditionalServicesChangesUseCase> pricingProvider,
      Provider<SetTokenPaymentUseCase> journeyRepositoryProvider,
      Provider<AdditionalServiceViewMapper> dateFormatterProvider,
      Provider<CancelRequestCallable> cancelModelProvider, Provider<BookingTrackingTask> seatProvider,
      Provider<AddAdditionalServiceUseCase> resourceProvider,
      Provider<SetAdditionalServicesChangesUseCase> navigatorProvider,
      Provider<DeleteAdditionalServiceUseCase> analyticsProvider,
      Provider<GetSummaryAdditionalServicesChangesUseCase> interactorProvider,
      Provider<AnalyticsTracker> dialogProvider, Provider<LanguageProvider> trackerProvider) {
    this.baseAdapterProvider = baseAdapterProvider;
    this.filterProvider = filterProvider;
    this.serviceProvider = serviceProvider;
    this.pricingProvider = pricingProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.cancelModelProvider = cancelModelProvider;
    this.seatProvider = seatProvider;
    this.resourceProvider = resourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
    this.dialogProvider = dialogProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AdditionalServicesChangesPresenter get() {
    // newInstance calls new every time, so each get() returns a fresh presenter; whether its
    // dependencies are shared depends on what each provider returns.
    AdditionalServicesChangesPresenter instance = newInstance(baseAdapterProvider.get(), filterProvider.get(), serviceProvider.get(), pricingProvider.get(), journeyRepositoryProvider.get(), dateFormatterProvider.get(), cancelModelProvider.get(), seatProvider.get(), resourceProvider.get(), navigatorProvider.get(), analyticsProvider.get(), interactorProvider.get());
    // Both setter injections need the constructed instance, so they must follow newInstance; both
    // run before the return, so callers of get() receive a presenter with analytics and language
    // already set.
    PresenterInjector.setAnalytics(instance, dialogProvider.get());
    PresenterInjector.setLanguage(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Arguments go straight to the private constructor in the same fourteen-position order; swapping
   * two providers of the same type would compile but wire them wrongly.
   */
  public static AdditionalServicesChangesPresenter_Factory create(
      Provider<AppViewInjector> baseAdapterProvider, Provider<JobInvoker> filterProvider,
      Provider<EventJobExecution> serviceProvider,
      Provider<GetAdditionalServicesChangesUseCase> pricingProvider,
      Provider<SetTokenPaymentUseCase> journeyRepositoryProvider,
      Provider<AdditionalServiceViewMapper> dateFormatterProvider,
      Provider<CancelRequestCallable> cancelModelProvider, Provider<BookingTrackingTask> seatProvider,
      Provider<AddAdditionalServiceUseCase> resourceProvider,
      Provider<SetAdditionalServicesChangesUseCase> navigatorProvider,
      Provider<DeleteAdditionalServiceUseCase> analyticsProvider,
      Provider<GetSummaryAdditionalServicesChangesUseCase> interactorProvider,
      Provider<AnalyticsTracker> dialogProvider, Provider<LanguageProvider> trackerProvider) {
    return new AdditionalServicesChangesPresenter_Factory(baseAdapterProvider, filterProvider, serviceProvider, pricingProvider, journeyRepositoryProvider, dateFormatterProvider, cancelModelProvider, seatProvider, resourceProvider, navigatorProvider, analyticsProvider, interactorProvider, dialogProvider, trackerProvider);
  }

  /**
   * Calls the constructor directly with the twelve arguments in the order shown and skips
   * PresenterInjector, so a presenter built here has neither tracker nor language provider set by
   * this code.
   */
  public static AdditionalServicesChangesPresenter newInstance(AppViewInjector baseAdapter,
      JobInvoker filter, EventJobExecution service,
      GetAdditionalServicesChangesUseCase pricing, SetTokenPaymentUseCase journeyRepository,
      AdditionalServiceViewMapper dateFormatter, CancelRequestCallable cancelModel,
      BookingTrackingTask seat, AddAdditionalServiceUseCase resource, SetAdditionalServicesChangesUseCase navigator,
      DeleteAdditionalServiceUseCase analytics,
      GetSummaryAdditionalServicesChangesUseCase interactor) {
    return new AdditionalServicesChangesPresenter(baseAdapter, filter, service, pricing, journeyRepository, dateFormatter, cancelModel, seat, resource, navigator, analytics, interactor);
  }
}
