package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

import com.daltetra.alsa.app.AlsaApplication;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.NavigatorProvider;
import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.app.presentation.facebook.FacebookHelper;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.app.presentation.base.BaseActivity2;
import com.daltetra.alsa.app.presentation.base.BaseActivityInjector;
import com.daltetra.alsa.app.presentation.base.DetailsActivityInjector;
import com.daltetra.alsa.app.presentation.widgets.notifications.views.NotificationDialog;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity_MembersInjector;
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.login.presentation.BondsLoginFormActivity;
import com.daltetra.alsa.modules.login.presentation.BusplusLoginFormActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.login.presentation.LoginFormActivity;
import com.daltetra.alsa.modules.login.presentation.LoginFormActivityInjector;
import com.daltetra.alsa.modules.login.presentation.LoginFormPresenterFactory;
import com.daltetra.alsa.modules.login.presentation.TicketLoginFormActivity;
import com.daltetra.alsa.modules.login.presentation.WelcomeLoginFormActivity;
import com.daltetra.alsa.modules.login.presentation.form.LoginWrapperFormPresenter;
import com.daltetra.alsa.modules.login.presentation.form.LoginWrapperFormView;
import com.daltetra.alsa.modules.login.presentation.form.LoginWrapperFormViewFactory;
import com.daltetra.alsa.modules.login.presentation.form.LoginWrapperFormViewInjector;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivity;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryActivityInjector;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryPresenter;
import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryPresenter_Factory;
import com.daltetra.alsa.modules.loginselector.presentation.LoginActivityInjector;
import com.daltetra.alsa.modules.loginselector.presentation.standard.StandardLoginActivity;
import com.daltetra.alsa.modules.loginselector.presentation.standard.StandardLoginActivityInjector;
import com.daltetra.alsa.modules.loginselector.presentation.standard.StandardLoginPresenter;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingInjector;
import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingActivity;
import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndCalendarBookingPresenterFactory;
import com.daltetra.alsa.modules.calendarbooking.presenter.end.EndPresenterInjector;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.notifications.views.NotificationDialogFactory;
import com.daltetra.alsa.modules.maintenance.presentation.MaintenanceActivity;
import com.daltetra.alsa.modules.onboarding.presentation.OnboardingActivity;
import com.daltetra.alsa.modules.onboarding.presentation.OnboardingPresenter;
import com.daltetra.alsa.modules.splash.presentation.SplashActivity;
import com.daltetra.alsa.modules.splash.presentation.SplashActivityInjector;
import com.daltetra.alsa.modules.splash.presentation.SplashPresenterFactory;
import com.daltetra.alsa.modules.update.domain.GetUpdateNewsUseCase;
import com.daltetra.alsa.modules.update.presentation.UpdateNewsActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationActivity;
import com.daltetra.alsa.modules.userProfile.webInformation.presentation.WebInformationToolbarBinder;
import com.daltetra.alsa.modules.wifi.presentation.WifiActivity;

import app.additionalservices.factory.CampaignLocalDataStore;
import app.apierror.ApiErrorMapperProvider;
import app.cache.CookieStore;
import app.cache.factory.PassengersNetServiceFactory;
import app.cache.token.TokenCacheRepository;
import app.cache.token.TokenCacheRepositoryFactory;
import app.batch.provider.ItemBatchProvider;
import app.data.config.ConfigApiServiceFactory;
import app.delegate.Delegate;
import app.delegate.DelegateFactory;
import app.di.purchase.FrecuencyPassengerRepositoryFactory;
import app.di.session.SessionAdapterFactory;
import app.di2.ActivityModule;
import app.di2.Api3BaseUrlFactory;
import app.di2.ContentApiFactory;
import app.di2.ApiModule;
import app.contents.ContentsNetService;
import app.contents.data.ContentsRepository;
import app.contents2.LoginContentFetcher;
import app.login.usecase.EmailLoginCallable;
import app.login.usecase.GoogleRegisterCallable;
import app.login.usecase.SavedLoginCallable;
import app.mapping2.CancelInfoMapper;
import app.provider.ContentsMapper;
import app.provider.InterstitialMapper;
import toolbar.AppToolbar;
import app.di.calendarbooking.EndCalendarBookingActivityInjector;
import app.di2.EndCalendarBookingActivitySubcomponent;
import app.di2.ProvideBookingServiceFactory;
import app.format.DateFormatterFactory;
import app.presentation.toolbar.CalendarToolbar;
import format.DatePatternsProvider;
import repository.TicketRepository;
import typeface.AppTypeface;
import app.di2.AppModule;
import app.di2.ExecutorModule;
import app.di2.ExecutorServiceFactory;
import app.di2.JobBuilderFactory;
import app.di2.AnalyticsTrackerFactory;
import app.di2.MaintenanceActivitySubcomponent;
import app.di2.OnboardingActivitySubcomponent;
import app.di2.ProvideAnalyticsTrackerFactory;
import app.di2.ProvideApiClientFactory;
import app.di2.ProvideApiRetrofitFactory;
import app.di2.ProvideApiServiceFactory;
import app.di2.ProvideApplicationStringFactory;
import app.di2.ProvideBlockingQueueFactory;
import app.di2.ProvideCacheFactory;
import app.di2.ProvideCacheStoreFactory;
import app.di2.ProvideContextFactory;
import app.di2.ProvideConverterFactory;
import app.di2.ProvideDateTimeServiceFactory;
import app.di2.ProvideGsonFactory;
import app.di2.ProvideJourneyLoaderFactory;
import app.di2.ProvideJourneyRepositoryFactory;
import app.di2.ProvideLocalStoreFactory;
import app.di2.ProvideRepositoryFactory;
import app.di2.ProvideSecondApplicationStringFactory;
import app.di2.ProvideSettingsSourceFactory;
import app.di2.ProvideStringFactory;
import app.di2.ProvideThirdApplicationStringFactory;
import app.di2.ProvideViewInjectorFactory;
import app.di2.LoadingViewFactory;
import app.di2.WebInformationActivitySubcomponent;
import app.di2.ItineraryActivitySubcomponent;
import app.di2.WifiActivitySubcomponent;
import app.factories.AppConfigRepository;
import app.factories.AppConfigRepositoryFactory;
import app.factory.BenefitsConfigMapperProvider;
import app.factory.ConfigMapperProvider;
import app.factory.ExtraMapperProvider;
import app.factory.MaintenanceMapperProvider;
import app.factory.PartnersMapperProvider;
import app.factory.ResponseMapperProvider;
import app.factory.UniqueTicketMapperProvider;
import app.factory.YoungDiscountMapperProvider;
import app.factory2.ClientFactoryProvider;
import app.loading.LoadingDialogFactory;
import app.login.mapping.UserLoginMapperProvider;
import app.login.service.LoginServiceFactory;
import app.login.usecase.SessionLoginCallableFactory;
import app.maintenance.di.MaintenanceModule;
import app.booking.di.BookingModule;
import app.network.auth.AuthHeaderInterceptor;
import app.network.auth.TokenInterceptor;
import app.notification.booking.BookingNotificationScheduler;
import app.passengers.store.PassengerStoreFactory;
import app.presentation.notifications.ErrorHandler;
import app.presentation.toolbar.AppToolbar3;
import app.presentation.update.UpdateNewsModule;
import app.tracking.AnalyticsTracker;
import app.update.data.UpdateNewsDataRepository;
import app.user.mapping.UserMapperFactory;
import app.wifi.WifiPresenterProvider;
import cache.session.SessionCacheFactory;
import campaign.data.LocalCampaignRepository;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import deeplink.DeepLinkParserFactory;
import device.DeviceInfo;
import favourites.FavouriteStore;
import login.repository.LoginRepositoryFactory;
import login.repository.LoginRepositoryImpl;
import modules.tracking.ScreenTrackerFactory;
import settings.SettingsProvider;
import storage.TokenStorage;
import sync.ConfigSource;
import sync.SyncCallableFactory;
import token.TokenSource;
import toolbars.MainToolbar;
import toolbars.TitleToolbar;

/**
 * Joins the modules, factories and injectors of the project the way Dagger's generated component
 * would: one instance per process for the application-wide bindings, and one subcomponent per
 * screen, created by the DispatchingAndroidInjector when AndroidInjection.inject runs.
 */
public final class DaggerAppComponent implements AppComponent {

    private final AppModule appModule = new AppModule();
    private final ApiModule apiModule = new ApiModule();
    private final ExecutorModule executorModule = new ExecutorModule();

    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<app.json.JsonConverter> jsonConverterProvider;
    private final Provider<app.cache.Cache> cacheProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<BookingNotificationScheduler> bookingNotificationProvider;
    private final Provider<settings.SettingsSource> settingsSourceProvider;
    private final Provider<TokenCacheRepository> tokenCacheProvider;
    private final Provider<Delegate> delegateProvider;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private final Provider<retrofit2.Retrofit> retrofitProvider;
    private final Provider<com.daltetra.alsa.app.data.api.AlsaApiService> alsaApiProvider;
    private final Provider<com.daltetra.alsa.app.data.api.ContentApi> contentApiProvider;
    private final Provider<app.apierror.ApiErrorMapper> apiErrorMapperProvider;
    private final Provider<LoginRepositoryImpl> loginRepositoryProvider;
    private final Provider<AppConfigRepository> appConfigRepositoryProvider;
    private final Provider<app.di.purchase.FrecuencyPassengerRepository> frecuencyPassengerProvider;
    private final Provider<jobs.JobInvoker> jobInvokerProvider;
    private final Provider<executor.TaskExecutor> taskExecutorProvider;
    private final Provider<injection.AppViewInjector> appViewInjectorProvider;
    private final Provider<datetime.DateTimeService> dateTimeServiceProvider;
    private final Provider<app.language.LanguageProvider> languageProvider;
    private final Provider<Navigator> navigatorProvider = NavigatorProvider.getInstance()::get;
    /** The journeys found by the searches, kept in memory while the app runs (JourneyCache reads them back untyped). */
    private final Provider<app.journeys.cache.JourneyCache> journeyCacheProvider =
            single(() -> new app.journeys.cache.JourneyCache(appModule.provideThrottler()));

    private DaggerAppComponent(Application application) {
        this.applicationProvider = () -> application;
        this.contextProvider = single(ProvideContextFactory.create(appModule, applicationProvider));
        this.gsonProvider = single(ProvideGsonFactory.create(appModule));
        this.jsonConverterProvider = single(ProvideCacheStoreFactory.create(appModule, gsonProvider));
        this.cacheProvider = single(ProvideLocalStoreFactory.create(appModule, contextProvider, jsonConverterProvider));
        this.analyticsProvider = single(AnalyticsTrackerFactory.create(appModule, contextProvider));
        this.bookingNotificationProvider = single(() -> appModule.provideLocationProvider(contextProvider.get()));
        this.languageProvider = single(ProvideAnalyticsTrackerFactory.create(appModule));
        this.dateTimeServiceProvider = single(ProvideDateTimeServiceFactory.create(appModule, JobBuilderFactory.create(appModule)));
        this.appViewInjectorProvider = single(ProvideViewInjectorFactory.create(appModule));
        this.taskExecutorProvider = single(appModule::provideRouter);
        this.jobInvokerProvider = single(ProvideJourneyRepositoryFactory.create(appModule,
                single(ExecutorServiceFactory.create(executorModule, appModule::provideThreadFactory,
                        ProvideBlockingQueueFactory.create(appModule))),
                single(ProvideJourneyLoaderFactory.create(appModule))));

        // Local storage of the session
        Provider<SettingsProvider> settingsProvider = single(SettingsProvider::new);
        this.settingsSourceProvider = ProvideSettingsSourceFactory.create(appModule, settingsProvider);
        this.tokenCacheProvider = single(TokenCacheRepositoryFactory.create(single(ProvideCacheFactory.create(appModule)), settingsSourceProvider));
        this.delegateProvider = single(DelegateFactory.of(tokenCacheProvider::get));

        // Network
        Provider<AuthHeaderInterceptor> authHeaderProvider = () -> new AuthHeaderInterceptor(
                appModule.provideAppPackageInfo(contextProvider.get()), delegateProvider.get(),
                new DeviceInfo(contextProvider.get()), appModule.provideSdkVersion());
        Provider<TokenInterceptor> tokenInterceptorProvider = () -> new TokenInterceptor(delegateProvider.get());
        Provider<CookieStore> cookieStoreProvider = single(CookieStore::new);
        this.okHttpClientProvider = single(ProvideRepositoryFactory.create(apiModule,
                ProvideApiServiceFactory.create(apiModule, applicationProvider,
                        ProvideApplicationStringFactory.create(apiModule, applicationProvider),
                        ProvideSecondApplicationStringFactory.create(apiModule, applicationProvider),
                        ProvideThirdApplicationStringFactory.create(apiModule, applicationProvider)),
                ProvideConverterFactory.create(apiModule, settingsSourceProvider),
                authHeaderProvider, tokenInterceptorProvider, cookieStoreProvider));
        this.retrofitProvider = single(ProvideApiRetrofitFactory.create(apiModule, gsonProvider,
                okHttpClientProvider, ProvideStringFactory.create(apiModule)));
        this.alsaApiProvider = single(ProvideApiClientFactory.create(apiModule, retrofitProvider));
        this.apiErrorMapperProvider = single(ApiErrorMapperProvider::create);
        this.contentApiProvider = single(ContentApiFactory.create(apiModule, gsonProvider,
                ProvideConverterFactory.create(apiModule, settingsSourceProvider), Api3BaseUrlFactory.create(apiModule)));

        // Session and configuration repositories
        this.loginRepositoryProvider = single(LoginRepositoryFactory.create(
                SessionCacheFactory.create(cacheProvider),
                LoginServiceFactory.create(apiErrorMapperProvider, alsaApiProvider, UserLoginMapperProvider::newInstance),
                UserMapperFactory::newMapper,
                () -> new TokenStorage(tokenCacheProvider.get()),
                tokenCacheProvider));
        this.appConfigRepositoryProvider = single(AppConfigRepositoryFactory.create(
                ClientFactoryProvider::newInstance,
                SessionAdapterFactory.create(ScreenTrackerFactory.create(cacheProvider)::get)::get,
                ConfigApiServiceFactory.create(alsaApiProvider, apiErrorMapperProvider,
                        ConfigMapperProvider::newInstance, ResponseMapperProvider::newInstance,
                        YoungDiscountMapperProvider::newInstance, MaintenanceMapperProvider::newInstance,
                        PartnersMapperProvider::newInstance, ExtraMapperProvider::newInstance,
                        UniqueTicketMapperProvider::newInstance, BenefitsConfigMapperProvider::newInstance)::get));
        this.frecuencyPassengerProvider = single(FrecuencyPassengerRepositoryFactory.create(
                PassengerStoreFactory.create(passengermappers.PassengerMapper::new)::get,
                PassengersNetServiceFactory.create(apiErrorMapperProvider::get, alsaApiProvider::get,
                        ItemBatchProvider.create(contextProvider::get)::get)::get));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * One provider that creates its instance on the first get() and returns it from then on.
     */
    private static <T> Provider<T> single(javax.inject.Provider<T> provider) {
        javax.inject.Provider<T> once = DoubleCheck.provider(provider);
        return once::get;
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
        factories.put(SplashActivity.class, () -> new SplashActivitySubcomponentFactory());
        factories.put(BookingActivity.class, () -> new BookingActivitySubcomponentFactory());
        factories.put(MaintenanceActivity.class, () -> new MaintenanceActivitySubcomponentFactory());
        factories.put(OnboardingActivity.class, () -> new OnboardingActivitySubcomponentFactory());
        factories.put(UpdateNewsActivity.class, () -> new UpdateNewsActivitySubcomponentFactory());
        factories.put(WifiActivity.class, () -> new WifiActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity.class, () -> new OnBoardActivitySubcomponentFactory());
        factories.put(WebInformationActivity.class, () -> new WebInformationActivitySubcomponentFactory());
        factories.put(EndCalendarBookingActivity.class, () -> new EndCalendarBookingActivitySubcomponentFactory());
        factories.put(JalraVikLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<JalraVikLoginFormActivity>());
        factories.put(BondsLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<BondsLoginFormActivity>());
        factories.put(WelcomeLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<WelcomeLoginFormActivity>());
        factories.put(TicketLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<TicketLoginFormActivity>());
        factories.put(BusplusLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<BusplusLoginFormActivity>());
        factories.put(StandardLoginActivity.class, () -> new StandardLoginActivitySubcomponentFactory());
        factories.put(ItineraryActivity.class, () -> new ItineraryActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment.class, () -> new MapRouteFragmentSubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment.class, () -> new MapRouteHuaweiFragmentSubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.filters.presentation.FiltersActivity.class, () -> new FiltersActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity.class, () -> new JalraVikRegisterActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity.class, () -> new ChangeEmailActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity.class, () -> new ChangePhoneActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity.class, () -> new ChangeDataOtpVerifyActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity.class, () -> new ChangePasswordActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity.class, () -> new RecoverySetPasswordActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity.class, () -> new SelectorDepartStationActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivity.class, () -> new DepartStationActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity.class, () -> new SelectorArriveStationActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity.class, () -> new QuickSummaryActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity.class, () -> new FastCheckoutActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment.class, () -> new DorreFenFragmentSubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity.class, () -> new OutboundJourneyActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity.class, () -> new OpenReturnJourneyActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity.class, () -> new ReturnJourneyActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity.class, () -> new AdditionalServicesChangesActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity.class, () -> new PremiumActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity.class, () -> new CydaVikActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity.class, () -> new PetsActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity.class, () -> new UserProfileActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity.class, () -> new PersonalDataActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity.class, () -> new OwnerDataActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity.class, () -> new PersonalInformationActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity.class, () -> new TravelPreferencesActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity.class, () -> new AccessDataActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity.class, () -> new SocialNetworksActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity.class, () -> new DeleteAccountActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity.class, () -> new OtherBenefitsActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity.class, () -> new AlneVikActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity.class, () -> new AlneVikHistoricalActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.contents.presentation.ContentsActivity.class, () -> new ContentsActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.inbox.presentation.InboxActivity.class, () -> new InboxActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity.class, () -> new StartCalendarBookingActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity.class, () -> new OpenReturnCalendarBookingActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity.class, () -> new StandardBookingPaymentActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity.class, () -> new CloseOpenReturnPaymentActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity.class, () -> new WebPaymentActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity.class, () -> new RecoveryPasswordActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity.class, () -> new OtpRecoveryPasswordActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity.class, () -> new ErrorSetPasswordActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.wallet.info.WalletInfoActivity.class, () -> new WalletInfoActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.passes.presentation.EditPassesActivity.class, () -> new EditPassesActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity.class, () -> new ObroNiaActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity.class, () -> new UpdateRegisterClientActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity.class, () -> new BusPlusRegistryActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity.class, () -> new SoftRegisterActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.tickets.presentation.TicketsActivity.class, () -> new TicketsActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.wallet.WalletActivity.class, () -> new WalletActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity.class, () -> new PaymentMethodsActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity.class, () -> new QuickBuyActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity.class, () -> new ContactInformationActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity.class, () -> new ObreNixActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity.class, () -> new OlderObreNixActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity.class, () -> new EditFrequentPassengerActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity.class, () -> new FormPassengersActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity.class, () -> new SinglePassengersActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity.class, () -> new PassengersActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.cancel.presentation.CancelActivity.class, () -> new CancelActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity.class, () -> new DetailTicketActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity.class, () -> new PaymentSummaryActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity.class, () -> new ConfirmationActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity.class, () -> new VirtualCardActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity.class, () -> new CashlogPaymentActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity.class, () -> new ChangeTicketActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity.class, () -> new ConfirmChangeActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity.class, () -> new AdditionalServicesActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity.class, () -> new SelectSeatActivitySubcomponentFactory());
        return factories;
    }

    private <T> DispatchingAndroidInjector<T> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(),
                Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(AlsaApplication application) {
        application.setActivityDispatchingAndroidInjector(dispatchingAndroidInjector());
        application.setLocalNotificationManager(bookingNotificationProvider.get());
        application.setAnalytics(analyticsProvider.get());
    }

    @Override
    public retrofit2.Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    //region Screens

    /**
     * The members every BaseActivity screen gets: its loading dialog, error dialogs, navigator,
     * analytics and the injector of its fragments.
     */
    private <T extends Activity> void injectBaseActivity(BaseActivity instance, ActivityModule<T> module) {
        BaseActivityInjector.injectAnalytics(instance, analyticsProvider.get());
        BaseActivityInjector.injectFragmentInjector(instance, dispatchingAndroidInjector());
        BaseActivityInjector.injectLoading(instance, LoadingViewFactory.proxyProvideResultHandler(module,
                LoadingDialogFactory.createLoadingDialog(instance)));
        BaseActivityInjector.injectNavigator(instance, navigatorProvider.get());
        BaseActivityInjector.injectNotificationVisitor(instance, errorHandler(instance));
    }

    private void injectBaseActivity2(BaseActivity2 instance, ActivityModule<?> module) {
        instance.setAnalytics(analyticsProvider.get());
        instance.setFragmentInjector(dispatchingAndroidInjector());
        instance.setLoading(module.provideResultHandler(LoadingDialogFactory.createLoadingDialog(instance)));
        instance.setNavigator(navigatorProvider.get());
        instance.setNotificationVisitor(errorHandler(instance));
    }

    /** The members every presenter gets once built, as its generated factory's get() sets them. */
    private <V, P extends com.daltetra.alsa.app.presentation.BasePresenter<V>> P withMembers(P presenter) {
        PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
        PresenterInjector.setLanguage(presenter, languageProvider.get());
        return presenter;
    }

    private ErrorHandler errorHandler(Activity activity) {
        return new ErrorHandler(NotificationDialogFactory.newInstance(activity), analyticsProvider.get());
    }

    private final class SplashActivitySubcomponentFactory implements AndroidInjector.Factory<SplashActivity> {
        @Override
        public AndroidInjector<SplashActivity> create(SplashActivity instance) {
            return new SplashActivitySubcomponentImpl();
        }
    }

    private final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
        private final ActivityModule<SplashActivity> module = new ActivityModule<SplashActivity>() {
        };

        @Override
        public void inject(SplashActivity instance) {
            injectBaseActivity(instance, module);
            SplashActivityInjector.injectNavigator(instance, navigatorProvider.get());
            Provider<app.session.SessionRepository> sessionRepository = loginRepositoryProvider::get;
            SplashActivityInjector.injectPresenter(instance, SplashPresenterFactory.create(
                    appViewInjectorProvider::get,
                    jobInvokerProvider::get,
                    () -> module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    () -> SessionLoginCallableFactory.newSessionLoginCallable(sessionRepository.get(),
                            delegateProvider.get(), frecuencyPassengerProvider.get()),
                    SyncCallableFactory.create(appConfigRepositoryProvider::get)::get,
                    () -> new TokenSource(sessionRepository.get()),
                    dateTimeServiceProvider::get,
                    () -> new FavouriteStore(new LocalCampaignRepository(new CampaignLocalDataStore(cacheProvider.get()))),
                    DeepLinkParserFactory.create(contextProvider::get)::get,
                    () -> new ConfigSource(appConfigRepositoryProvider.get()),
                    analyticsProvider::get,
                    languageProvider::get).get());
        }
    }

    private final class BookingActivitySubcomponentFactory implements AndroidInjector.Factory<BookingActivity> {
        @Override
        public AndroidInjector<BookingActivity> create(BookingActivity instance) {
            return new BookingActivitySubcomponentImpl();
        }
    }

    /**
     * The user's tickets (backend and device) and the app's remote configuration, the MCM config file
     * the home and the payment screens read.
     */
    private tickets.data.CancelService cancelService(Context context) {
        return new app.tickets.TicketsRepository(
                new app.tickets.service.TicketsService(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                        new ticket.mapping.TicketMapper(), new ticket.mapping.JourneySummaryMapper(),
                        new ticket.mapping.TicketRealTimeInfoMapper()),
                cacheProvider.get(), new retrofit2.Retrofit.Builder()
                        .baseUrl(com.daltetra.alsa.app.data.api.BackendSetting.apply("https://api3.metrics.example/"))
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .build().create(com.daltetra.mcmsdk.io.EnviromentApi.class),
                com.daltetra.mcmsdk.controllers.Tracker.getInstance(context).getmApplication());
    }

    /**
     * The home screen: its presenter is built once per screen and shared by the result handlers and
     * adapters that call back into it.
     */
    private final class BookingActivitySubcomponentImpl implements AndroidInjector<BookingActivity> {
        private final BookingModule module = new BookingModule();

        @Override
        public void inject(BookingActivity instance) {
            injectBaseActivity(instance, module);
            app.cache.Cache cache = cacheProvider.get();
            com.daltetra.alsa.app.data.api.AlsaApiService api = alsaApiProvider.get();
            app.apierror.ApiErrorMapper errorMapper = apiErrorMapperProvider.get();
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            AppConfigRepository appSettings = appConfigRepositoryProvider.get();
            AnalyticsTracker analytics = analyticsProvider.get();
            Navigator navigator = navigatorProvider.get();
            jobs.EventJobExecution callbacks = module.provideActivityCallbacks(instance, taskExecutorProvider.get());
            app.format.DateFormatter dateFormatter = DateFormatterFactory.provide(contextProvider.get(),
                    dateTimeServiceProvider.get(), DatePatternsProvider.newInstance());
            deeplink.DeepLinkParser deepLinkParser = DeepLinkParserFactory.newInstance(instance);
            app.login.usecase.SessionLoginCallable sessionLogin = SessionLoginCallableFactory.newSessionLoginCallable(
                    session, delegateProvider.get(), frecuencyPassengerProvider.get());

            repository.BookingRepository bookings = new app.booking.data.BookingRepositoryImpl(
                    new app.booking.storage.BookingStorage(cache));
            booking.ticket.TicketBookingMapper ticketBookingMapper = ticketBookingMapper();
            app.journeys.repository.JourneyRepository journeys = module.provideBookingPresenter(
                    new app.journey.data.JourneyRepositoryImpl(new data.factories.PassNetService(errorMapper, api,
                            new passes.mappers.PassResponseMapper(), module.provideCancelPresenter(),
                            new passes.mappers.YoungDiscountMapper(), new app.bonus.BonusRedeemMapper(),
                            new passes.mappers.UniqueTicketCodeMapper()), cache));
            app.quickbuy.QuickBuyRepository quickBuy = module.bindLanguageRepository(
                    new app.providers.QuickJourneyRepositoryImpl(new storage.LocalDataStore(cache),
                            new bookmarks.BookmarkService(errorMapper, api,
                                    new app.mapper.booking.BookingToQuickJourneyMapper(),
                                    new app.mapper.booking.ApiBookmarkListMapper(
                                            new app.mapper.booking.ApiBookmarkToBookingMapper()))));
            app.passengers.sources.ItinerarySource passengerTypes = module.bindPriceFormatter(
                    new app.passengers.data.ItineraryRepository(new obtaren.TypePassengerNetService(errorMapper, api,
                            new com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerListMapper(
                                    new com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerMapper()))));
            tickets.data.CancelService cancelService = cancelService(instance);
            ticketdata.CancelInteractor tickets = module.bindRatingRepository(cancelService);
            app.search.SearchTravelStore searches = app.booking.di.SearchTravelStoreFactory.provideInstance(module,
                    new app.stations.data.SearchTravelStore(new data.stations.SearchHistoryFile(
                            new java.io.File(instance.getFilesDir(), "search_history.json"), new data.DataSource())));
            app.contents.domain.ContentsDomainRepository contents = module.bindPricesRepository(
                    new ContentsRepository(new ContentsNetService(errorMapper, contentApiProvider.get(),
                            new ContentsMapper(), new InterstitialMapper())));
            app.payment.repository.PaymentMethodsRepository paymentMethods = module.bindSharedPreferences(
                    new app.notification.factories.GatewayRepository(new payment.tokens.PaymentTokenService(errorMapper, api,
                            new app.additionalservices.mappers.TokenServiceMapper())));
            com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable cancelRequest =
                    com.daltetra.alsa.modules.cancel.domain.CancelRequestCallableFactory.newInstance(cancelService);

            BookingPresenter presenter = new BookingPresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    new app.tasks.BookingTrackingSaveTask(bookings),
                    new app.tasks.CartTrackingInitTask(bookings, ticketBookingMapper),
                    new app.tasks.SavePassengerTypesTask(bookings, passengerTypes),
                    new app.tasks.LoadBookingLocalTask(bookings), callbacks, dateTimeServiceProvider.get(),
                    dateFormatter, new app.factory3.DateRangeFactory(), new app.tasks.TravelSearchSaveTask(searches),
                    deepLinkParser, sessionLogin, new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper),
                    cancelRequest, new passengers.PassengerSaver(),
                    new app.passes.jobs.GetBonusPassesJob(journeys, session),
                    new TokenSource(session),
                    new mappers.PassDetailMapper(), new listing.JourneyItemMapper(),
                    new app.tasks.FlagCheckTask(module.provideValidator(new app.wallet.CalendarPermissionChecker(instance))),
                    new FavouriteStore(new LocalCampaignRepository(new CampaignLocalDataStore(cache))),
                    new app.booking.ClearBookingCall(quickBuy),
                    new app.tasks.SwapStationsTask(bookings),
                    new app.booking.BookingsLoadTask(quickBuy), bookings,
                    new search.mapper.BookingSearchMapper(),
                    module.bindCabinRepository(new app.journeys.data.CachedJourneyRepository(
                            journeyCacheProvider.get(),
                            new com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore(api, errorMapper,
                                    new app.journey.mapping.PassengerParamsBuilder(dateTimeServiceProvider.get(), jsonConverterProvider.get()),
                                    new app.journey.mapping.JourneyResponseMapper(app.journey.mapping.JourneyMapperProvider.newInstance(
                                            new app.journey.mapping.FareMapper(new app.journey.mapping.TravellerMapper()),
                                            new app.journey.mapping.LegMapper(new app.journey.mapping.CityMapper(),
                                                    new com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper()),
                                            new app.journey.mapping.BusCharacteristicMapper()),
                                            new app.journey.mapping.PromotionMapper())))),
                    module.bindCancelRepository(bookings),
                    new app.contents2.NoLoginContentFetcher(contents, session),
                    new app.contents2.InterstitialUrlFetcher(new app.items.LocalInterstitialDataStore(cache)),
                    new app.tasks.LocationDialogCounterTask(new app.booking.storage.CountStorage(cache)),
                    new app.passes.jobs.ApplyDiscountJob(journeys),
                    new app.tickets.GetJourneySummariesByUserCall(tickets),
                    module.provideDefaultBookingPresenter(),
                    new profile.UserTrackingSource(session),
                    new app.tasks.LoadPassesTask(appSettings, journeys),
                    new app.payment.TokenServicesFetcher(paymentMethods, session),
                    new app.tickets.SyncOfflineTicketsCall(tickets, dateTimeServiceProvider.get(), appSettings),
                    new app.tasks.VoucherConfigTask(appSettings, session),
                    new app.tasks.DigitalVoucherTypeTask(appSettings),
                    new app.tasks.LoadAppConfigTask(appSettings),
                    new app.passes.jobs.GetUniqueTicketJob(journeys));

            com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter typesPresenter =
                    withMembers(new com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                            new typeusecases.GetTypesPassengerUseCase(passengerTypes),
                            new typeusecases.UpdateTypesPassengerUseCase(new app.stepper.StepController())));
            instance.navigator = navigator;
            instance.toolbar = new AppToolbar(instance);
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewImpl menu =
                    new com.daltetra.alsa.modules.menu.presentation.HomeMenuViewImpl(instance,
                            new app.menu.drawer.NavigationMenuView(instance),
                            withMembers(new com.daltetra.alsa.modules.menu.presentation.HomeMenuNavigationPresenter(
                                    appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                                    new app.login.usecase.CurrentUserCallable(session), cancelRequest, sessionLogin,
                                    new payment.PaymentFormFactory(appSettings))),
                            new com.daltetra.alsa.modules.menu.presentation.headers.HeaderMenuView(instance),
                            navigator, deepLinkParser);
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewInjector.injectAnalytics(menu, analytics);
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewInjector.injectLoading(menu,
                    LoadingViewFactory.proxyProvideResultHandler(module, LoadingDialogFactory.createLoadingDialog(instance)));
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewInjector.injectDialog(menu, new OneButtonDialog(instance));
            instance.homeMenuView = new app.menu.drawer.NavigationDrawerController(instance, menu, analytics);
            BookingActivity_MembersInjector.setDrawerFactory(instance, new app.view.factories.ContextDrawableProvider(instance));
            BookingActivity_MembersInjector.setUiDate(instance, dateFormatter);
            BookingActivity_MembersInjector.setInstertitialDialog(instance,
                    new com.daltetra.alsa.modules.contents.presentation.dialogs.InstertitialDialog(instance, analytics));
            dynamicreviews.AuthService dynamicReviews = new dynamicreviews.AuthService();
            BookingActivity_MembersInjector.setReviewsDialog(instance, module.provideReviewsDialog(instance, navigator,
                    dynamicReviews, analytics));
            BookingActivity_MembersInjector.setHandlerBookingResult(instance, new app.events.EventWiring(
                    new app.booking.result.DateResultHandler(presenter),
                    new app.booking.result.StationResultHandler(presenter),
                    new app.booking.result.DestinationResultHandler(presenter)));
            withMembers(presenter);
            BookingActivity_MembersInjector.setPresenter(instance, presenter);
            BookingActivity_MembersInjector.setNextJourneysAdapter(instance,
                    module.provideSearchModel(new app.passes.factory.StationViewTypeFactory(presenter, dateFormatter, dateTimeServiceProvider.get(), analytics)));
            BookingActivity_MembersInjector.setQuickJourneysAdapter(instance,
                    new quickbuy.QuickBuyAdapter(new quickbuy.QuickJourneyTypeFactory(presenter, dateFormatter)));
            BookingActivity_MembersInjector.setAdapterFrequentTravellerPasses(instance,
                    module.provideSearchModel(new app.passes.factory.StationViewTypeFactory(presenter, dateFormatter, dateTimeServiceProvider.get(), analytics)));
            BookingActivity_MembersInjector.setDialog(instance, new OneButtonDialog(instance));
            BookingActivity_MembersInjector.setConfirmationDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            BookingActivity_MembersInjector.setDialogTwoButtons(instance,
                    new com.daltetra.alsa.modules.booking.presentation.modals.InfoTwoButtonsModal(instance));
            BookingActivity_MembersInjector.setConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            BookingActivity_MembersInjector.setLocalNotificationManager(instance, bookingNotificationProvider.get());
            BookingActivity_MembersInjector.setConfigAdvanceDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.ConfigAdvanceDialog(instance, instance));
            BookingActivity_MembersInjector.setTypesPassengerSelectorModal(instance, module.provideTypesPassengerSelectorModal(
                    instance, typesPresenter, new app.obtaren.di.TypePassengerAdapterDelegate(typesPresenter),
                    new OneButtonDialog(instance)));
            BookingActivity_MembersInjector.setDynamicReviews(instance, dynamicReviews);
            BookingActivity_MembersInjector.setOblazoInApp(instance, new app.inapp.InAppPopupLauncher(instance));
            BookingActivity_MembersInjector.setSwitchJourneyPassDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.SwitchJourneyPassDialog(instance, instance));
            BookingActivity_MembersInjector.setPromotionalCodeModalDialog(instance,
                    module.providePromotionalCodeDialog(instance, new app.promocode.PromotionalCodePresenter()));
            BookingActivity_MembersInjector.setInterrailRegisterDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.InterrailRegisterDialog(instance, instance));
            BookingActivity_MembersInjector.setInterrailCodeDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.InterrailCodeDialog(instance, instance));
            BookingActivity_MembersInjector.setUniqueTicketRegisterDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketRegisterDialog(instance, instance));
            BookingActivity_MembersInjector.setBonusQRDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.BonusQRDialog(instance, instance));
            BookingActivity_MembersInjector.setUniqueTicketErrorsDialog(instance,
                    new com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketErrorsDialog(instance, instance));
        }
    }

    private final class MaintenanceActivitySubcomponentFactory implements MaintenanceActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<MaintenanceActivity> create(MaintenanceActivity instance) {
            return new MaintenanceActivitySubcomponentImpl();
        }
    }

    private final class MaintenanceActivitySubcomponentImpl implements MaintenanceActivitySubcomponent {
        private final MaintenanceModule module = new MaintenanceModule();

        @Override
        public void inject(MaintenanceActivity instance) {
            injectBaseActivity2(instance, module);
            instance.setPresenter(withMembers(module.providePresenter(appViewInjectorProvider.get())));
        }
    }

    private final class OnboardingActivitySubcomponentFactory implements OnboardingActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<OnboardingActivity> create(OnboardingActivity instance) {
            return new OnboardingActivitySubcomponentImpl();
        }
    }

    private final class OnboardingActivitySubcomponentImpl implements OnboardingActivitySubcomponent {
        private final ActivityModule<OnboardingActivity> module = new ActivityModule<OnboardingActivity>() {
        };

        @Override
        public void inject(OnboardingActivity instance) {
            injectBaseActivity2(instance, module);
            instance.setDialog(new OneButtonDialog(instance));
            instance.setPresenter(withMembers(new OnboardingPresenter(appViewInjectorProvider.get())));
        }
    }

    private final class UpdateNewsActivitySubcomponentFactory implements AndroidInjector.Factory<UpdateNewsActivity> {
        @Override
        public AndroidInjector<UpdateNewsActivity> create(UpdateNewsActivity instance) {
            return new UpdateNewsActivitySubcomponentImpl();
        }
    }

    private final class UpdateNewsActivitySubcomponentImpl implements AndroidInjector<UpdateNewsActivity> {
        private final UpdateNewsModule module = new UpdateNewsModule();

        @Override
        public void inject(UpdateNewsActivity instance) {
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            UpdateNewsDataRepository repository = new UpdateNewsDataRepository(apiErrorMapperProvider.get(),
                    contentApiProvider.get(), appModule.provideAppPackageInfo(contextProvider.get()));
            instance.setPresenter(withMembers(module.providePresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    new GetUpdateNewsUseCase(module.provideRepository(repository)))));
        }
    }

    private final class WifiActivitySubcomponentFactory implements WifiActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<WifiActivity> create(WifiActivity instance) {
            return new WifiActivitySubcomponentImpl();
        }
    }

    private final class WifiActivitySubcomponentImpl implements WifiActivitySubcomponent {
        private final WifiPresenterProvider module = new WifiPresenterProvider();

        @Override
        public void inject(WifiActivity instance) {
            injectBaseActivity2(instance, module);
            instance.setToolbar(new TitleToolbar(instance));
            instance.setPresenter(withMembers(module.providePresenter(appViewInjectorProvider.get())));
        }
    }

    private final class WebInformationActivitySubcomponentFactory implements WebInformationActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<WebInformationActivity> create(WebInformationActivity instance) {
            return new WebInformationActivitySubcomponentImpl();
        }
    }

    private final class WebInformationActivitySubcomponentImpl implements WebInformationActivitySubcomponent {
        private final ActivityModule<WebInformationActivity> module = new ActivityModule<WebInformationActivity>() {
        };

        @Override
        public void inject(WebInformationActivity instance) {
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            WebInformationToolbarBinder.setToolbar(instance, new MainToolbar(instance));
            WebInformationToolbarBinder.setDetailToolbar(instance, new AppToolbar3(instance));
        }
    }

    /**
     * The members every calendar screen gets on top of the BaseActivity ones.
     */
    private void injectCalendarBookingActivity(CalendarBookingActivity instance, ActivityModule<?> module) {
        injectBaseActivity(instance, module);
        DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
        CalendarBookingInjector.injectTypeface(instance, new AppTypeface(instance));
        CalendarBookingInjector.injectInformationDialog(instance, new OneButtonDialog(instance));
        CalendarBookingInjector.injectToolbar(instance, new CalendarToolbar(instance));
        CalendarBookingInjector.injectUiDate(instance, DateFormatterFactory.provide(contextProvider.get(),
                dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
    }

    private final class EndCalendarBookingActivitySubcomponentFactory implements EndCalendarBookingActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<EndCalendarBookingActivity> create(EndCalendarBookingActivity instance) {
            return new EndCalendarBookingActivitySubcomponentImpl();
        }
    }

    private final class EndCalendarBookingActivitySubcomponentImpl implements EndCalendarBookingActivitySubcomponent {
        private final EndCalendarBookingActivityInjector module = new EndCalendarBookingActivityInjector();

        @Override
        public void inject(EndCalendarBookingActivity instance) {
            injectCalendarBookingActivity(instance, module);
            EndPresenterInjector.injectPresenter(instance, EndCalendarBookingPresenterFactory.newInstance(
                    appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    ProvideBookingServiceFactory.provideBookingService(appModule),
                    dateTimeServiceProvider.get(), new TicketRepository(bookingRepository())));
        }
    }

    /**
     * The login screens differ only in their titles and flows; they share one set of members.
     */
    private final class LoginFormActivitySubcomponentFactory<T extends LoginFormActivity> implements AndroidInjector.Factory<T> {
        @Override
        public AndroidInjector<T> create(T instance) {
            return this::inject;
        }

        private void inject(T instance) {
            ActivityModule<LoginFormActivity> module = new ActivityModule<LoginFormActivity>() {
            };
            injectBaseActivity(instance, module);
            app.session.SessionRepository sessionRepository = loginRepositoryProvider.get();
            LoginFormActivityInjector.injectNavigator(instance, navigatorProvider.get());
            LoginFormActivityInjector.injectToolbar(instance, new AppToolbar(instance));
            LoginFormActivityInjector.injectDialog(instance, new OneButtonDialog(instance));
            LoginWrapperFormView formView = LoginWrapperFormViewFactory.newInstance(instance,
                    new LoginWrapperFormPresenter(new LoginUseCase(sessionRepository)));
            LoginWrapperFormViewInjector.injectDialog(formView, new NotificationDialog(instance));
            LoginFormActivityInjector.injectLoginWrapperFormView(instance, formView);
            ContentsRepository contents = new ContentsRepository(new ContentsNetService(apiErrorMapperProvider.get(),
                    contentApiProvider.get(), new ContentsMapper(), new InterstitialMapper()));
            LoginFormActivityInjector.injectPresenter(instance, LoginFormPresenterFactory.create(
                    appViewInjectorProvider::get,
                    jobInvokerProvider::get,
                    () -> SessionLoginCallableFactory.newSessionLoginCallable(sessionRepository,
                            delegateProvider.get(), frecuencyPassengerProvider.get()),
                    () -> new GoogleRegisterCallable(sessionRepository, frecuencyPassengerProvider.get()),
                    () -> new EmailLoginCallable(sessionRepository),
                    () -> module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    () -> DeepLinkParserFactory.newInstance(instance),
                    () -> new SavedLoginCallable(sessionRepository),
                    () -> new LoginContentFetcher(contents, sessionRepository),
                    CancelInfoMapper::new,
                    analyticsProvider::get,
                    languageProvider::get).get());
        }
    }

    private final class StandardLoginActivitySubcomponentFactory implements AndroidInjector.Factory<StandardLoginActivity> {
        @Override
        public AndroidInjector<StandardLoginActivity> create(StandardLoginActivity instance) {
            return this::inject;
        }

        private void inject(StandardLoginActivity instance) {
            ActivityModule<StandardLoginActivity> module = new ActivityModule<StandardLoginActivity>() {
            };
            injectBaseActivity(instance, module);
            LoginActivityInjector.injectFacebookHelper(instance, new FacebookHelper());
            LoginActivityInjector.injectNavigator(instance, navigatorProvider.get());
            StandardLoginPresenter presenter = new StandardLoginPresenter(appViewInjectorProvider.get(),
                    jobInvokerProvider.get(), module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    new LoginUseCase(loginRepositoryProvider.get()));
            withMembers(presenter);
            StandardLoginActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class FiltersActivitySubcomponentFactory implements app.di2.FiltersActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.filters.presentation.FiltersActivity> create(
                com.daltetra.alsa.modules.filters.presentation.FiltersActivity instance) {
            return new FiltersActivitySubcomponentImpl();
        }
    }

    /** The filters of the journeys listed: the price and time modals work on the same presenter. */
    private final class FiltersActivitySubcomponentImpl implements app.di2.FiltersActivitySubcomponent {
        @Override
        public void inject(com.daltetra.alsa.modules.filters.presentation.FiltersActivity instance) {
            filters.FiltersModule module = new filters.FiltersModule();
            injectBaseActivity(instance, module);
            com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime byTime =
                    new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime();
            com.daltetra.alsa.modules.filters.presentation.FiltersPresenter presenter =
                    com.daltetra.alsa.modules.filters.presentation.FiltersPresenter_Factory.newInstance(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(), new mappers.FilterMapper(),
                            filters.FiltersModule.provideFilters(new app.journey.mapper.CheaperMapper(
                                            new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper(byTime)),
                                    new app.journey.mapper.JourneysMapper(dateTimeServiceProvider.get(),
                                            new app.journey.mapper.OutboundTimeMapper(byTime),
                                            new app.journey.mapper.ReturnTimeMapper(
                                                    new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByReturnTime()))),
                            new journeys2.JourneyFilterState(new filters.JourneyRepositoryImpl()),
                            new journeys2.JourneyFilterState(new filters.JourneyRepositoryImpl()));
            withMembers(presenter);
            com.daltetra.alsa.modules.filters.presentation.FiltersActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.filters.presentation.FiltersActivityInjector.injectPriceFilterModal(instance,
                    module.providePriceFilterModal(instance, withMembers(
                            com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterPresenterFactory.newInstance(
                                    appViewInjectorProvider.get(), presenter))));
            com.daltetra.alsa.modules.filters.presentation.FiltersActivityInjector.injectTimeFilterModal(instance,
                    module.provideTimeFilterModal(instance, withMembers(
                            com.daltetra.alsa.modules.filters.presentation.modals.TimeFilterPresenterFactory.newInstance(
                                    appViewInjectorProvider.get(), dateTimeServiceProvider.get(), presenter)), dateFormatter()));
            com.daltetra.alsa.modules.filters.presentation.FiltersActivityInjector.injectToolbar(instance,
                    new app.presentation.toolbar.FiltersToolbar(instance));
            com.daltetra.alsa.modules.filters.presentation.FiltersActivityInjector.injectUiDate(instance, dateFormatter());
        }
    }

    private final class ItineraryActivitySubcomponentFactory implements ItineraryActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<ItineraryActivity> create(ItineraryActivity instance) {
            return new ItineraryActivitySubcomponentImpl();
        }
    }

    private final class ItineraryActivitySubcomponentImpl implements ItineraryActivitySubcomponent {
        @Override
        public void inject(ItineraryActivity instance) {
            ActivityModule<ItineraryActivity> module = new ActivityModule<ItineraryActivity>() {
            };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.app.data.api.AlsaApiService api = alsaApiProvider.get();
            app.apierror.ApiErrorMapper errorMapper = apiErrorMapperProvider.get();
            journey.JourneyStorage journeyStorage = new journey.JourneyStorage(
                    new checkoutpayment.CheckoutPaymentService(new ticket.TicketNetService(errorMapper, api,
                            new app.itinerary.mapping.ItineraryPointInfo(),
                            new app.itinerary.mapping.ItineraryListMapper(new app.itinerary.mapping.ApiItineraryMapper()))),
                    new app.journeys.data.OpenReturnJourneyRepository(
                            app.journeys.datastore.ApiOpenReturnJourneyDataStoreFactory.provideInstance(api, errorMapper,
                                    new app.journey.mapping.JourneyMapper(
                                            new app.journey.mapping.FareMapper(new app.journey.mapping.TravellerMapper()),
                                            new app.journey.mapping.LegMapper(new app.journey.mapping.CityMapper(),
                                                    new com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper()),
                                            new app.journey.mapping.BusCharacteristicMapper()))));
            ItineraryPresenter presenter = ItineraryPresenter_Factory.newInstance(appViewInjectorProvider.get(),
                    jobInvokerProvider.get(), module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    journeyStorage, new mapper.RouteMapper());
            withMembers(presenter);
            ItineraryActivityInjector.injectPresenter(instance, presenter);
            ItineraryActivityInjector.injectToolbar(instance, new app.presentation.toolbar.AlsaToolbar(instance));
            ItineraryActivityInjector.injectBaseAdapter(instance, new adapters.VisitableAdapter(
                    new app.itinerary.rows.ItineraryRowBinder(presenter, new app.ui.icons.IconResourceMapper())));
            ItineraryActivityInjector.injectUiDate(instance, DateFormatterFactory.provide(contextProvider.get(),
                    dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
            ItineraryActivityInjector.injectMapRouteFragment(instance,
                    com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragmentFactory.createFragment());
            ItineraryActivityInjector.injectMapRouteHuaweiFragment(instance,
                    com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragmentFactory.createFragment());
        }
    }

    /** The route map of the itinerary screen, in its bottom sheet. */
    private final class MapRouteFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment> create(
                com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragment instance) {
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRoutePresenter presenter = withMembers(
                    new com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRoutePresenter(appViewInjectorProvider.get(), jobInvokerProvider.get()));
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragmentInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragmentInjector.injectTypeStopFactory(instance, new app.ui.icons.IconResourceMapper());
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragmentInjector.injectExpandOrCollapseAnimation(instance, new ui.rotation.ChevronRotator());
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragmentInjector.injectBottomSheet(instance,
                    () -> ((ItineraryActivity) instance.requireActivity()).getBottomSheet());
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteFragmentInjector.injectLocationInfoWindowAdapter(instance,
                    new com.daltetra.alsa.app.presentation.widgets.maps.infowindow.LocationInfoWindowAdapter(instance.requireContext()));
        }
    }

    private final class MapRouteHuaweiFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment> create(
                com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragment instance) {
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRoutePresenter presenter = withMembers(
                    new com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRoutePresenter(appViewInjectorProvider.get(), jobInvokerProvider.get()));
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragmentInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragmentInjector.injectTypeStopFactory(instance, new app.ui.icons.IconResourceMapper());
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragmentInjector.injectExpandOrCollapseAnimation(instance, new ui.rotation.ChevronRotator());
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragmentInjector.injectBottomSheet(instance,
                    () -> ((ItineraryActivity) instance.requireActivity()).getBottomSheet());
            com.daltetra.alsa.modules.itinerary.presentation.maproute.MapRouteHuaweiFragmentInjector.injectLocationInfoWindowAdapter(instance,
                    new com.daltetra.alsa.app.presentation.widgets.maps.infowindow.LocationInfoWindowHuaweiAdapter(instance.requireContext()));
        }
    }

    /** Shared by the account screens: the backend account flows (OTP, recovery, new password). */
    private recovery.repository.AuthRepository authRepository() {
        return new recovery.repository.AuthRepository(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                UserLoginMapperProvider.newInstance());
    }

    private final class JalraVikRegisterActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity> create(
                com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setDialog(new OneButtonDialog(instance));
            instance.setToolbar(new AppToolbar3(instance));
            app.repository.AlsaPlusRegisterRepository registerRepository =
                    new app.mappers.factories.JalraVikRegisterDataRepository(alsaApiProvider.get(), apiErrorMapperProvider.get());
            com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterPresenter presenter =
                    new com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation(new selection.ItemSelection()),
                            new app.calls.RegisterUserCall(registerRepository, loginRepositoryProvider.get()),
                            new app.calls.GetRegisterNamesCall(registerRepository),
                            new app.calls.GetAppInfoCall(appConfigRepositoryProvider.get()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class BusPlusRegistryActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity> create(
                com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryPresenter presenter =
                    new com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.modules.login.domain.LoginUseCase(session),
                            new app.calls.UpdateRegisterClientCall(
                                    new registrationdata.ClientRegisterRepositoryImpl(alsaApiProvider.get(), apiErrorMapperProvider.get())),
                            new app.login.LoginUserCall(session),
                            new app.login.usecase.CurrentUserCallable(session),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()));
            withMembers(presenter);
            com.daltetra.alsa.modules.registry.presentation.busplus.BusPlusRegistryActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class SoftRegisterActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity> create(
                com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivityInjector.injectToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivityInjector.injectDialog(instance, new OneButtonDialog(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterPresenter presenter =
                    new com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.calls.RegisterUserCall(new app.mappers.factories.JalraVikRegisterDataRepository(
                                    alsaApiProvider.get(), apiErrorMapperProvider.get()), session),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.modules.login.domain.LoginUseCase(session),
                            SessionLoginCallableFactory.newSessionLoginCallable(session, delegateProvider.get(), frecuencyPassengerProvider.get()));
            withMembers(presenter);
            com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class ChangeEmailActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity> create(
                com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity instance) {
            app.changedata.di.ChangeEmailModule module = new app.changedata.di.ChangeEmailModule();
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setDialog(new OneButtonDialog(instance));
            app.session.SessionRepository session = module.provideDataRepository(loginRepositoryProvider.get());
            com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session),
                            new recovery.usecases.UpdateDataCallable(module.provideChangeDataRepository(authRepository()), session),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class ChangePhoneActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity> create(
                com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity instance) {
            app.changedata.di.ChangePhoneModule module = new app.changedata.di.ChangePhoneModule();
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setDialog(new OneButtonDialog(instance));
            app.session.SessionRepository session = module.provideDataRepository(loginRepositoryProvider.get());
            com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhonePresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhonePresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session),
                            new recovery.usecases.UpdateDataCallable(module.provideChangeDataRepository(authRepository()), session),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation(new selection.ItemSelection()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class ChangeDataOtpVerifyActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity> create(
                com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity instance) {
            app.changedata.di.ChangeDataOtpVerifyModule module = new app.changedata.di.ChangeDataOtpVerifyModule();
            injectBaseActivity2(instance, module);
            instance.setToolbar(new app.presentation.toolbar.AlsaToolbar(instance));
            instance.setInformationDialog(new OneButtonDialog(instance));
            instance.setSuccessChangeDataDialog(new com.daltetra.alsa.modules.userProfile.changeData.presentation.dialog.SuccessChangeDataDialog(
                    instance, module.provideListener(instance)));
            app.session.SessionRepository session = module.provideDataRepository(loginRepositoryProvider.get());
            auth.AuthService authService = module.provideChangeDataRepository(authRepository());
            com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyPresenter presenter =
                    module.providePresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new recovery.usecases.VerifyOtpCallable(authService),
                            new recovery.usecases.UpdateDataCallable(authService, session),
                            new app.login.UserContactUpdateTask(module.provideUserRepository(
                                    new app.userdata.UserDataStore(apiErrorMapperProvider.get(), alsaApiProvider.get())), session));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class ChangePasswordActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity> create(
                com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            app.session.SessionRepository session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session),
                            new app.login.LoginUserCall(session),
                            new app.login.UserDataUpdateTask(new app.userdata.UserDataStore(apiErrorMapperProvider.get(), alsaApiProvider.get())),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation(new selection.ItemSelection()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class RecoverySetPasswordActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity> create(
                com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity instance) {
            app.recovery.di.RecoverySetPasswordModule module = new app.recovery.di.RecoverySetPasswordModule();
            injectBaseActivity2(instance, module);
            instance.setToolbar(new TitleToolbar(instance));
            com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordPresenter presenter =
                    module.createPresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation(new selection.ItemSelection()),
                            new recovery.usecases.LoginCallable(module.provideRepository(authRepository()),
                                    module.provideSessionRepository(loginRepositoryProvider.get())));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    /**
     * The members both station pickers share: toolbar, dialog, dimensions and the four station lists,
     * whose rows call back into the screen's presenter through its selector.
     */
    private void injectStationPicker(com.daltetra.alsa.modules.stations.presentation.SelectorStationActivity instance,
                                     ActivityModule<?> module, app.selector.SelectorBase selector) {
        injectBaseActivity(instance, module);
        DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setToolbar(instance, new AppToolbar(instance));
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setDialog(instance, new OneButtonDialog(instance));
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setDimenCommons(instance,
                new app.resources.ResourceDimens(instance));
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setStationsAdapter(instance,
                new adapters.VisitableAdapter(selector));
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setFavouriteStationsAdapter(instance,
                new app.stations.DepartStationCoordinatorOne(selector));
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setFreqAdapter(instance,
                new app.stations.DepartStationCoordinatorTwo(selector));
        com.daltetra.alsa.modules.stations.presentation.SelectorStationActivityInjector.setPriorityAdapter(instance,
                new app.stations.DepartStationCoordinatorThree(selector));
    }

    /** Departure stations: the backend list, searched online and kept in origins.json. */
    private stations.usecases.StationsProvider departStations(Context context) {
        data.DataSource dataSource = new data.DataSource();
        return new stations.usecases.NullSafeStationsProvider(new app.stations.data.DepartStationRepository(
                new data.stations.StationsNetService(alsaApiProvider.get(), dataSource, apiErrorMapperProvider.get()),
                new data.stations.StationsFile(new java.io.File(context.getFilesDir(), "origins.json"), dataSource),
                cacheProvider.get()));
    }

    /** The user's favourite stations on the backend. */
    private app.search.StationAvailability favouriteStations() {
        return new app.stations.data.StationActionRepository(
                new data.stations.FavouriteStationsNetService(alsaApiProvider.get(), apiErrorMapperProvider.get()));
    }

    /** The searches made on the home, the same file the home writes. */
    private app.search.SearchTravelStore searchHistory(Context context) {
        return new app.stations.data.SearchTravelStore(new data.stations.SearchHistoryFile(
                new java.io.File(context.getFilesDir(), "search_history.json"), new data.DataSource()));
    }

    /** The origin pickers' presenter, for SelectorDepartStationActivity and the older DepartStationActivity. */
    private com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationPresenter departStationPresenter(
            Context instance, app.di.stations.DepartStationModule module) {
        stations.usecases.StationsProvider stations = departStations(instance);
        app.search.StationAvailability favourites = favouriteStations();
        app.search.SearchTravelStore searches = searchHistory(instance);
        return new com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationPresenter(
                appViewInjectorProvider.get(), jobInvokerProvider.get(),
                new app.storage.di.DepartStationsSearch(stations), new app.storage.di.ClearStorageCommand(searches),
                module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                new mappers.StationsTransformer(), new mappers.StationsFormatter(), new mappers.OriginStationMapper(),
                new app.storage.di.FrequentStationsJob(searches), new app.storage.di.PriorityDepartStationsJob(stations),
                new mappers.DestinationStationMapper(), new mappers.StationsFilter(),
                new app.login.usecase.CurrentUserCallable(module.provideAnalytics(loginRepositoryProvider.get())),
                new app.storage.di.FavouriteToggleJob(favourites),
                new app.storage.di.FavouriteStationsJob(favourites, stations));
    }

    private final class SelectorDepartStationActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity> create(
                com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity instance) {
            app.di.stations.DepartStationModule module = new app.di.stations.DepartStationModule();
            com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationPresenter presenter =
                    departStationPresenter(instance, module);
            withMembers(presenter);
            com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivityInjector.injectPresenter(instance, presenter);
            injectStationPicker(instance, module, new app.stations.DepartStationSelector(presenter));
        }
    }

    private final class DepartStationActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivity> create(
                com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivity instance) {
            return this::inject;
        }

        /** The older origin picker: the same presenter as SelectorDepartStationActivity, with its own three lists. */
        private void inject(com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivity instance) {
            app.di.stations.DepartStationModule module = new app.di.stations.DepartStationModule();
            com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationPresenter presenter =
                    departStationPresenter(instance, module);
            withMembers(presenter);
            com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivityInjector.injectPresenter(instance, presenter);
            app.stations.DepartStationSelector selector = new app.stations.DepartStationSelector(presenter);
            injectStationPicker(instance, module, selector);
            com.daltetra.alsa.modules.stations.presentation.depart.DepartStationActivityInjector.injectAdapters(instance,
                    module.provideSearch(selector), module.provideNavigator(selector), module.provideCache(selector));
        }
    }

    private final class SelectorArriveStationActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity> create(
                com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity instance) {
            return this::inject;
        }

        /** The destinations of the origin the screen was opened with (read from the intent before injection). */
        private void inject(com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity instance) {
            app.di.stations.ArriveStationModule module = new app.di.stations.ArriveStationModule();
            stations.usecases.StationsProvider stations = departStations(instance);
            app.search.StationAvailability favourites = favouriteStations();
            app.search.SearchTravelStore searches = searchHistory(instance);
            stations.usecases.OriginStationsSource destinations = new stations.usecases.OriginStations(
                    new app.stations.data.StationRepository(
                            new data.stations.StationsNetService(alsaApiProvider.get(), new data.DataSource(), apiErrorMapperProvider.get()),
                            app.component.CoordinatorProvider.newInstance(new data.DataSource(), instance)),
                    instance.originStation);
            com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationPresenter presenter =
                    new com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            new app.storage.di.ArriveStationsSearch(destinations), new app.storage.di.ClearStorageCommand(searches),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new mappers.StationsTransformer(), new mappers.StationsFormatter(), new mappers.StationsFilter(),
                            new app.login.usecase.CurrentUserCallable(module.provideAnalytics(loginRepositoryProvider.get())),
                            new app.storage.di.FavouriteToggleJob(favourites),
                            new app.storage.di.FavouriteStationsJob(favourites, stations),
                            new stations.usecases.FrequentStationsCallable(searches), new mappers.OriginStationMapper(),
                            new app.storage.di.PriorityStationsJob(stations, destinations), new mappers.DestinationStationMapper());
            withMembers(presenter);
            com.daltetra.alsa.modules.stations.presentation.arrive.PresenterInjector.injectPresenter(instance, presenter);
            injectStationPicker(instance, module, new app.stations.arrive.ArriveStationSelector(presenter));
        }
    }

    //region Sources shared by the journey results and quick-buy payment screens

    private repository.BookingRepository bookingRepository() {
        return new app.booking.data.BookingRepositoryImpl(new app.booking.storage.BookingStorage(cacheProvider.get()));
    }

    /** The constructor both passenger forms (FormPassengerPresenter, SinglePassengerPresenter) share. */
    private interface PassengerFormPresenterConstructor<P> {
        P create(injection.AppViewInjector viewInjector, jobs.JobInvoker jobInvoker,
                 app.tasks.BookingTrackingTask bookingTask, app.passengers.LoadFrecuencyPassengersTask frequentTask,
                 app.passengers.InsertFrecuencyPassengerTask insertTask, app.booking.tasks2.PassengerDiscountsTask discountsTask,
                 app.login.usecase.CurrentUserCallable userCallable, jobs.EventJobExecution callbacks,
                 app.passengers.PersistPassengerUseCase persistence, app.passengers.DeleteFrecuencyPassengerTask deleteTask,
                 app.mapping3.PersonMapper personMapper, app.mapping3.PassengerMapper passengerMapper,
                 app.mapping3.JourneyMapper journeyMapper,
                 com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation nameValidation,
                 com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation documentValidation,
                 com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation passportValidation,
                 com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation nieValidation,
                 app.booking.payment.BookingSummaryTask summaryTask);
    }

    /**
     * A passenger form's presenter: the booking in progress, the user's frequent passengers and the
     * discounts for the passenger's type, saved into the booking.
     */
    private <P> P passengerFormPresenter(PassengerFormPresenterConstructor<P> constructor, app.session.SessionRepository session,
                                         app.passengers.domain.PassengerFrequencyService passengers, jobs.EventJobExecution callbacks) {
        repository.BookingRepository bookings = bookingRepository();
        return constructor.create(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                new app.passengers.LoadFrecuencyPassengersTask(session, passengers),
                new app.passengers.InsertFrecuencyPassengerTask(passengers, session),
                new app.booking.tasks2.PassengerDiscountsTask(
                        new remoteapi.RemoteApiSource(alsaApiProvider.get(), apiErrorMapperProvider.get())),
                new app.login.usecase.CurrentUserCallable(session),
                callbacks,
                new app.passengers.PersistPassengerUseCase(bookings),
                new app.passengers.DeleteFrecuencyPassengerTask(passengers, session),
                new app.mapping3.PersonMapper(), new app.mapping3.PassengerMapper(), new app.mapping3.JourneyMapper(),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                new app.booking.payment.BookingSummaryTask(summaryFetcher(), bookings, session));
    }

    /** The journey search backend with its reply mappers, as the home builds it. */
    private com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore apiJourneyDataStore() {
        return new com.daltetra.alsa.modules.journeys.data.datasources.journey.api.ApiJourneyDataStore(
                alsaApiProvider.get(), apiErrorMapperProvider.get(),
                new app.journey.mapping.PassengerParamsBuilder(dateTimeServiceProvider.get(), jsonConverterProvider.get()),
                new app.journey.mapping.JourneyResponseMapper(app.journey.mapping.JourneyMapperProvider.newInstance(
                        new app.journey.mapping.FareMapper(new app.journey.mapping.TravellerMapper()),
                        new app.journey.mapping.LegMapper(new app.journey.mapping.CityMapper(),
                                new com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper()),
                        new app.journey.mapping.BusCharacteristicMapper()),
                        new app.journey.mapping.PromotionMapper()));
    }

    private com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper seatModelMapper() {
        return new com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper(
                new com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.SeatTypeMapper(),
                new com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiPassengerFaresListMapper(
                        new com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiPassengerFaresMapper()));
    }

    /** The buses and seat maps of the booking in progress. */
    private app.beldavel.CachedSeatsRepository cachedSeats() {
        com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper seatListMapper =
                new com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper(seatModelMapper());
        return new app.beldavel.CachedSeatsRepository(new app.tagging.TaggedComponent(cacheProvider.get()),
                new app.bus.BusService(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                        new com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestSetSeats(),
                        new app.bus.mapper.BusMapper<>(seatListMapper), new app.bus.mapper.BusMapper<>(seatListMapper),
                        new app.bus.mapper.SeatsMapper(seatListMapper), new app.bus.mapper.CacheMapper(seatListMapper),
                        seatListMapper));
    }

    /** The extras (additional services) of the booking in progress. */
    private modules.additionalservices.AdditionalServicesFacade additionalServices() {
        app.additionalservices.mappers.AdditionalServiceMapper serviceMapper = new app.additionalservices.mappers.AdditionalServiceMapper(
                new app.additionalservices.mappers.ServiceTypeMapper(),
                new app.additionalservices.mappers.QuestionsMapper(new app.additionalservices.mappers.AnswerValueMapper()),
                new app.additionalservices.mappers.QuestionAnswerMapper(), new app.additionalservices.mappers.JourneyLegsMapper());
        com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper seatMapper = seatModelMapper();
        return new modules.additionalservices.AdditionalServicesFacade(new app.quanerex.BusAdditionalServicesDataSource(
                apiErrorMapperProvider.get(), alsaApiProvider.get(),
                new app.additionalservices.mappers.AdditionalServicesResponseMapper(serviceMapper), serviceMapper,
                new app.additionalservices.mappers.TokenServiceMapper(), seatMapper,
                new app.additionalservices.mappers.RequestParamsMapper(),
                new app.additionalservices.mappers.ChangesMapper(serviceMapper, seatMapper)));
    }

    /** The priced summary of the booking in progress. */
    private app.bookingpayment.factories.SummaryBookingFetcher summaryFetcher() {
        return new app.bookingpayment.factories.SummaryBookingFetcher(summaryDataStore());
    }

    private com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore summaryDataStore() {
        return new com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore(
                alsaApiProvider.get(), apiErrorMapperProvider.get(),
                new payment.summary.SummaryRequestMapper(
                        new payment.summary.PassengerSummaryRequestMapper(new mappers.DiscountRequestMapper()),
                        new payment.summary.FarePackageAssigner()),
                new payment.summary.SummaryChangesRequestMapper(
                        new payment.summary.PassengerSummaryRequestMapper(new mappers.DiscountRequestMapper())),
                new payment.summary.SummaryBookingMapper(new payment.summary.ServiceSummaryMapper(),
                        new payment.summary.JourneySummaryMapper(new payment.summary.PassengerSummaryMapper(
                                new payment.summary.ExtraSummaryMapper(), new payment.summary.FarePackageSummaryMapper()))));
    }

    /** The user's bonuses (vouchers) on the backend. */
    private app.journeys.data.JourneyBonusRepositoryImpl bonuses() {
        return new app.journeys.data.JourneyBonusRepositoryImpl(new app.bonus.data.BonusRepository(
                apiErrorMapperProvider.get(), alsaApiProvider.get(), new app.bonus.BonusModelMapper()));
    }
    //endregion

    /**
     * The quick-buy payment screen (QuickSummaryActivity, opened from the home's quick journeys): the
     * presenter of QuickBaseModule with the booking, seats, extras, summary, payment and bonus sources
     * behind it, plus the members of the summary sheet.
     */
    private void injectQuickBuyResume(app.quickbuy.injectors.QuickBuyResumeActivity instance,
                                      app.injection.factories.QuickBaseModule<?> module,
                                      com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener selectorListener,
                                      payment.points.adapters.PaymentPointsListener pointsListener) {
        injectBaseActivity2(instance, module);
        app.cache.Cache cache = cacheProvider.get();
        com.daltetra.alsa.app.data.api.AlsaApiService api = alsaApiProvider.get();
        app.apierror.ApiErrorMapper errorMapper = apiErrorMapperProvider.get();
        Navigator navigator = navigatorProvider.get();
        AnalyticsTracker analytics = analyticsProvider.get();
        DeviceInfo deviceInfo = new DeviceInfo(instance);
        app.session.SessionRepository session = module.provideSessionRepository(loginRepositoryProvider.get());
        repository.BookingRepository bookings = bookingRepository();
        app.journeys.cache.JourneyCache journeyCache = journeyCacheProvider.get();
        app.journeys.data.CachedJourneyRepository journeys =
                new app.journeys.data.CachedJourneyRepository(journeyCache, apiJourneyDataStore());
        app.quickbuy.QuickBuyRepository quickBuy = module.provideQuickBuyRepository(
                new app.providers.QuickJourneyRepositoryImpl(new storage.LocalDataStore(cache),
                        new bookmarks.BookmarkService(errorMapper, api,
                                new app.mapper.booking.BookingToQuickJourneyMapper(),
                                new app.mapper.booking.ApiBookmarkListMapper(
                                        new app.mapper.booking.ApiBookmarkToBookingMapper()))));
        app.bookingpayment.factories.SummaryBookingFetcher summaries = summaryFetcher();
        app.bookingpayment.gateway.PaymentTypeRepository paymentTypes = module.providePaymentTypeRepository(
                new app.bookingpayment.factories.PaymentTypesRepository(
                        new booking.payment.PaymentTypesService(errorMapper, api, new app.payment.mapping.PaymentMethodMapper(),
                                new app.payments.PaymentTypeMapper()),
                        new booking.payment.PaymentTypesByCodeService(errorMapper, api, new app.payment.mapping.PaymentMethodMapper(),
                                new app.payments.PaymentTypeMapper())));
        app.bookingpayment.gateway.PaymentGatewayService payments = module.providePaymentGatewayService(
                new app.bookingpayment.factories.PaymentDataRepository(new app.bookingpayment.network.BookingPaymentNetService(api,
                        errorMapper, new app.payment.mapper.PaymentRequestMapper(jsonConverterProvider.get()),
                        new com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.factory.WebPaymentGatewayFactory(),
                        new app.wallet2.WalletPaymentMapper(), new app.googlepay.mapper.GooglePayMapper())));

        com.daltetra.alsa.modules.quickBuy.presentation.base.QuickBasePresenter presenter = module.providePresenter(
                appViewInjectorProvider.get(), jobInvokerProvider.get(),
                module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                new app.booking.CheckoutLoadTask(bookings, module.provideRemoteLoader(new remoteapi.RemoteApiSource(api, errorMapper)),
                        module.provideSeatRepository(cachedSeats()), module.provideBookingRepository(additionalServices()),
                        session, summaries, paymentTypes),
                new app.booking.QuickBuyJourneysCall(quickBuy, bookings, module.provideJourneyRepository(journeys),
                        new search.mapper.BookingSearchMapper()),
                new app.booking.ResolveBookingJourneysCall(bookings, session, new search.mapper.BookingSearchMapper(),
                        module.provideRemoteBookingRepository(journeys), module.provideLocalBookingRepository(
                                new app.journeys.data.InboundJourneyRepository(journeyCache, apiJourneyDataStore()))),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                new payment.PaymentTypeMapper(),
                new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper(),
                new app.booking.payment.BusPlusPaymentTask(bookings, payments, deviceInfo),
                new app.booking.payment.PaymentFormWithPromoTask(payments, deviceInfo),
                new wallet.WalletPaymentUseCase(payments, deviceInfo),
                new app.booking.payment.SetLocatorTask(bookings),
                new app.tasks.BookingTrackingSaveTask(bookings),
                new app.booking.payment.BookingSummaryTask(summaries, bookings, session),
                new app.booking.SaveBookingCall(quickBuy),
                new app.calls.GetRegisterNamesCall(module.provideRegisterRepository(
                        new app.mappers.factories.JalraVikRegisterDataRepository(api, errorMapper))),
                new app.usecase2.BonusLoader(module.provideRepository(bonuses())),
                new app.login.usecase.CurrentUserCallable(session),
                dateTimeServiceProvider.get(),
                new app.booking.payment.PaymentFormTask(payments, deviceInfo),
                new payment.PaymentModeMapper(),
                new app.booking.payment.PaymentTask(bookings, payments, deviceInfo));
        PresenterInjector.setAnalytics(presenter, analytics);
        PresenterInjector.setLanguage(presenter, languageProvider.get());
        app.quickbuy.injectors.QuickBuyMembersInjector.injectPresenter(instance, presenter);
        app.quickbuy.injectors.QuickBuyMembersInjector.injectToolbar(instance, new AppToolbar3(instance));
        app.quickbuy.injectors.QuickBuyMembersInjector.injectUiDate(instance, DateFormatterFactory.provide(contextProvider.get(),
                dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
        app.quickbuy.injectors.QuickBuyMembersInjector.injectPaymentWithPointsAdapter(instance,
                module.provideViewHolderAdapter(new payment.points.adapters.PaymentPointsViewHolderFactory(pointsListener)));
        app.quickbuy.injectors.QuickBuyMembersInjector.injectPaymentTypeSelectorModal(instance,
                new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal(
                        instance, module.provideFactoryAdapter(new app.bookingpayment.factory.PaymentTypeSelectorFactory(selectorListener))));
        app.quickbuy.injectors.QuickBuyMembersInjector.injectInformationDialog(instance, new OneButtonDialog(instance));
        app.quickbuy.injectors.QuickBuyMembersInjector.injectConfirmationDialog(instance,
                new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
        app.quickbuy.injectors.QuickBuyMembersInjector.injectPaymentConditionsDialog(instance,
                new app.booking.jalravik.TermsPromotionsDialog(instance, navigator, analytics));
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectNavigator(instance, navigator);
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectDimenCommons(instance, new app.resources.ResourceDimens(instance));
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectExpandOrCollapseAnimation(instance, new ui.rotation.ChevronRotator());
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectDorreFenFragment(instance,
                com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragmentFactory.createFragment());
    }

    private final class QuickSummaryActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity> create(
                com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity instance) {
            app.injection.factories.QuickSummaryModule module = new app.injection.factories.QuickSummaryModule();
            injectQuickBuyResume(instance, module, module.providePaymentTypeSelector(instance), module.provideListener(instance));
        }
    }

    /** The fast checkout of a saved journey (the home's quick journeys): the same members as the quick summary. */
    private final class FastCheckoutActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity> create(
                com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity instance) {
            app.injection.factories.FastCheckoutModule module = new app.injection.factories.FastCheckoutModule();
            injectQuickBuyResume(instance, module, module.providePaymentTypeSelector(instance), module.provideListener(instance));
        }
    }

    /** The price summary sheet of the payment screens. */
    private final class DorreFenFragmentSubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment> create(
                com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment instance) {
            com.daltetra.alsa.modules.dorrefen.presentation.DorreFenPresenter presenter =
                    new com.daltetra.alsa.modules.dorrefen.presentation.DorreFenPresenter(appViewInjectorProvider.get());
            withMembers(presenter);
            com.daltetra.alsa.modules.dorrefen.presentation.DorreFenPresenterInjector.injectUiDate(presenter, dateFormatter());
            com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragmentInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragmentInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragmentInjector.injectInfoFareDialog(instance,
                    new com.daltetra.alsa.modules.dorrefen.presentation.dialog.InfoFareDialog(instance.requireContext()));
        }
    }

    /**
     * The members the three journey result screens share: the journey list (rows through the
     * screen's coordinator), the filter result handler, the editable search and more-info dialogs,
     * and the dialogs, toolbar and dates.
     */
    private void injectJourneyActivity(com.daltetra.alsa.modules.journeys.presentation.JourneyActivity instance,
                                       app.di.journeys.JourneyModule<?> module,
                                       coordination.OutboundJourneyCoordinator coordinator,
                                       app.journeys.filter.JourneyFilterResultHandler resultHandler,
                                       app.di.dialogs.OpenReturnJourneyView searchListener,
                                       app.di.dialogs.ReturnJourneyActivityView moreInfoListener,
                                       app.format.DateFormatter dateFormatter) {
        injectBaseActivity(instance, module);
        DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setBaseAdapter(instance,
                module.provideJourneyPassengers(coordinator));
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setHandlerJourneyResult(instance, resultHandler);
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setToolbar(instance, new AppToolbar(instance));
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setUiDate(instance, dateFormatter);
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setDateTimeService(instance, dateTimeServiceProvider.get());
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setDialog(instance, new OneButtonDialog(instance));
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setConfirmationDialog(instance,
                new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setMoreInfoBottomSheet(instance,
                new com.daltetra.alsa.modules.journeys.presentation.dialogs.MoreInfoBottomSheet(instance, moreInfoListener));
        com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter typesPresenter =
                withMembers(new com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter(
                        appViewInjectorProvider.get(), jobInvokerProvider.get(),
                        module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                        new typeusecases.GetTypesPassengerUseCase(module.provideJourneyTheme(
                                new app.passengers.data.ItineraryRepository(new obtaren.TypePassengerNetService(
                                        apiErrorMapperProvider.get(), alsaApiProvider.get(),
                                        new com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerListMapper(
                                                new com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerMapper()))))),
                        new typeusecases.UpdateTypesPassengerUseCase(new app.stepper.StepController())));
        com.daltetra.alsa.modules.journeys.presentation.JourneyActivityInjector.setEditableSearchDialog(instance,
                new com.daltetra.alsa.modules.journeys.presentation.dialogs.EditableSearchDialog(instance, searchListener,
                        dateFormatter, dateTimeServiceProvider.get(), navigatorProvider.get(), new app.factory3.DateRangeFactory(),
                        module.provideTypesPassengerSelectorModal(instance, typesPresenter,
                                new app.obtaren.di.TypePassengerAdapterDelegate(typesPresenter), new OneButtonDialog(instance)),
                        new com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog(instance,
                                new app.promocode.PromotionalCodePresenter()),
                        analyticsProvider.get()));
    }

    /**
     * The outbound journey list (also the open-return one): searchGateway runs the search,
     * detailGateway loads one journey's detail.
     */
    private com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter outboundJourneyPresenter(
            Activity instance, app.di.journeys.JourneyModule<?> module, app.journey2.BookingRepository searchGateway,
            app.journey2.JourneyRepository detailGateway) {
        repository.BookingRepository bookings = bookingRepository();
        app.session.SessionRepository session = module.provideJourneyCalendar(loginRepositoryProvider.get());
        remote.api.RemoteLoader discounts = module.provideJourneyOffers(
                new remoteapi.RemoteApiSource(alsaApiProvider.get(), apiErrorMapperProvider.get()));
        com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime byTime =
                new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime();
        com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter presenter =
                new com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter(
                        appViewInjectorProvider.get(), jobInvokerProvider.get(),
                        module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                        new app.usecase2.JourneyFilterUseCase(), new app.usecase2.BookingPassengerTypeUseCase(bookings),
                        new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper(byTime),
                        new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster(byTime), byTime,
                        new app.usecase2.BookingSearchUseCase(searchGateway, bookings, new search.mapper.BookingSearchMapper()),
                        new app.usecase2.JourneyDetailUseCase(detailGateway, bookings),
                        new app.usecase2.ReturnJourneyUseCase(bookings),
                        new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                        new app.login.usecase.CurrentUserCallable(session),
                        new app.booking.tasks2.JourneyAvailabilityTask(discounts),
                        new app.tasks.BookingTrackingSaveTask(bookings), new TokenSource(session), dateTimeServiceProvider.get(),
                        new app.usecase2.BonusLoader(module.provideJourneyAvailability(bonuses())),
                        new additionalservices.SetTokenPaymentUseCase(module.provideJourneyNavigator(additionalServices()),
                                loginRepositoryProvider.get(), bookings),
                        new booking.seats.BusSeatsPreallocator(module.provideJourneyFares(cachedSeats()), bookings),
                        new app.usecase2.AppInfoLoader(module.provideJourneyFeed(appConfigRepositoryProvider.get())),
                        new app.usecase2.PackagesLoader(module.provideJourneyOptions(journeyPackages())),
                        new app.usecase2.BookingSaver(bookings),
                        new app.booking.tasks2.CheckBookingTask(discounts, bookings),
                        new app.booking.payment.BookingSummaryTask(summaryFetcher(), bookings, session));
        withMembers(presenter);
        return presenter;
    }

    private booking.ticket.TicketBookingMapper ticketBookingMapper() {
        return new booking.ticket.TicketBookingMapper(new app.booking.di.RepositoryBindingsModule().bindCatalogRepository(
                new app.passengers.data.PassengerRepository(new app.passengers.data.CachedPassengerDataSource(cacheProvider.get()))),
                dateTimeServiceProvider.get());
    }

    private app.journeys.data.JourneyPackagesRepositoryImpl journeyPackages() {
        return new app.journeys.data.JourneyPackagesRepositoryImpl(new journeys.packages.data.JourneyPackagesRemoteSource(
                apiErrorMapperProvider.get(), alsaApiProvider.get(), new app.di.singletons.PackagesMapper()));
    }

    /** The open-return journeys, from the open return search backend. */
    private app.journeys.data.OpenReturnJourneyRepository openReturnJourneys() {
        return new app.journeys.data.OpenReturnJourneyRepository(app.journeys.datastore.ApiOpenReturnJourneyDataStoreFactory.provideInstance(
                alsaApiProvider.get(), apiErrorMapperProvider.get(),
                new app.journey.mapping.JourneyMapper(
                        new app.journey.mapping.FareMapper(new app.journey.mapping.TravellerMapper()),
                        new app.journey.mapping.LegMapper(new app.journey.mapping.CityMapper(),
                                new com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper()),
                        new app.journey.mapping.BusCharacteristicMapper())));
    }

    private app.format.DateFormatter dateFormatter() {
        return DateFormatterFactory.provide(contextProvider.get(), dateTimeServiceProvider.get(), DatePatternsProvider.newInstance());
    }

    private final class OutboundJourneyActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity> create(
                com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity instance) {
            app.di.journeys.OutboundJourneyModule module = new app.di.journeys.OutboundJourneyModule();
            com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter presenter =
                    outboundJourneyPresenter(instance, module,
                            module.provideRouteGateway(new app.journeys.data.CachedJourneyRepository(
                                    journeyCacheProvider.get(), apiJourneyDataStore())),
                            module.provideSecondRouteGateway(openReturnJourneys()));
            com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivityInjector.injectPresenter(instance, presenter);
            app.format.DateFormatter dateFormatter = dateFormatter();
            injectJourneyActivity(instance, module, module.provideCoordinator(presenter, dateFormatter),
                    module.providePresenter(presenter), module.provideOutboundView(instance),
                    module.provideActivityView(instance), dateFormatter);
        }
    }

    private final class OpenReturnJourneyActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity> create(
                com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity instance) {
            app.di.journeys.OpenReturnJourneyModule module = new app.di.journeys.OpenReturnJourneyModule();
            com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter presenter =
                    outboundJourneyPresenter(instance, module,
                            module.provideOpenReturnJourneyInteractor(new app.journeys.data.CachedJourneyRepository(
                                    journeyCacheProvider.get(), apiJourneyDataStore())),
                            module.provideOpenReturnJourneySearch(openReturnJourneys()));
            com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyInjector.injectPresenter(instance, presenter);
            // the results screen it extends reads its own presenter field
            com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivityInjector.injectPresenter(instance, presenter);
            app.format.DateFormatter dateFormatter = dateFormatter();
            injectJourneyActivity(instance, module, module.provideOpenReturnJourneyPresenter(presenter, dateFormatter),
                    module.provideOpenReturnJourneyNavigator(presenter), module.provideOpenReturnJourneyView(instance),
                    module.provideOpenReturnJourneyScreen(instance), dateFormatter);
        }
    }

    private final class ReturnJourneyActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity> create(
                com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity instance) {
            return this::inject;
        }

        /** The return journey list: the search runs on the return leg of the booking. */
        private void inject(com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity instance) {
            app.di.journeys.ReturnJourneyModule module = new app.di.journeys.ReturnJourneyModule();
            repository.BookingRepository bookings = bookingRepository();
            app.session.SessionRepository session = module.provideJourneyCalendar(loginRepositoryProvider.get());
            remote.api.RemoteLoader discounts = module.provideJourneyOffers(
                    new remoteapi.RemoteApiSource(alsaApiProvider.get(), apiErrorMapperProvider.get()));
            com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime byTime =
                    new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByOutboundTime();
            com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyPresenter presenter =
                    new com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.usecase2.BookingSearchUseCase(module.provideReturnJourneySearch(
                                    new app.journeys.data.InboundJourneyRepository(
                                            journeyCacheProvider.get(), apiJourneyDataStore())),
                                    bookings, new search.mapper.BookingSearchMapper()),
                            new app.usecase2.ReturnJourneyUseCase(bookings), new app.usecase2.JourneyFilterUseCase(),
                            new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper(byTime),
                            new com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByFaster(byTime), byTime,
                            new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new app.login.usecase.CurrentUserCallable(session),
                            new app.booking.tasks2.JourneyAvailabilityTask(discounts), new TokenSource(session),
                            new app.tasks.BookingTrackingSaveTask(bookings), dateTimeServiceProvider.get(),
                            new app.usecase2.BonusLoader(module.provideJourneyAvailability(bonuses())),
                            new additionalservices.SetTokenPaymentUseCase(module.provideJourneyNavigator(additionalServices()),
                                    loginRepositoryProvider.get(), bookings),
                            new booking.seats.BusSeatsPreallocator(module.provideJourneyFares(cachedSeats()), bookings),
                            new app.usecase2.AppInfoLoader(module.provideJourneyFeed(appConfigRepositoryProvider.get())),
                            new app.usecase2.PackagesLoader(module.provideJourneyOptions(journeyPackages())),
                            new app.booking.tasks2.CheckBookingTask(discounts, bookings),
                            new app.usecase2.ReturnJourneySaver(bookings),
                            new app.booking.payment.BookingSummaryTask(summaryFetcher(), bookings, session));
            withMembers(presenter);
            com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivityInjector.injectPresenter(instance, presenter);
            app.format.DateFormatter dateFormatter = dateFormatter();
            com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyPresenter_MembersInjector.injectUiDate(presenter, dateFormatter);
            injectJourneyActivity(instance, module, module.provideReturnJourneyInteractor(presenter, dateFormatter),
                    module.provideReturnJourneyNavigator(presenter), module.provideReturnJourneyView(instance),
                    module.provideReturnJourneyScreen(instance), dateFormatter);
        }
    }

    /** The price summary sheet and its members, shared by the BaseDorreFenActivity screens. */
    private void injectDorreFenBase(com.daltetra.alsa.app.presentation.base.BaseDorreFenActivity instance) {
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectNavigator(instance, navigatorProvider.get());
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectDimenCommons(instance, new app.resources.ResourceDimens(instance));
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectExpandOrCollapseAnimation(instance, new ui.rotation.ChevronRotator());
        com.daltetra.alsa.app.presentation.base.DorreFenBaseInjector.injectDorreFenFragment(instance,
                com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragmentFactory.createFragment());
    }

    /** The same members for the DorreFenActivity screens (BaseActivity based). */
    private void injectDorreFenActivity(com.daltetra.alsa.app.presentation.base.DorreFenActivity instance, ActivityModule<?> module) {
        injectBaseActivity(instance, module);
        com.daltetra.alsa.app.presentation.base.DorreFenActivityInjector.injectNavigator(instance, navigatorProvider.get());
        com.daltetra.alsa.app.presentation.base.DorreFenActivityInjector.injectDimenCommons(instance, new app.resources.ResourceDimens(instance));
        com.daltetra.alsa.app.presentation.base.DorreFenActivityInjector.injectExpandOrCollapseAnimation(instance, new ui.rotation.ChevronRotator());
        com.daltetra.alsa.app.presentation.base.DorreFenActivityInjector.injectDorreFenFragment(instance,
                com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragmentFactory.createFragment());
    }

    private final class AdditionalServicesChangesActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity> create(
                com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity instance) {
            return this::inject;
        }

        /**
         * The extras of a bought ticket: the services, booking and summary calls share one booking
         * store and one services facade.
         */
        private void inject(com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesActivity instance) {
            app.di3.AdditionalServicesChangesModule module = new app.di3.AdditionalServicesChangesModule();
            injectBaseActivity2(instance, module);
            injectDorreFenBase(instance);
            repository.BookingRepository bookings = new app.booking.data.BookingRepositoryImpl(
                    new app.booking.storage.BookingStorage(cacheProvider.get()));
            booking.ticket.TicketBookingMapper ticketBookingMapper = ticketBookingMapper();
            app.additionalservices.repository.AdditionalServicesRepository services = module.provideRepository(additionalServices());
            app.bookingpayment.gateway.SummaryDataSource summaries = module.provideDocumentRepository(
                    new app.bookingpayment.factories.SummaryRepositoryImpl(summaryDataStore()));
            tickets.data.CancelService cancelService = cancelService(instance);
            com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesPresenter presenter =
                    app.injection2.AdditionalServicesChangesPresenter_Factory.newInstance(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new additionalservices.GetAdditionalServicesChangesUseCase(services, new tickets.mapping.TicketModelMapper()),
                            new additionalservices.SetTokenPaymentUseCase(services, loginRepositoryProvider.get(), bookings),
                            new mappers.AdditionalServiceViewMapper(new additionalservices.factory.AdditionalServiceViewFactory(
                                    module.provideResources(new app.di.AppRouter(instance)))),
                            com.daltetra.alsa.modules.cancel.domain.CancelRequestCallableFactory.newInstance(cancelService),
                            new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper),
                            new additionalservices.AddAdditionalServiceUseCase(bookings),
                            new additionalservices.SetAdditionalServicesChangesUseCase(bookings, services),
                            new additionalservices.DeleteAdditionalServiceUseCase(bookings),
                            new app.booking.payment.GetSummaryAdditionalServicesChangesUseCase(summaries, bookings));
            withMembers(presenter);
            app.injection2.AdditionalServicesChangesMembersInjector.injectPresenter(instance, presenter);
            app.injection2.AdditionalServicesChangesMembersInjector.injectToolbar(instance, new AppToolbar3(instance));
            app.injection2.AdditionalServicesChangesMembersInjector.injectDialog(instance, new OneButtonDialog(instance));
            app.injection2.AdditionalServicesChangesMembersInjector.injectBaseAdapter(instance,
                    module.provideAdapter(new adaptersource.AdapterSource(presenter)));
        }
    }

    /** The premium extra of the booking in progress: the services facade answers the premium service. */
    private final class PremiumActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity> create(
                com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity> activityModule =
                    new ActivityModule<com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity>() {
                    };
            app.di.factories.ProvidersModule module = new app.di.factories.ProvidersModule();
            injectBaseActivity2(instance, activityModule);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter presenter =
                    app.di.factories.PremiumPresenterFactory.providePremiumPresenter(module,
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            activityModule.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new extras.GetAllowedExtrasUseCase(bookings, ticketBookingMapper()),
                            new additionalservices.GetPremiumAdditionalServiceUseCase(
                                    module.provideAdditionalServicesRepository(additionalServices())),
                            new additionalservices.SetPremiumServiceUseCase(bookings));
            withMembers(presenter);
            premium.di.PremiumActivityInjector.injectPresenter(instance, presenter);
            premium.di.PremiumActivityInjector.injectDialog(instance, new OneButtonDialog(instance));
            premium.di.PremiumActivityInjector.injectUiDate(instance, dateFormatter());
            premium.di.PremiumActivityInjector.injectToolbar(instance, new app.presentation.toolbar.PremiumToolbar(instance));
            premium.di.PremiumActivityInjector.injectDeparturePremiumAdapter(instance,
                    module.providePremiumFooterFactoryAdapter(app.premium.PremiumFooterFactory.newInstance(presenter)));
            premium.di.PremiumActivityInjector.injectArrivalPremiumAdapter(instance,
                    module.providePremiumHeaderFactoryAdapter(app.premium.PremiumHeaderFactory.newInstance(presenter)));
        }
    }

    /** The members every DetailsActivity screen gets: the BaseActivity ones and its navigator. */
    private void injectDetailsActivity(com.daltetra.alsa.app.presentation.base.DetailsActivity instance, ActivityModule<?> module) {
        injectBaseActivity(instance, module);
        DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
    }

    /** The CydaVik extra of the booking in progress, from the services facade. */
    private final class CydaVikActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity> create(
                com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity instance) {
            app.cydavik.di.CydaVikModule module = new app.cydavik.di.CydaVikModule();
            injectDetailsActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter presenter =
                    new com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new extras.GetAllowedExtrasUseCase(bookings, ticketBookingMapper()),
                            new additionalservices.GetCurrentAdditionalServiceUseCase(module.provideRouter(additionalServices())),
                            new additionalservices.SetPremiumServiceUseCase(bookings));
            withMembers(presenter);
            com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivityInjector.injectToolbar(instance,
                    new app.presentation.toolbar.PremiumToolbar(instance));
            com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivityInjector.injectUiDate(instance, dateFormatter());
            com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivityInjector.injectDepartureCydaVikAdapter(instance,
                    module.provideInteractor(new app.cydavik.factory.CydaVikSelectorFactory(presenter)));
            com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivityInjector.injectArrivalCydaVikAdapter(instance,
                    module.providePresenter(new app.cydavik.factory.CydaVikHolderFactory(presenter)));
        }
    }

    /** The pets extra: which passengers travel with a pet, saved into the booking in progress. */
    private final class PetsActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity> create(
                com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivity>() {
                    };
            injectDetailsActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenter presenter =
                    com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenterFactory.create(
                            appViewInjectorProvider::get, jobInvokerProvider::get,
                            () -> module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            () -> new extras.GetAllowedExtrasUseCase(bookings, ticketBookingMapper()),
                            passengers.PassengerMapper::new,
                            () -> new additionalservices.GetAdditionalServiceUseCase(additionalServices()),
                            () -> new additionalservices.SetPassengerServicesUseCase(bookings),
                            analyticsProvider::get, languageProvider::get).get();
            com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivityFieldInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivityFieldInjector.setToolbar(instance,
                    new app.presentation.toolbar.PremiumToolbar(instance));
            com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivityFieldInjector.setPetsAdapter(instance,
                    new pets.adapters.PetDelegationAdapter(pets.adapters.PetAdapterDelegateFactory.newInstance(presenter, dateFormatter())));
            com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsActivityFieldInjector.setPetsSelectorPassengerModal(instance,
                    new com.daltetra.alsa.modules.additionalservices.pets.presentation.modals.PetsSelectorPassengerModal(instance,
                            new app.mapping.ConverterWrapper(
                                    app.additionalservices.selector.SelectorPassengerDelegateFactory.newInstance(presenter)),
                            presenter));
        }
    }

    /**
     * The profile screens: the signed-in user from the session, updates through the users
     * endpoint (app.userdata.UserDataStore is the UpdateUserRepository).
     */
    private app.login.UserDataUpdateTask userDataUpdateTask() {
        return new app.login.UserDataUpdateTask(new app.userdata.UserDataStore(apiErrorMapperProvider.get(), alsaApiProvider.get()));
    }

    private app.loyalty.data.LoyaltyDataSource loyaltyDataSource() {
        return new app.loyalty.repository.LoyaltyDataRepository(new app.loyalty.api.LoyaltyNetService(apiErrorMapperProvider.get(),
                alsaApiProvider.get(), new app.loyalty.levels.ApiLoyaltyEcokmsLevelsMapper(),
                new app.loyalty.promos.ApiLoyaltyPromosMapper(), new app.loyalty.historical.ApiLoyaltyHistoricalMapper()));
    }

    private final class UserProfileActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity> create(
                com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivityInjector.injectToolbar(instance, new toolbar.DetailsToolbar(instance));
            com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivityInjector.injectConfirmGiveDataModal(instance,
                    new com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataModal(instance));
            com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivityInjector.injectConfirmGiveDataThirdModal(instance,
                    new com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataThirdModal(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfilePresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfilePresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session), userDataUpdateTask(),
                            new app.login.LoginUserCall(session),
                            new app.appdata.LogoutCallable(session, delegateProvider.get(), cancelService(instance)),
                            new app.appdata.AppDataCallable(appConfigRepositoryProvider.get()),
                            new app.calls.GetAppInfoCall(appConfigRepositoryProvider.get()));
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class PersonalDataActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity> create(
                com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity instance) {
            injectBaseActivity(instance, new ActivityModule<com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity>() {
            });
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivityInjector.injectToolbar(instance, new AppToolbar3(instance));
        }
    }

    private final class OwnerDataActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity> create(
                com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivityInjector.injectToolbar(instance,
                    new app.presentation.toolbar.ToolbarManager(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session), new app.login.LoginUserCall(session),
                            userDataUpdateTask(),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()));
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class PersonalInformationActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity> create(
                com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivityInjector.setToolbar(instance,
                    new app.presentation.toolbar.ToolbarManager(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            userDataUpdateTask(), new app.login.usecase.CurrentUserCallable(session), new app.login.LoginUserCall(session),
                            new app.userprofile.requests.OwnerDataRequestBuilder(),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNumberValidation(new selection.ItemSelection()));
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.personalInformation.presentation.PersonalInformationActivityInjector.setPresenter(instance, presenter);
        }
    }

    private final class TravelPreferencesActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity> create(
                com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivityInjector.injectToolbar(instance,
                    new app.presentation.toolbar.ToolbarManager(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session), userDataUpdateTask(),
                            new app.login.LoginUserCall(session), new ke.UpdateUserDataMapper());
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivityInjector.injectDepartStations(instance,
                    new jobs.JobExecution<>(new app.storage.di.PriorityDepartStationsJob(departStations(instance)))
                            .withRepository(module.provideActivityCallbacks(instance, taskExecutorProvider.get())),
                    jobInvokerProvider.get());
        }
    }

    private final class AccessDataActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity> create(
                com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivityInjector.injectToolbar(instance, new AppToolbar(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session), userDataUpdateTask(), new app.login.LoginUserCall(session));
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.accessData.presentation.AccessDataActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class OnBoardActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity> create(
                com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.onboard.presentation.OnBoardActivity>() {
                    };
            injectBaseActivity(instance, module);
            com.daltetra.alsa.modules.onboard.presentation.OnBoardActivityInjector.injectToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.onboard.presentation.OnBoardPresenter presenter =
                    new com.daltetra.alsa.modules.onboard.presentation.OnBoardPresenter(appViewInjectorProvider.get());
            com.daltetra.alsa.modules.onboard.presentation.OnBoardActivityInjector.injectPresenterMembers(presenter,
                    new onboard.OnBoardFactory(), new permissions.PermissionRepository(instance),
                    (android.net.wifi.WifiManager) instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            withMembers(presenter);
            com.daltetra.alsa.modules.onboard.presentation.OnBoardActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.onboard.presentation.OnBoardActivityInjector.injectAdapterTickets(instance,
                    new adapters.VisitableAdapter((view, viewType) ->
                            new com.daltetra.alsa.modules.onboard.presentation.adapter.OnBoardViewHolder(view, presenter)));
        }
    }

    private final class SocialNetworksActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity> create(
                com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivityInjector.injectToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivityInjector.injectFacebookManager(instance, new sociallogin.FacebookManager());
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session),
                            new profileusecases.LinkSocialNetworkUseCase(authRepository()), new app.login.LoginUserCall(session));
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.socialNetworks.presentation.SocialNetworksActivityInjector.injectPresenter(instance, presenter);
        }
    }

    private final class DeleteAccountActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity> create(
                com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setInformationDialog(new OneButtonDialog(instance));
            instance.setConfirmationRedButtonDialog(new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new account.deletion.DeleteAccountCallable(new account.deletion.data.DeleteAccountRepository(
                                    apiErrorMapperProvider.get(), alsaApiProvider.get()), loginRepositoryProvider.get(), delegateProvider.get()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class OtherBenefitsActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity> create(
                com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar(instance));
            com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(loginRepositoryProvider.get()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class AlneVikActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity> create(
                com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setUiDate(DateFormatterFactory.provide(contextProvider.get(), dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
            app.loyalty.data.LoyaltyDataSource loyalty = loyaltyDataSource();
            com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.loyalty.tasks.LoyaltyProfileCallable(loyalty, loginRepositoryProvider.get(), appConfigRepositoryProvider.get()),
                            new app.loyalty.tasks.AppRepositoryCallable(appConfigRepositoryProvider.get()),
                            new app.loyalty.tasks.LoyaltyLevelsCallable(loyalty),
                            new app.loyalty.tasks.LoyaltyRangeCallable(loyalty));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    private final class AlneVikHistoricalActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity> create(
                com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setUiDate(DateFormatterFactory.provide(contextProvider.get(), dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
            com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.loyalty.tasks.LoyaltyRangeCallable(loyaltyDataSource()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }


    private final class ContentsActivitySubcomponentFactory implements app.di2.ContentsActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.contents.presentation.ContentsActivity> create(
                com.daltetra.alsa.modules.contents.presentation.ContentsActivity instance) {
            return this::inject;
        }

        /** The news and discounts screen: the contents list of the session state (logged in or not). */
        private void inject(com.daltetra.alsa.modules.contents.presentation.ContentsActivity instance) {
            app.contents.di.ContentsModule module = new app.contents.di.ContentsModule();
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setContentsAdapter(module.provideContentsAdapter(
                    new app.provider2.ContentsAdapterFactory(module.provideListener(instance))));
            ContentsRepository contents = new ContentsRepository(new ContentsNetService(apiErrorMapperProvider.get(),
                    contentApiProvider.get(), new ContentsMapper(), new InterstitialMapper()));
            instance.setPresenter(app.contents.di.ContentsPresenterFactory.provideContentsPresenter(module,
                    appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    new LoginContentFetcher(module.provideContentsRepository(contents),
                            module.provideRemoteRepository(loginRepositoryProvider.get())),
                    new CancelInfoMapper()));
        }
    }

    private final class InboxActivitySubcomponentFactory implements app.di2.InboxActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.inbox.presentation.InboxActivity> create(
                com.daltetra.alsa.modules.inbox.presentation.InboxActivity instance) {
            return this::inject;
        }

        /** The notification inbox: the signed-in user's messages of both sources. */
        private void inject(com.daltetra.alsa.modules.inbox.presentation.InboxActivity instance) {
            app.inbox.di.InboxModule module = new app.inbox.di.InboxModule();
            injectBaseActivity2(instance, module);
            instance.setToolbar(new app.presentation.toolbar.MenuToolbar(instance));
            instance.setConfirmationRedButtonDialog(new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            instance.setInboxMessagesAdapter(module.provideInboxAdapter(new app.confirmchange.factories.InboxTypeFactory(
                    module.provideInboxView(instance), DateFormatterFactory.provide(contextProvider.get(),
                            dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()))));
            instance.setPresenter(module.providePresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    new app.login.usecase.CurrentUserCallable(module.provideInboxRepository(loginRepositoryProvider.get())),
                    new app.inbox.mapping.InboxNotificationMapper(), new app.inbox.mapping.InboxMo2oNotificationMapper()));
        }
    }

    private final class StartCalendarBookingActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity> create(
                com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingActivity instance) {
            app.di.calendarbooking.StartCalendarBookingActivityInjector module = new app.di.calendarbooking.StartCalendarBookingActivityInjector();
            injectCalendarBookingActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingPresenter presenter =
                    com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingPresenterFactory.newInstance(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            ProvideBookingServiceFactory.provideBookingService(appModule), dateTimeServiceProvider.get(),
                            new TicketRepository(bookings), new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new tracking.CancelRepository(bookings));
            withMembers(presenter);
            com.daltetra.alsa.modules.calendarbooking.presenter.start.StartCalendarBookingMembersInjector.injectPresenter(instance, presenter);
        }
    }

    private final class OpenReturnCalendarBookingActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity> create(
                com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingActivity instance) {
            app.di.calendarbooking.OpenReturnCalendarBookingActivityInjector module = new app.di.calendarbooking.OpenReturnCalendarBookingActivityInjector();
            injectCalendarBookingActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingPresenter presenter =
                    com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnCalendarBookingPresenterFactory.newInstance(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            ProvideBookingServiceFactory.provideBookingService(appModule), dateTimeServiceProvider.get(),
                            new TicketRepository(bookings), new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new tracking.CancelRepository(bookings));
            withMembers(presenter);
            com.daltetra.alsa.modules.calendarbooking.presenter.closeOpenReturn.OpenReturnPresenterInjector.injectPresenter(instance, presenter);
        }
    }

    /**
     * The booking payment screen (buyer data, payment types, card / web gateway, wallet, points, free bookings):
     * the BookingPaymentPresenter with the booking, summary, payment and register sources behind it.
     */
    private final class StandardBookingPaymentActivitySubcomponentFactory implements AndroidInjector.Factory<
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity> create(
                com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity instance) {
            return standard -> inject(standard, new app.bookingpayment.StandardBookingPaymentModule(),
                    com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivityMembersInjector::injectPresenter);
        }

        /** The payment screen's parts; closing an open return (CloseOpenReturnPaymentActivity) takes the same ones. */
        private <T extends com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivity> void inject(T instance,
                app.bookingpayment.BookingPaymentModule<T> module,
                java.util.function.BiConsumer<T, com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter> injectPresenter) {
            injectDorreFenActivity(instance, module);
            com.daltetra.alsa.app.data.api.AlsaApiService api = alsaApiProvider.get();
            app.apierror.ApiErrorMapper errorMapper = apiErrorMapperProvider.get();
            Navigator navigator = navigatorProvider.get();
            DeviceInfo deviceInfo = new DeviceInfo(instance);
            app.session.SessionRepository session = module.provideSessionRepository(loginRepositoryProvider.get());
            repository.BookingRepository bookings = bookingRepository();
            app.bookingpayment.gateway.PaymentGatewayService payments = paymentGateway();
            app.mappers.factories.JalraVikRegisterDataRepository register =
                    new app.mappers.factories.JalraVikRegisterDataRepository(api, errorMapper);
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter presenter =
                    com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenterFactory.newPresenter(
                    appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                    new app.booking.payment.BusPlusPaymentTask(bookings, payments, deviceInfo),
                    new app.booking.payment.PaymentTask(bookings, payments, deviceInfo),
                    new app.booking.payment.BookingSummaryTask(summaryFetcher(), bookings, session),
                    new app.booking.payment.GetPaymentTypesTask(module.providePaymentTypeRepository(paymentTypes()),
                            loginRepositoryProvider.get()),
                    new payment.PaymentTypeMapper(),
                    new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper(),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()),
                    new app.login.usecase.CurrentUserCallable(session),
                    new app.tasks.BookingTrackingSaveTask(bookings),
                    new payment.PaymentModeMapper(),
                    new app.booking.payment.PaymentFormTask(payments, deviceInfo),
                    new app.booking.payment.SetLocatorTask(bookings),
                    new wallet.WalletPaymentUseCase(payments, deviceInfo),
                    new app.payment.di.ChangeTicketInteractor(changeTicketSummary(), bookings),
                    new summarymappers.BookingSummaryMapper(),
                    new app.booking.payment.PaymentFormWithPromoTask(payments, deviceInfo),
                    new app.login.UserDataUpdateTask(new app.userdata.UserDataStore(errorMapper, api)),
                    new app.login.LoginUserCall(session),
                    new app.calls.GetRegisterNamesCall(register),
                    new paymentusecases.DocumentTask(new app.bookingpayment.factories.DocumentRepositoryImpl(
                            new app.document.DocumentVerificationNetService(errorMapper, api))),
                    new additionalservices.AddAdditionalServiceUseCase(bookings),
                    new additionalservices.SetAllAdditionalUseCase(bookings, additionalServices()),
                    new additionalservices.DeleteAdditionalServiceUseCase(bookings),
                    new app.calls.RegisterUserCall(register, session),
                    new app.login.usecase.SessionLoginCallable(session, delegateProvider.get(), frecuencyPassengerProvider.get()),
                    com.daltetra.alsa.modules.cancel.domain.CancelRequestCallableFactory.newInstance(cancelService(instance)),
                    new app.calls.GetAppInfoCall(appConfigRepositoryProvider.get()),
                    new app.booking.payment.GetGooglePaySessionUseCase(payments),
                    new paymentusecases.FootprintOptionTask(bookings));
            withMembers(presenter);
            injectPresenter.accept(instance, presenter);
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setToolbar(instance,
                    new AppToolbar3(instance));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setUiDate(instance,
                    dateFormatter());
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setPaymentWithPointsAdapter(
                    instance, new adapters.VisitableAdapter(new payment.points.adapters.PaymentPointsViewHolderFactory(presenter::onModeSelected)));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setPaymentTypeSelectorModal(
                    instance, new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal(
                            instance, new adapters.VisitableAdapter(new app.bookingpayment.factory.PaymentTypeSelectorFactory(presenter))));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setPaymentPromotionsDialog(
                    instance, new app.booking.jalravik.NoPromotionsDialog(instance));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setDialog(instance,
                    new OneButtonDialog(instance));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setCompleteRegisterDialog(
                    instance, new app.booking.jalravik.BuyerDataDialog(instance,
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()),
                            navigator));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentActivityMembersInjector.setGooglePay(instance,
                    new googlepay.GooglePayClient());
        }
    }

    /** The payment of an open return's closing: the payment screen's parts, its own presenter field. */
    private final class CloseOpenReturnPaymentActivitySubcomponentFactory implements AndroidInjector.Factory<
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity> create(
                com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity instance) {
            return close -> new StandardBookingPaymentActivitySubcomponentFactory().inject(close, new app.bookingpayment.CloseOpenReturnPaymentModule(),
                    com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentInjector::injectPresenter);
        }
    }

    /** The card / web gateway page of a payment started on the payment screen. */
    private final class WebPaymentActivitySubcomponentFactory implements AndroidInjector.Factory<
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity> create(
                com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity>() {
                    };
            injectBaseActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentPresenter presenter =
                    new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.booking.payment.SetLocatorTask(bookings), new tracking.TrackingRequest(bookings),
                            new app.booking.payment.PaymentUrlTask(paymentGateway()));
            withMembers(presenter);
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivityInjector.injectNavigator(instance,
                    navigatorProvider.get());
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivityInjector.injectPaymentClient(instance,
                    new paymentwebview.PaymentWebViewClient(presenter));
            com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivityInjector.injectErrorDialog(instance,
                    new OneButtonDialog(instance));
        }
    }

    /** The summary of a ticket change (also of a close-open-return booking): what to pay or refund. */
    private usecase.TicketUseCase changeTicketSummary() {
        return new ticket.TicketUseCaseImpl(new booking.changeticket.ChangeTicketSummaryService(apiErrorMapperProvider.get(),
                alsaApiProvider.get(), new changeticketmapping.ChangeTicketSummaryRequestMapper(
                        new payment.summary.PassengerSummaryRequestMapper(new mappers.DiscountRequestMapper()),
                        new payment.summary.FarePackageAssigner()),
                new changeticketmapping.ChangeTicketSummaryResponseMapper()));
    }

    /** The payment types offered for the booking in progress. */
    private app.bookingpayment.factories.PaymentTypesRepository paymentTypes() {
        return new app.bookingpayment.factories.PaymentTypesRepository(
                new booking.payment.PaymentTypesService(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                        new app.payment.mapping.PaymentMethodMapper(), new app.payments.PaymentTypeMapper()),
                new booking.payment.PaymentTypesByCodeService(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                        new app.payment.mapping.PaymentMethodMapper(), new app.payments.PaymentTypeMapper()));
    }

    /** The payment backend: web gateways, Google Pay, wallet, points and free bookings. */
    private app.bookingpayment.factories.PaymentDataRepository paymentGateway() {
        return new app.bookingpayment.factories.PaymentDataRepository(new app.bookingpayment.network.BookingPaymentNetService(
                alsaApiProvider.get(), apiErrorMapperProvider.get(),
                new app.payment.mapper.PaymentRequestMapper(jsonConverterProvider.get()),
                new com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.factory.WebPaymentGatewayFactory(),
                new app.wallet2.WalletPaymentMapper(), new app.googlepay.mapper.GooglePayMapper()));
    }

    /** The password recovery request: the backend sends the recovery code to the user's e-mail or phone. */
    private final class RecoveryPasswordActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity> create(
                com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity instance) {
            app.recovery.di.RecoveryPasswordModule module = new app.recovery.di.RecoveryPasswordModule();
            injectDetailsActivity(instance, module);
            com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordPresenter presenter =
                    new com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new recovery.usecases.RecoveryCodeCallable(module.bindRecoveryModel(authRepository())));
            withMembers(presenter);
            com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity_MembersInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity_MembersInjector.injectToolbar(instance,
                    new app.presentation.toolbar.AlsaToolbar(instance));
            com.daltetra.alsa.modules.recoveryPassword.presentation.RecoveryPasswordActivity_MembersInjector.injectDialog(instance,
                    module.createLoadingDialog(instance));
        }
    }

    /** The recovery code check (typed in, or from the e-mail link). */
    private final class OtpRecoveryPasswordActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity> create(
                com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity instance) {
            app.recovery.di.OtpRecoveryPasswordModule module = new app.recovery.di.OtpRecoveryPasswordModule();
            injectBaseActivity2(instance, module);
            auth.AuthService authService = module.provideRepository(authRepository());
            com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordPresenter presenter =
                    app.recovery.di.OtpRecoveryPasswordPresenterFactory.provideOtpRecoveryPasswordPresenter(module,
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new recovery.usecases.VerifyOtpCallable(authService),
                            new recovery.usecases.RecoveryCodeCallable(authService));
            withMembers(presenter);
            recoverypassword.di.OtpRecoveryPasswordInjector.setPresenter(instance, presenter);
            recoverypassword.di.OtpRecoveryPasswordInjector.setInformationDialog(instance, new OneButtonDialog(instance));
            recoverypassword.di.OtpRecoveryPasswordInjector.setToolbar(instance, new app.presentation.toolbar.AlsaToolbar(instance));
        }
    }

    private final class ErrorSetPasswordActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity> create(
                com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity instance) {
            app.recovery.di.ErrorSetPasswordModule module = new app.recovery.di.ErrorSetPasswordModule();
            injectBaseActivity2(instance, module);
            com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordPresenter presenter =
                    app.recovery.di.ErrorSetPasswordPresenterFactory.provideErrorSetPasswordPresenter(module, appViewInjectorProvider.get());
            withMembers(presenter);
            app.recovery.injection.ErrorSetPasswordMembersInjector.injectPresenter(instance, presenter);
            app.recovery.injection.ErrorSetPasswordMembersInjector.injectToolbar(instance, new AppToolbar(instance));
        }
    }

    /** The wallet's information page. */
    private final class WalletInfoActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.wallet.info.WalletInfoActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.wallet.info.WalletInfoActivity> create(
                com.daltetra.alsa.modules.wallet.info.WalletInfoActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.wallet.info.WalletInfoActivity instance) {
            injectDetailsActivity(instance, new ActivityModule<com.daltetra.alsa.modules.wallet.info.WalletInfoActivity>() {
            });
            instance.setToolbar(new TitleToolbar(instance));
        }
    }

    private final class EditPassesActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.passes.presentation.EditPassesActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.passes.presentation.EditPassesActivity> create(
                com.daltetra.alsa.modules.passes.presentation.EditPassesActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.passes.presentation.EditPassesActivity instance) {
            app.passes.di.PassesModule module = new app.passes.di.PassesModule();
            injectBaseActivity2(instance, module);
            app.session.SessionRepository session = module.provideSessionRepository(loginRepositoryProvider.get());
            app.journeys.repository.JourneyRepository passes = new app.journey.data.JourneyRepositoryImpl(
                    new data.factories.PassNetService(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                            new passes.mappers.PassResponseMapper(), new app.cancel.mappers.CancellationMapper(),
                            new passes.mappers.YoungDiscountMapper(), new app.bonus.BonusRedeemMapper(),
                            new passes.mappers.UniqueTicketCodeMapper()), cacheProvider.get());
            com.daltetra.alsa.modules.passes.presentation.EditPassesPresenter presenter =
                    app.passes.di.EditPassesPresenterFactory.provideEditPassesPresenter(module,
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.passes.jobs.GetPassDetailJob(passes), new app.passes.jobs.GetPassesJob(passes),
                            new app.login.usecase.CurrentUserCallable(session),
                            new app.passes.jobs.GetBonusPassesJob(passes, session), new app.passes.mappers.EditPassMapper());
            withMembers(presenter);
            app.passes.injection.EditPassesActivityMembersInjector.injectPresenter(instance, presenter);
            app.passes.injection.EditPassesActivityMembersInjector.injectInformationDialog(instance, new OneButtonDialog(instance));
            app.passes.injection.EditPassesActivityMembersInjector.injectConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            app.passes.injection.EditPassesActivityMembersInjector.injectAdapterFrequentTravellerPasses(instance,
                    module.provideAdapter(new app.passes.factory.EditPassesViewHolderFactory(
                            module.provideEditPassesListener(instance),
                            DateFormatterFactory.provide(contextProvider.get(), dateTimeServiceProvider.get(),
                                    DatePatternsProvider.newInstance()),
                            analyticsProvider.get())));
            app.passes.injection.EditPassesActivityMembersInjector.injectToolbar(instance,
                    new app.presentation.toolbar.MenuToolbar(instance));
        }
    }

    private final class ObroNiaActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity> create(
                com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity instance) {
            app.recovery.di.ObroNiaModule module = new app.recovery.di.ObroNiaModule();
            injectBaseActivity2(instance, module);
            com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaPresenter presenter =
                    module.createPresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(module.provideRepository(loginRepositoryProvider.get())));
            withMembers(presenter);
            obronia.inject.ObroNiaInjector.injectPresenter(instance, presenter);
            obronia.inject.ObroNiaInjector.injectToolbar(instance,
                    new app.presentation.toolbar.SpacedLabelToolbar(instance, new app.buttons.RegularLabel(instance)));
        }
    }

    private final class UpdateRegisterClientActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity> create(
                com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setDialog(new OneButtonDialog(instance));
            com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientPresenter presenter =
                    new com.daltetra.alsa.modules.registry.presentation.registerclient.UpdateRegisterClientPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()),
                            new app.login.usecase.CurrentUserCallable(loginRepositoryProvider.get()),
                            new app.calls.UpdateRegisterClientCall(
                                    new registrationdata.ClientRegisterRepositoryImpl(alsaApiProvider.get(), apiErrorMapperProvider.get())));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    /** The user's tickets: the ones kept on the device and the user's journeys on the backend. */
    private final class TicketsActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.tickets.presentation.TicketsActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.tickets.presentation.TicketsActivity> create(
                com.daltetra.alsa.modules.tickets.presentation.TicketsActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.tickets.presentation.TicketsActivity instance) {
            tickets.di.TicketsModule module = new tickets.di.TicketsModule();
            injectBaseActivity2(instance, module);
            app.session.SessionRepository session = module.provideTicketsRepository(loginRepositoryProvider.get());
            ticketdata.CancelInteractor tickets = module.provideTicketsPresenter(cancelService(instance));
            jobs.EventJobExecution callbacks = module.provideActivityCallbacks(instance, taskExecutorProvider.get());
            com.daltetra.alsa.modules.tickets.presentation.TicketsPresenter presenter =
                    new com.daltetra.alsa.modules.tickets.presentation.TicketsPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                            SessionLoginCallableFactory.newSessionLoginCallable(loginRepositoryProvider.get(),
                                    delegateProvider.get(), frecuencyPassengerProvider.get()),
                            new app.tickets.GetAllJourneySummariesCall(tickets),
                            new app.tickets.GetJourneySummariesByUserCall(tickets),
                            new app.tickets.UpdateUserCallable(tickets), dateTimeServiceProvider.get(),
                            new app.tickets.GetActiveTicketsCall(tickets),
                            new app.mapper2.JourneySummaryMapper(), new app.mapper2.TicketGroupMapper());
            withMembers(presenter);
            instance.setPresenter(presenter);
            instance.setAdapterTickets(module.provideTicketsAdapter(
                    new tickets.ui.TicketViewHolderFactory(presenter, dateFormatter(), analyticsProvider.get())));
            instance.setDialog(new OneButtonDialog(instance));
            instance.setConfirmationRedButtonDialog(new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketPresenter downloadPresenter =
                    new com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            new app.tickets.JourneySummaryCallable(tickets, dateTimeServiceProvider.get(), session), callbacks);
            withMembers(downloadPresenter);
            instance.setDownloadTicketModal(module.provideDownloadTicketModal(instance, downloadPresenter));
            instance.setToolbar(new app.presentation.toolbar.MenuToolbar(instance));
        }
    }

    /** The wallet top-up: its payment types and the payment gateway. */
    private final class WalletActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.wallet.WalletActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.wallet.WalletActivity> create(com.daltetra.alsa.modules.wallet.WalletActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.wallet.WalletActivity instance) {
            app.wallet.di.WalletModule module = new app.wallet.di.WalletModule();
            injectBaseActivity2(instance, module);
            app.bookingpayment.gateway.PaymentGatewayService payments = module.providePaymentRepository(paymentGateway());
            com.daltetra.alsa.modules.wallet.WalletPresenter presenter = module.providePresenter(
                    appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    SessionLoginCallableFactory.newSessionLoginCallable(module.provideTopUpRepository(loginRepositoryProvider.get()),
                            delegateProvider.get(), frecuencyPassengerProvider.get()),
                    new app.booking.payment.PaymentTypesTask(module.provideWalletPaymentRepository(paymentTypes()),
                            module.provideWalletRepository(additionalServices()), jsonConverterProvider.get()),
                    new payment.PaymentTypeMapper(),
                    new app.booking.payment.PaymentGatewayTask(payments, jsonConverterProvider.get()),
                    new app.booking.payment.GetGooglePaySessionUseCase(payments));
            withMembers(presenter);
            instance.setPresenter(presenter);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setDialog(new OneButtonDialog(instance));
            instance.setPaymentTypeSelectorModal(
                    new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal(
                            instance, module.provideJobFactory(new app.bookingpayment.factory.PaymentTypeSelectorFactory(
                                    module.providePaymentTypeListener(instance)))));
            instance.setGooglePay(new googlepay.GooglePayClient());
        }
    }

    /** The user's saved (tokenized) cards. */
    private final class PaymentMethodsActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity> create(
                com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity instance) {
            app.paymentmethods.di.PaymentMethodsModule module = new app.paymentmethods.di.PaymentMethodsModule();
            injectBaseActivity2(instance, module);
            app.session.SessionRepository session = module.provideWalletRepository(loginRepositoryProvider.get());
            app.payment.repository.PaymentMethodsRepository cards = module.provideGatewayRepository(
                    new app.notification.factories.GatewayRepository(new payment.tokens.PaymentTokenService(apiErrorMapperProvider.get(),
                            alsaApiProvider.get(), new app.additionalservices.mappers.TokenServiceMapper())));
            com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsPresenter presenter = module.providePresenter(
                    appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    SessionLoginCallableFactory.newSessionLoginCallable(session, delegateProvider.get(), frecuencyPassengerProvider.get()),
                    new app.payment.TokenServicesFetcher(cards, session), new mappers.TokenizeCardsMapper(),
                    new app.payment.PaymentMethodUpdater(cards), new app.payment.PaymentMethodsFetcher(cards));
            withMembers(presenter);
            instance.setPresenter(presenter);
            instance.setToolbar(new toolbars.ToolbarController(instance));
            instance.setConfirmationRedButtonDialog(new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            instance.setInformationDialog(new OneButtonDialog(instance));
            instance.setTokenizeCardsAdapter(module.provideTypeAdapter(
                    new app.di.checkout.TypeFactory(module.provideListener(instance), dateTimeServiceProvider.get())));
        }
    }

    /** The quick-buy settings: the saved quick journeys and the buyer's data. */
    private final class QuickBuyActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity> create(
                com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity instance) {
            app.injection.factories.QuickBuyModule module = new app.injection.factories.QuickBuyModule();
            injectBaseActivity2(instance, module);
            app.apierror.ApiErrorMapper errorMapper = apiErrorMapperProvider.get();
            com.daltetra.alsa.app.data.api.AlsaApiService api = alsaApiProvider.get();
            jobs.EventJobExecution callbacks = module.provideActivityCallbacks(instance, taskExecutorProvider.get());
            app.quickbuy.QuickBuyRepository quickBuy = module.provideRepository(
                    new app.providers.QuickJourneyRepositoryImpl(new storage.LocalDataStore(cacheProvider.get()),
                            new bookmarks.BookmarkService(errorMapper, api,
                                    new app.mapper.booking.BookingToQuickJourneyMapper(),
                                    new app.mapper.booking.ApiBookmarkListMapper(
                                            new app.mapper.booking.ApiBookmarkToBookingMapper()))));
            com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyPresenter presenter = module.providePresenter(
                    appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                    new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                    new app.login.usecase.CurrentUserCallable(module.provideSessionRepository(loginRepositoryProvider.get())),
                    new app.booking.SaveBookingCall(quickBuy), new app.booking.ClearBookingCall(quickBuy),
                    new app.booking.BookingsLoadTask(quickBuy),
                    new app.calls.GetRegisterNamesCall(module.provideRegisterRepository(
                            new app.mappers.factories.JalraVikRegisterDataRepository(api, errorMapper))));
            withMembers(presenter);
            instance.setPresenter(presenter);
            instance.setToolbar(new AppToolbar3(instance));
            instance.setDialog(new OneButtonDialog(instance));
            instance.setConfirmationRedButtonDialog(new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter typesPresenter =
                    withMembers(new com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                            new typeusecases.GetTypesPassengerUseCase(module.provideItinerarySource(
                                    new app.passengers.data.ItineraryRepository(new obtaren.TypePassengerNetService(errorMapper, api,
                                            new com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerListMapper(
                                                    new com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerMapper()))))),
                            new typeusecases.UpdateTypesPassengerUseCase(new app.stepper.StepController())));
            instance.setTypesPassengerSelectorModal(module.provideTypesPassengerSelectorModal(instance, typesPresenter,
                    new app.obtaren.di.TypePassengerAdapterDelegate(typesPresenter), new OneButtonDialog(instance)));
        }
    }

    private final class ContactInformationActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity> create(
                com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivityMembersInjector.setToolbar(instance,
                    new AppToolbar3(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationPresenter presenter =
                    new com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new geodata.CountryRepository(apiErrorMapperProvider.get(), alsaApiProvider.get()),
                            new geodata.ProvinceRepository(apiErrorMapperProvider.get(), alsaApiProvider.get()),
                            new app.login.usecase.CurrentUserCallable(session), userDataUpdateTask(), new app.login.LoginUserCall(session),
                            new params.ContactParamsBuilder(),
                            new app.calls.GetRegisterNamesCall(new app.mappers.factories.JalraVikRegisterDataRepository(
                                    alsaApiProvider.get(), apiErrorMapperProvider.get())));
            withMembers(presenter);
            com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivityMembersInjector.setPresenter(instance, presenter);
        }
    }

    private final class ObreNixActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity> create(
                com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivityInjector.setToolbar(instance, new AppToolbar3(instance));
            com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivityInjector.setConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            app.di.purchase.FrecuencyPassengerRepository passengers = frecuencyPassengerProvider.get();
            com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixPresenter presenter =
                    new com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            SessionLoginCallableFactory.newSessionLoginCallable(session, delegateProvider.get(), passengers),
                            new app.passengers.LoadFrecuencyPassengersTask(session, passengers),
                            new app.passengers.LoadFrecuencyPassengersTask(session, passengers),
                            new app.passenger.PassengerMapper(), new app.passengers.DeleteFrecuencyPassengerTask(passengers, session),
                            instance.getResources());
            withMembers(presenter);
            com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivityInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixActivityInjector.setAdapterObreNix(instance,
                    new adapters.VisitableAdapter(new app.presentation.passengers.ObreNixViewHolderFactory(presenter)));
        }
    }

    private final class OlderObreNixActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity> create(
                com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivityInjector.injectToolbarView(instance, new AppToolbar(instance));
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            com.daltetra.alsa.modules.obreNix.presentation.ObreNixPresenter presenter =
                    new com.daltetra.alsa.modules.obreNix.presentation.ObreNixPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.modules.login.domain.LoginUseCase(session),
                            new app.passengers.LoadFrecuencyPassengersTask(session, frecuencyPassengerProvider.get()),
                            new com.daltetra.alsa.modules.obreNix.presentation.models.factories.FrequentPassengerItemFactory());
            withMembers(presenter);
            com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.obreNix.presentation.ObreNixActivityInjector.injectAdapter(instance,
                    new adapters.VisitableAdapter((view, viewType) ->
                            new com.daltetra.alsa.modules.obreNix.presentation.adapter.ObreNixViewHolder(view, presenter)));
        }
    }

    private final class EditFrequentPassengerActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity> create(
                com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity>() {
                    };
            injectBaseActivity2(instance, module);
            instance.setToolbar(new app.presentation.toolbar.PremiumToolbar(instance));
            com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerPresenter presenter =
                    new com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation(new selection.ItemSelection()),
                            new app.passengers.InsertFrecuencyPassengerTask(frecuencyPassengerProvider.get(), loginRepositoryProvider.get()));
            withMembers(presenter);
            instance.setPresenter(presenter);
        }
    }

    /**
     * The passenger form of the booking in progress (one passenger): the booking, the user's
     * frequent passengers and the discounts for the passenger's type, saved into the booking.
     */
    private final class FormPassengersActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity> create(
                com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity>() {
                    };
            injectDorreFenActivity(instance, module);
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter presenter = passengerFormPresenter(
                    com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter::new,
                    loginRepositoryProvider.get(), frecuencyPassengerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()));
            withMembers(presenter);
            OneButtonDialog dialog = new OneButtonDialog(instance);
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setViewAnimation(instance, new ui.rotation.ChevronRotator());
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setAdapterPassengerFrecuency(instance,
                    new adapters.VisitableAdapter(new app.passengers.adapter.FormPassengersAdapter(presenter)));
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setAdapterDiscounts(instance,
                    new adapters.VisitableAdapter(new app.passengers.adapter.FormDiscountsAdapter(presenter, dialog)));
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setDialog(instance, dialog);
            com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivityInjector.setConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
        }
    }

    /** The passengers of the booking in progress, each opening the passenger form. */
    private final class PassengersActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity> create(
                com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity instance) {
            app.passengers.di.PassengersModule module = new app.passengers.di.PassengersModule();
            injectDorreFenActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            app.session.SessionRepository session = module.providePassengersInteractor(loginRepositoryProvider.get());
            com.daltetra.alsa.modules.passengers.presentation.selector.PassengersPresenter presenter = withMembers(
                    com.daltetra.alsa.modules.passengers.presentation.selector.PassengersPresenter_Factory.newInstance(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new app.login.usecase.CurrentUserCallable(session),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.tasks.BookingTrackingSaveTask(bookings),
                            new app.booking.payment.BookingSummaryTask(summaryFetcher(), bookings, session)));
            com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivityInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivityInjector.setToolbar(instance,
                    new app.presentation.toolbar.ToolbarWidget(instance));
            com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivityInjector.setBaseAdapter(instance,
                    module.providePassengersPresenter(new app.passengers.adapter.PassengerViewHolderFactory(presenter)));
            com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivityInjector.setDialog(instance, new OneButtonDialog(instance));
        }
    }

    /** The single-passenger screen: the same sources as the passenger form, through its module. */
    private final class SinglePassengersActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity> create(
                com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity instance) {
            app.passengers.di.SinglePassengersModule module = new app.passengers.di.SinglePassengersModule();
            injectDorreFenActivity(instance, module);
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter presenter = passengerFormPresenter(
                    com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter::new,
                    module.provideSinglePassengersInteractor(loginRepositoryProvider.get()),
                    module.provideSinglePassengersNavigator(frecuencyPassengerProvider.get()),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()));
            withMembers(presenter);
            OneButtonDialog dialog = new OneButtonDialog(instance);
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setToolbar(instance,
                    new app.presentation.toolbar.ToolbarWidget(instance));
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setViewAnimation(instance,
                    module.provideSinglePassengersRepository(new ui.rotation.ChevronRotator()));
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setAdapterPassengerFrecuency(instance,
                    module.provideSinglePassengersRouter(new singlepassengers.SinglePassengersAdapter(presenter)));
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setAdapterDiscounts(instance,
                    module.provideSinglePassengersPresenter(new discounts.PassengerDiscountsAdapter(presenter, dialog)));
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setDialog(instance, dialog);
            com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivityInjector.setConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
        }
    }

    /** Cancel or refund a ticket: the cancellation info and the refund through the tickets backend. */
    private final class CancelActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.cancel.presentation.CancelActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.cancel.presentation.CancelActivity> create(
                com.daltetra.alsa.modules.cancel.presentation.CancelActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.cancel.presentation.CancelActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.cancel.presentation.CancelActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.cancel.presentation.CancelActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.cancel.data.CancellationRepository cancellations =
                    new com.daltetra.alsa.modules.cancel.data.CancellationRepository(app.cancellation.CancelTicketsNetServiceFactory.provide(
                            apiErrorMapperProvider.get(), alsaApiProvider.get(), new app.cancel.mappers.CancellationMapper()));
            com.daltetra.alsa.modules.cancel.presentation.CancelPresenter presenter =
                    new com.daltetra.alsa.modules.cancel.presentation.CancelPresenter(appViewInjectorProvider.get(),
                            jobInvokerProvider.get(), module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new com.daltetra.alsa.modules.cancel.domain.CancellationInfoCallable(cancellations),
                            new com.daltetra.alsa.modules.cancel.domain.CancelTicketsCallable(cancellations, cancelService(instance)));
            withMembers(presenter);
            com.daltetra.alsa.modules.cancel.presentation.CancelActivityMembersInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.cancel.presentation.CancelActivityMembersInjector.setAcceptCancelModal(instance,
                    new com.daltetra.alsa.modules.cancel.presentation.modal.AcceptCancelModal(instance));
            com.daltetra.alsa.modules.cancel.presentation.CancelActivityMembersInjector.setDateTimeService(instance,
                    dateTimeServiceProvider.get());
            com.daltetra.alsa.modules.cancel.presentation.CancelActivityMembersInjector.setInformationDialog(instance,
                    new OneButtonDialog(instance));
            com.daltetra.alsa.modules.cancel.presentation.CancelActivityMembersInjector.setToolbar(instance, new AppToolbar3(instance));
            com.daltetra.alsa.modules.cancel.presentation.CancelActivityMembersInjector.setUiDate(instance,
                    DateFormatterFactory.provide(contextProvider.get(), dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
        }
    }

    /** The wallet passes: the member card from the pass service of MiscApi, kept as files. */
    private app.data.providers.PassbookDataStore passbookDataStore(Context context) {
        return new app.data.providers.PassbookDataStore(apiErrorMapperProvider.get(),
                app.di2.MiscApiFactory.proxyProvideApiService(apiModule, gsonProvider.get(), okHttpClientProvider.get(),
                        app.di2.Api4BaseUrlFactory.proxyProvideApi4BaseUrl(apiModule)),
                new cache.PassbookCache(),
                new notifications.TicketParamsBuilder(notifications.DeviceAndDateHelperFactory.newInstance(context)), context);
    }

    /** One ticket (or the tickets of one locator): QR pages, real-time info, open return, wallet. */
    private final class DetailTicketActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity> create(
                com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity instance) {
            tickets.di.DetailTicketModule module = new tickets.di.DetailTicketModule();
            injectDetailsActivity(instance, module);
            app.session.SessionRepository session = module.provideDetailRepository(loginRepositoryProvider.get());
            ticketdata.CancelInteractor tickets = module.provideDetailPresenter(cancelService(instance));
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketPresenter presenter =
                    new com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(), new app.tickets.TicketsCallable(tickets),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new selection.SelectionUseCase(ticketBookingMapper(), bookingRepository()),
                            new app.booking.tasks.PassbookSaveCallable(
                                    module.provideDetailNavigator(new app.wallet.PassbookUriProvider(passbookDataStore(instance))),
                                    module.provideDetailViewModel(new app.wallet.WalletNotifier(instance,
                                            (android.app.NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE)))),
                            new app.factory3.DateRangeFactory(), dateTimeServiceProvider.get(),
                            new app.tickets.JourneySummaryCallable(tickets, dateTimeServiceProvider.get(), session),
                            new app.tickets.TicketRealTimeInfoCall(tickets),
                            new app.login.usecase.CurrentUserCallable(session),
                            new app.tickets.GetTicketsByLocatorCall(tickets));
            withMembers(presenter);
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectUiDate(instance, dateFormatter());
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter selectorPresenter =
                    new com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter(appViewInjectorProvider.get());
            withMembers(selectorPresenter);
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectTicketsSelectorModal(instance,
                    new com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal(instance,
                            selectorPresenter, analyticsProvider.get()));
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectConditionsBottomSheet(instance,
                    new com.daltetra.alsa.modules.tickets.presentation.modals.ConditionsBottomSheet(instance));
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectToolbar(instance,
                    new app.presentation.toolbar.MenuToolbar(instance));
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectTicketExtrasDialog(instance,
                    new com.daltetra.alsa.modules.tickets.presentation.modals.TicketExtrasDialog(instance));
            com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivityInjector.injectInformationDialog(instance,
                    new OneButtonDialog(instance));
        }
    }

    /** The summary of the booking in progress: its journeys, buses and passengers. */
    private final class PaymentSummaryActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity> create(
                com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivity instance) {
            app.paymentsummary.di.PaymentSummaryComponent module = new app.paymentsummary.di.PaymentSummaryComponent();
            injectDetailsActivity(instance, module);
            app.format.DateFormatter dateFormatter = dateFormatter();
            com.daltetra.alsa.modules.bookingpayment.paymentsummary.presentation.PaymentSummaryPresenter presenter =
                    app.di.paymentsummary.PaymentSummaryPresenterFactory.newInstance(appViewInjectorProvider.get(),
                            jobInvokerProvider.get(), module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new itinerarytasks.ItineraryTask(bookingRepository()), new app.mapper4.PassengerMapper(),
                            new app.mapper4.TripMapper(dateFormatter), new app.mapper4.TripDetailsMapper(dateFormatter),
                            new app.mapper4.TripSummaryMapper(dateFormatter));
            withMembers(presenter);
            com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivityMembersInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivityMembersInjector.injectToolbar(instance,
                    new app.presentation.toolbar.AlsaToolbar(instance));
            com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivityMembersInjector.injectBusTravelDetailAdapter(instance,
                    module.createFirstPresenter(new adapters.bustravel.BusTravelAdapterFactory()));
            com.daltetra.alsa.modules.bookingpayment.paymentsummary.PaymentSummaryActivityMembersInjector.injectPassengerAdapter(instance,
                    module.createSecondPresenter(new app.passengers.adapters.PassengersAdapterDelegate()));
        }
    }

    private final class ConfirmationActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity> create(
                com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity instance) {
            return new ConfirmationActivitySubcomponentImpl();
        }
    }

    /**
     * The purchase confirmation screen: tickets, wallet pass, loyalty sign-up and quick-buy save.
     */
    private final class ConfirmationActivitySubcomponentImpl
            implements AndroidInjector<com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity> {
        private final ActivityModule<com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity> module =
                new ActivityModule<com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity>() {
                };

        @Override
        public void inject(com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivity instance) {
            injectDetailsActivity(instance, module);
            app.cache.Cache cache = cacheProvider.get();
            com.daltetra.alsa.app.data.api.AlsaApiService api = alsaApiProvider.get();
            app.apierror.ApiErrorMapper errorMapper = apiErrorMapperProvider.get();
            LoginRepositoryImpl session = loginRepositoryProvider.get();
            AnalyticsTracker analytics = analyticsProvider.get();
            Navigator navigator = navigatorProvider.get();
            jobs.EventJobExecution callbacks = module.provideActivityCallbacks(instance, taskExecutorProvider.get());
            app.format.DateFormatter dateFormatter = DateFormatterFactory.provide(contextProvider.get(),
                    dateTimeServiceProvider.get(), DatePatternsProvider.newInstance());
            repository.BookingRepository bookings = new app.booking.data.BookingRepositoryImpl(
                    new app.booking.storage.BookingStorage(cache));
            app.quickbuy.QuickBuyRepository quickBuy = 
                    new app.providers.QuickJourneyRepositoryImpl(new storage.LocalDataStore(cache),
                            new bookmarks.BookmarkService(errorMapper, api,
                                    new app.mapper.booking.BookingToQuickJourneyMapper(),
                                    new app.mapper.booking.ApiBookmarkListMapper(
                                            new app.mapper.booking.ApiBookmarkToBookingMapper())));
            ticketdata.CancelInteractor tickets = cancelService(instance);
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationPresenter presenter =
                    com.daltetra.alsa.modules.confirmation.presentation.ConfirmationPresenterFactory.newConfirmationPresenter(
                    appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                    new app.booking.tasks.BookingTrackingTask(bookings, session,
                            new app.settings.CachedSettingsSource(cache), new app.storage.TrackingClock(instance)),
                    new app.booking.tasks.TicketPriceTask(
                            new app.wallet.CalendarPermissionChecker(instance),
                            new app.wallet.CalendarEventInserter(instance)),
                    new app.booking.tasks.PassbookSaveCallable(
                            new app.wallet.PassbookUriProvider(passbookDataStore(instance)),
                            new app.wallet.WalletNotifier(instance,
                                    (android.app.NotificationManager) instance.getSystemService(android.content.Context.NOTIFICATION_SERVICE))),
                    new app.tickets.JourneySummaryCallable(tickets, dateTimeServiceProvider.get(), session),
                    new TokenSource(session),
                    new passengertasks.PassengerTypeTask(new app.passengers.data.TypePassengerRepository(new app.passengers.data.CachedTypePassengerDataSource(cache))),
                    dateTimeServiceProvider.get(),
                    new app.booking.tasks.LocatorRequestCallable(new app.wallet.NetworkPointsGateway(
                            new app.data.providers.NetworkPointsRepository(errorMapper, api, new app.common.singleton.PointsResponseMapper()))),
                    new app.booking.tasks.UserPreferenceTask(new app.wallet.SettingsUpdater(new app.di.sms.SmsConfirmationService(
                            errorMapper, api, new com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiRequestSmsPostPurchase()))),
                    new app.booking.SaveBookingCall(quickBuy),
                    new app.calls.RegisterUserCall(
                            new app.mappers.factories.JalraVikRegisterDataRepository(api, errorMapper), session),
                    new app.calls.UpdateRegisterClientCall(
                            new registrationdata.ClientRegisterRepositoryImpl(api, errorMapper)),
                    new app.booking.BookingsLoadTask(quickBuy),
                    new itinerarytasks.ItineraryTask(bookings),
                    new app.mapper4.TripMapper(dateFormatter), new app.mapper4.TripDetailsMapper(dateFormatter),
                    new app.mapper4.TripSummaryMapper(dateFormatter),
                    new app.calls.GetAppInfoCall(appConfigRepositoryProvider.get()),
                    new app.booking.tasks.SyncTicketsCallable(tickets));
            PresenterInjector.setAnalytics(presenter, analytics);
            PresenterInjector.setLanguage(presenter, languageProvider.get());
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectLocalNotificationManager(instance, bookingNotificationProvider.get());
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectDialog(instance, new OneButtonDialog(instance));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectToolbar(instance, new toolbar.DetailsToolbar(instance));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectConfirmationRedButtonDialog(instance,
                    new com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog(instance));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectJalraVikRegisterDialog(instance,
                    new app.loyalty.register.LoyaltyRegisterDialog(instance,
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation(new selection.ItemSelection()),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()),
                            navigator, analytics));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectJalraVikRegisterSuccessDialog(instance,
                    new com.daltetra.alsa.modules.confirmation.presentation.dialog.JalraVikRegisterSuccessDialog(instance));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectUpdateRegisterClientDialog(instance,
                    new app.jalravik.register.BirthdayDialog(instance,
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation(new selection.ItemSelection()),
                            navigator));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectTicketsSelectorModal(instance,
                    new com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal(instance,
                            withMembers(new com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorPresenter(appViewInjectorProvider.get())),
                            analytics));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectTravelInfoDialog(instance,
                    new com.daltetra.alsa.modules.confirmation.presentation.dialog.TravelInfoDialog(instance,
                            new adapters.bustravel.BusTravelAdapter(new adapters.bustravel.BusTravelAdapterFactory())));
            com.daltetra.alsa.modules.confirmation.presentation.ConfirmationActivityInjector.injectOblazoInApp(instance, new app.inapp.InAppPopupLauncher(instance));
        }
    }

    private final class VirtualCardActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity> create(
                com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardActivity>() {
                    };
            injectBaseActivity(instance, module);
            DetailsActivityInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardInjector.injectNavigator(instance, navigatorProvider.get());
            com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardInjector.injectToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardPresenter presenter =
                    com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardPresenterFactory.create(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.login.usecase.CurrentUserCallable(loginRepositoryProvider.get()),
                            new card.CardRepository(new app.wallet.PassbookUriProvider(passbookDataStore(instance))));
            withMembers(presenter);
            com.daltetra.alsa.modules.virtualCard.presentation.VirtualCardInjector.injectPresenter(instance, presenter);
        }
    }

    /** The mobile-carrier payment (phone number, then the carrier's PIN) of the stored booking. */
    private final class CashlogPaymentActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity> create(
                com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivity>() {
                    };
            injectBaseActivity(instance, module);
            com.daltetra.alsa.app.presentation.base.ContinueBookingActivityInjector.injectNavigator(instance, navigatorProvider.get());
            repository.BookingRepository bookings = bookingRepository();
            DeviceInfo deviceInfo = new DeviceInfo(instance);
            com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentPresenter presenter =
                    new com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new paymentusecases.CardPaymentUseCase(paymentGateway(), deviceInfo),
                            new paymentusecases.CashPaymentUseCase(paymentGateway(), deviceInfo),
                            new app.booking.payment.SetLocatorTask(bookings));
            withMembers(presenter);
            com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivityInjector.injectUiDate(instance, dateFormatter());
            com.daltetra.alsa.modules.bookingpayment.cashlog.presentation.CashlogPaymentActivityInjector.injectToolbar(instance, new AppToolbar(instance));
        }
    }

    /** The change options of a bought ticket (date, time, seat, extras), started from the ticket detail. */
    private final class ChangeTicketActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity> create(
                com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity instance) {
            ActivityModule<com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity> module =
                    new ActivityModule<com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity>() {
                    };
            injectDetailsActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketPresenter presenter =
                    new com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.factory3.DateRangeFactory(), dateTimeServiceProvider.get(),
                            new calendarfilter.CalendarFilter(ticketBookingMapper(), bookings),
                            new booking.BookingUseCase(ticketBookingMapper(), bookings),
                            new app.login.usecase.CurrentUserCallable(loginRepositoryProvider.get()),
                            new additionalservices.SetTokenPaymentUseCase(additionalServices(), loginRepositoryProvider.get(), bookings));
            withMembers(presenter);
            com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivityInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivityInjector.injectUiDate(instance, dateFormatter());
            com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivityInjector.injectIconSnackBar(instance, new snackbar.IconSnackBar());
            com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivityInjector.injectToolbar(instance, new AppToolbar3(instance));
        }
    }

    /** The summary and payment of a ticket change (new journey, seat or extras) before the gateway. */
    private final class ConfirmChangeActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity> create(
                com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeActivity instance) {
            app.confirmchange.di.ConfirmChangeModule module = new app.confirmchange.di.ConfirmChangeModule();
            injectDorreFenActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            app.bookingpayment.gateway.PaymentGatewayService payments = module.provideBooking(paymentGateway());
            DeviceInfo deviceInfo = new DeviceInfo(instance);
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangePresenter presenter =
                    new com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangePresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.payment.di.ChangeTicketInteractor(changeTicketSummary(), bookings),
                            new app.booking.payment.GetPaymentTypesTask(module.provideInfo(paymentTypes()), loginRepositoryProvider.get()),
                            new summarymapping.ChangeSummaryMapper(), new payment.PaymentTypeMapper(),
                            new com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation(new selection.ItemSelection()),
                            new app.booking.payment.BusPlusPaymentTask(bookings, payments, deviceInfo),
                            new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper(),
                            new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new app.login.usecase.CurrentUserCallable(module.provideTracking(loginRepositoryProvider.get())),
                            new tracking.CancelRepository(bookings),
                            new app.seatselection.ChangeSeatUseCase(bookings, module.provideSelection(cachedSeats())),
                            new app.booking.payment.PaymentTask(bookings, payments, deviceInfo),
                            new app.booking.payment.GetGooglePaySessionUseCase(payments));
            withMembers(presenter);
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeInjector.injectPresenter(instance, presenter);
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeInjector.injectToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeInjector.injectUiDate(instance, dateFormatter());
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeInjector.injectPaymentTypeSelectorModal(instance,
                    new com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal(
                            instance, module.provideConfirmation(new app.bookingpayment.factory.PaymentTypeSelectorFactory(
                                    module.providePaymentTypesSelector(presenter)))));
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeInjector.injectDialog(instance, new OneButtonDialog(instance));
            com.daltetra.alsa.modules.confirmChange.presentation.ConfirmChangeInjector.injectGooglePay(instance, new googlepay.GooglePayClient());
        }
    }

    /** The seats (held seats are released through the bus backend when the selection is cleared). */
    private app.validation3.RequestValidator seatRelease() {
        return new app.validation3.RequestValidator(new app.bus.RequestHandler(apiErrorMapperProvider.get(), alsaApiProvider.get(),
                new app.seats.mapping.BusSeatsMapper<>(seatModelMapper())));
    }

    /** The extras of the booking in progress: services, seats, insurance, flexible fare. */
    private final class AdditionalServicesActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity> create(
                com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity instance) {
            additionalservices.di.AdditionalServicesModule module = new additionalservices.di.AdditionalServicesModule();
            injectDorreFenActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            app.session.SessionRepository session = module.provideConverter(loginRepositoryProvider.get());
            modules.additionalservices.AdditionalServicesFacade facade = additionalServices();
            app.additionalservices.repository.AdditionalServicesRepository services = module.provideStore(facade);
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesPresenter presenter =
                    com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesPresenterFactory.newPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.lorsavia.AddInsuranceTask(bookings, module.provideCartView(facade)),
                            new app.lorsavia.DeleteInsuranceTask(bookings),
                            new app.tasks.BookingTrackingTask(bookings, ticketBookingMapper()),
                            new booking.seats.BusSeatsPreallocator(module.provideMapper(cachedSeats()), bookings),
                            new additionalservices.LoadAdditionalServicesUseCase(services, bookings,
                                    module.provideGateway(appConfigRepositoryProvider.get())),
                            new mappers.AdditionalServiceViewMapper(new additionalservices.factory.AdditionalServiceViewFactory(
                                    module.provideRouter(new app.di.AppRouter(instance)))),
                            new additionalservices.AddAdditionalServiceUseCase(bookings),
                            new additionalservices.DeleteAdditionalServiceUseCase(bookings),
                            new additionalservices.SetAllAdditionalUseCase(bookings, services),
                            new booking.seats.BusSeatsSelectedLoader(bookings),
                            new servicemappers.SeatSource(module.provideRouter(new app.di.AppRouter(instance)), new bellaro.SeatModelMapper()),
                            new servicemappers.SeatStore(),
                            new additionalservices.SetTokenPaymentUseCase(services, loginRepositoryProvider.get(), bookings),
                            new app.login.usecase.CurrentUserCallable(session),
                            new app.seatselection.ClearBusSeatsUseCase(module.provideSource(seatRelease()), bookings),
                            new app.booking.payment.BookingSummaryTask(summaryFetcher(), bookings, session),
                            module.provideCancelRepository(bookings),
                            com.daltetra.alsa.modules.cancel.domain.CancelRequestCallableFactory.newInstance(cancelService(instance)));
            withMembers(presenter);
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setHandlerAdditionalServiceResult(instance,
                    new additionalservices2.AdditionalServicesFlow(presenter));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setToolbar(instance,
                    new app.presentation.toolbar.ToolbarWidget(instance));
            com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsPresenter selectedSeatsPresenter =
                    new com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsPresenter(appViewInjectorProvider.get());
            withMembers(selectedSeatsPresenter);
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setSelectedSeatsModal(instance,
                    module.provideSelectedSeatsModal(instance, selectedSeatsPresenter));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setDialog(instance,
                    new OneButtonDialog(instance));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setChooseSeatDialog(instance,
                    new com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.ChooseSeatDialog(instance,
                            module.provideNavigator(instance)));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setFeeFlexDialog(instance,
                    new com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.FeeFlexDialog(instance,
                            module.provideTracker(instance)));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setFeeFlexPassDialog(instance,
                    new com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.FeeFlexPassDialog(instance,
                            module.provideFlow(instance)));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setBaseAdapter(instance,
                    module.provideService(new app.seats.SeatSource(presenter)));
            com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivityInjector.setChangeSeatDialog(instance,
                    new com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.ChangeSeatDialog(instance,
                            module.provideActivityView(instance), module.provideController(new app.seats.SeatController()),
                            new app.changeseat.mapping.SeatViewModelListMapper(
                                    new app.changeseat.mapping.SeatModelMapper(new passengers.PassengerMapper())),
                            analyticsProvider.get()));
        }
    }
    /** The seat map of one bus of the booking in progress (the bus index comes with the intent, read before injection). */
    private final class SelectSeatActivitySubcomponentFactory
            implements AndroidInjector.Factory<com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity> {
        @Override
        public AndroidInjector<com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity> create(
                com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity instance) {
            return this::inject;
        }

        private void inject(com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity instance) {
            changeseat.module.SelectSeatModule module = new changeseat.module.SelectSeatModule();
            injectDetailsActivity(instance, module);
            repository.BookingRepository bookings = bookingRepository();
            app.seats.SeatRepository seats = module.provideSeatRepository(cachedSeats());
            com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter presenter =
                    new com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(),
                            module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                            new app.seatselection.SeatSelectionUseCase(seats, bookings),
                            new app.seatselection.SaveSeatsUseCase(bookings, module.provideSeatLoader(seatRelease()), seats),
                            new passengers.PassengerMapper(),
                            new app.changeseat.mapping.SeatViewModelListMapper(
                                    new app.changeseat.mapping.SeatModelMapper(new passengers.PassengerMapper())),
                            changeseat.module.SelectSeatModule.provideSeatCount(instance),
                            new tracking.TrackingRequest(bookings));
            withMembers(presenter);
            com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity_MembersInjector.setPresenter(instance, presenter);
            com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity_MembersInjector.setToolbar(instance, new AppToolbar(instance));
            com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity_MembersInjector.setSelectSeatAdapter(instance,
                    module.provideSeatItem(new app.changeseat.adapters.ChangeSeatAdapter(presenter)));
            com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity_MembersInjector.setSeatSelectorPassengerModal(instance,
                    new seatmodals.SeatSelectorModal(instance, module.createSubcomponent(
                            app.additionalservices.selector.SelectorPassengerDelegateFactory.newInstance(module.providePresenter(presenter)))));
            com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity_MembersInjector.setGrossPriceModal(instance,
                    new com.daltetra.alsa.modules.changeseat.presentation.modals.GrossPriceModal(instance));
        }
    }

    //endregion

    public static final class Builder implements AppComponent.Builder {
        private Application application;

        private Builder() {
        }

        @Override
        public Builder application(Application application) {
            this.application = dagger.internal.Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }
}
