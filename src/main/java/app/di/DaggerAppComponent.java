package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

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
import app.cache.factory.ApiCacheFactory;
import app.cache.token.TokenCacheRepository;
import app.cache.token.TokenCacheRepositoryFactory;
import app.batch.provider.ItemBatchProvider;
import app.data.config.SeatServicesDataSourceFactory;
import app.delegate.Delegate;
import app.delegate.DelegateFactory;
import app.di.purchase.PurchaseUseCaseFactory;
import app.di.session.SessionAdapterFactory;
import app.di2.ActivityModule;
import app.di2.Api3BaseUrlFactory;
import app.di2.Api3ServiceFactory;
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
import app.presentation.toolbar.AppToolbar5;
import format.DatePatternsProvider;
import repository.TicketRepository;
import typeface.AppTypeface;
import app.di2.AppModule;
import app.di2.ExecutorModule;
import app.di2.ExecutorServiceFactory;
import app.di2.JobBuilderFactory;
import app.di2.LocalStorageFactory;
import app.di2.MaintenanceActivitySubcomponent;
import app.di2.OnboardingActivitySubcomponent;
import app.di2.ProvideAnalyticsTrackerFactory;
import app.di2.ProvideApiClientFactory;
import app.di2.ProvideApiRetrofitFactory;
import app.di2.ProvideApiServiceFactory;
import app.di2.ProvideApplicationStringFactory;
import app.di2.ProvideBlockingQueueFactory;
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
import app.di2.ResultHandlerFactory;
import app.di2.WebInformationActivitySubcomponent;
import app.di2.ItineraryActivitySubcomponent;
import app.di2.WifiActivitySubcomponent;
import app.factories.AppConfigRepository;
import app.factories.TravelModelFactory;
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

    private final Oe.g_2<Application> applicationProvider;
    private final Oe.g_2<Context> contextProvider;
    private final Oe.g_2<com.google.gson.Gson> gsonProvider;
    private final Oe.g_2<app.json.JsonConverter> jsonConverterProvider;
    private final Oe.g_2<app.cache.Cache> cacheProvider;
    private final Oe.g_2<AnalyticsTracker> analyticsProvider;
    private final Oe.g_2<BookingNotificationScheduler> bookingNotificationProvider;
    private final Oe.g_2<settings.SettingsSource> settingsSourceProvider;
    private final Oe.g_2<TokenCacheRepository> tokenCacheProvider;
    private final Oe.g_2<Delegate> delegateProvider;
    private final Oe.g_2<okhttp3.OkHttpClient> okHttpClientProvider;
    private final Oe.g_2<retrofit2.Retrofit> retrofitProvider;
    private final Oe.g_2<com.daltetra.alsa.app.data.api.AlsaApiService> alsaApiProvider;
    private final Oe.g_2<com.daltetra.alsa.app.data.api.ContentApi> contentApiProvider;
    private final Oe.g_2<app.apierror.ApiErrorMapper> apiErrorMapperProvider;
    private final Oe.g_2<LoginRepositoryImpl> loginRepositoryProvider;
    private final Oe.g_2<AppConfigRepository> appConfigRepositoryProvider;
    private final Oe.g_2<app.di.purchase.FrecuencyPassengerRepository> frecuencyPassengerProvider;
    private final Oe.g_2<jobs.JobInvoker> jobInvokerProvider;
    private final Oe.g_2<executor.TaskExecutor> taskExecutorProvider;
    private final Oe.g_2<injection.AppViewInjector> appViewInjectorProvider;
    private final Oe.g_2<datetime.DateTimeService> dateTimeServiceProvider;
    private final Oe.g_2<app.language.LanguageProvider> languageProvider;
    private final Oe.g_2<Navigator> navigatorProvider = NavigatorProvider.getInstance()::get;

    private DaggerAppComponent(Application application) {
        this.applicationProvider = () -> application;
        this.contextProvider = single(ProvideContextFactory.create(appModule, applicationProvider));
        this.gsonProvider = single(ProvideGsonFactory.create(appModule));
        this.jsonConverterProvider = single(ProvideCacheStoreFactory.create(appModule, gsonProvider));
        this.cacheProvider = single(ProvideLocalStoreFactory.create(appModule, contextProvider, jsonConverterProvider));
        this.analyticsProvider = single(LocalStorageFactory.create(appModule, contextProvider));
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
        Oe.g_2<SettingsProvider> settingsProvider = single(SettingsProvider::new);
        this.settingsSourceProvider = ProvideSettingsSourceFactory.create(appModule, settingsProvider);
        this.tokenCacheProvider = single(TokenCacheRepositoryFactory.create(cacheProvider, settingsSourceProvider));
        this.delegateProvider = single(DelegateFactory.of(tokenCacheProvider::get));

        // Network
        Oe.g_2<AuthHeaderInterceptor> authHeaderProvider = () -> new AuthHeaderInterceptor(
                appModule.provideAppPackageInfo(contextProvider.get()), delegateProvider.get(),
                new DeviceInfo(contextProvider.get()), appModule.provideSdkVersion());
        Oe.g_2<TokenInterceptor> tokenInterceptorProvider = () -> new TokenInterceptor(delegateProvider.get());
        Oe.g_2<CookieStore> cookieStoreProvider = single(CookieStore::new);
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
        this.contentApiProvider = single(Api3ServiceFactory.create(apiModule, gsonProvider,
                ProvideConverterFactory.create(apiModule, settingsSourceProvider), Api3BaseUrlFactory.create(apiModule)));

        // Session and configuration repositories
        this.loginRepositoryProvider = single(LoginRepositoryFactory.create(
                SessionCacheFactory.create(cacheProvider),
                LoginServiceFactory.create(apiErrorMapperProvider, alsaApiProvider, UserLoginMapperProvider::newInstance),
                UserMapperFactory::newMapper,
                () -> new TokenStorage(tokenCacheProvider.get()),
                tokenCacheProvider));
        this.appConfigRepositoryProvider = single(TravelModelFactory.create(
                ClientFactoryProvider::newInstance,
                SessionAdapterFactory.create(ScreenTrackerFactory.create(cacheProvider)::get)::get,
                SeatServicesDataSourceFactory.create(alsaApiProvider, apiErrorMapperProvider,
                        ConfigMapperProvider::newInstance, ResponseMapperProvider::newInstance,
                        YoungDiscountMapperProvider::newInstance, MaintenanceMapperProvider::newInstance,
                        PartnersMapperProvider::newInstance, ExtraMapperProvider::newInstance,
                        UniqueTicketMapperProvider::newInstance, BenefitsConfigMapperProvider::newInstance)::get));
        this.frecuencyPassengerProvider = single(PurchaseUseCaseFactory.create(
                PassengerStoreFactory.create(passengermappers.PassengerMapper::new)::get,
                ApiCacheFactory.create(apiErrorMapperProvider::get, alsaApiProvider::get,
                        ItemBatchProvider.create(contextProvider::get)::get)::get));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * One provider that creates its instance on the first get() and returns it from then on.
     */
    private static <T> Oe.g_2<T> single(javax.inject.Provider<T> provider) {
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
        factories.put(WebInformationActivity.class, () -> new WebInformationActivitySubcomponentFactory());
        factories.put(EndCalendarBookingActivity.class, () -> new EndCalendarBookingActivitySubcomponentFactory());
        factories.put(JalraVikLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<JalraVikLoginFormActivity>());
        factories.put(BondsLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<BondsLoginFormActivity>());
        factories.put(WelcomeLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<WelcomeLoginFormActivity>());
        factories.put(TicketLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<TicketLoginFormActivity>());
        factories.put(BusplusLoginFormActivity.class, () -> new LoginFormActivitySubcomponentFactory<BusplusLoginFormActivity>());
        factories.put(StandardLoginActivity.class, () -> new StandardLoginActivitySubcomponentFactory());
        factories.put(ItineraryActivity.class, () -> new ItineraryActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.registry.presentation.jalravik.JalraVikRegisterActivity.class, () -> new JalraVikRegisterActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity.class, () -> new ChangeEmailActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity.class, () -> new ChangePhoneActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity.class, () -> new ChangeDataOtpVerifyActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.userProfile.changePassword.presentation.ChangePasswordActivity.class, () -> new ChangePasswordActivitySubcomponentFactory());
        factories.put(com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity.class, () -> new RecoverySetPasswordActivitySubcomponentFactory());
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
        BaseActivityInjector.injectLoading(instance, ResultHandlerFactory.proxyProvideResultHandler(module,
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
            Oe.g_2<app.session.SessionRepository> sessionRepository = loginRepositoryProvider::get;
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
            booking.ticket.TicketBookingMapper ticketBookingMapper = new booking.ticket.TicketBookingMapper(
                    new app.booking.di.RepositoryBindingsModule().bindCatalogRepository(
                            new app.passengers.data.PassengerRepository(new app.passengers.data.CachedPassengerDataSource(cache))),
                    dateTimeServiceProvider.get());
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
            tickets.data.CancelService cancelService = new app.tickets.TicketsRepository(
                    new app.tickets.service.TicketsService(errorMapper, api, new ticket.mapping.TicketMapper(),
                            new ticket.mapping.JourneySummaryMapper(), new ticket.mapping.TicketRealTimeInfoMapper()),
                    cache, new retrofit2.Retrofit.Builder()
                            .baseUrl(com.daltetra.alsa.app.data.api.BackendSetting.apply("https://api3.metrics.example/"))
                            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                            .build().create(com.daltetra.mcmsdk.io.EnviromentApi.class),
                    com.daltetra.mcmsdk.controllers.Tracker.getInstance(instance).getmApplication());
            ticketdata.CancelInteractor tickets = module.bindRatingRepository(cancelService);
            app.search.SearchTravelStore searches = app.booking.di.SeatMapFactory.provideInstance(module,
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
                            new app.journeys.cache.JourneyCache(cache),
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
                    new com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter(
                            appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                            new typeusecases.GetTypesPassengerUseCase(passengerTypes),
                            new typeusecases.UpdateTypesPassengerUseCase(new app.stepper.StepController()));
            instance.navigator = navigator;
            instance.toolbar = new AppToolbar(instance);
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewImpl menu =
                    new com.daltetra.alsa.modules.menu.presentation.HomeMenuViewImpl(instance,
                            new app.menu.drawer.NavigationMenuView(instance),
                            new com.daltetra.alsa.modules.menu.presentation.HomeMenuNavigationPresenter(
                                    appViewInjectorProvider.get(), jobInvokerProvider.get(), callbacks,
                                    new app.login.usecase.CurrentUserCallable(session), cancelRequest, sessionLogin,
                                    new payment.PaymentFormFactory(appSettings)),
                            new com.daltetra.alsa.modules.menu.presentation.headers.HeaderMenuView(instance),
                            navigator, deepLinkParser);
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewInjector.injectAnalytics(menu, analytics);
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewInjector.injectLoading(menu,
                    ResultHandlerFactory.proxyProvideResultHandler(module, LoadingDialogFactory.createLoadingDialog(instance)));
            com.daltetra.alsa.modules.menu.presentation.HomeMenuViewInjector.injectDialog(menu, new OneButtonDialog(instance));
            instance.homeMenuView = new app.menu.drawer.NavigationDrawerController(instance, menu, analytics);
            BookingActivity_MembersInjector.setDrawerFactory(instance, new app.view.factories.ContextDrawableProvider(instance));
            BookingActivity_MembersInjector.setUiDate(instance, dateFormatter);
            BookingActivity_MembersInjector.setInstertitialDialog(instance,
                    new com.daltetra.alsa.modules.contents.presentation.dialogs.InstertitialDialog(instance, analytics));
            BookingActivity_MembersInjector.setReviewsDialog(instance, module.provideReviewsDialog(instance, navigator,
                    new dynamicreviews.AuthService(), analytics));
            BookingActivity_MembersInjector.setHandlerBookingResult(instance, new app.events.EventWiring(
                    new app.booking.result.DateResultHandler(presenter),
                    new app.booking.result.StationResultHandler(presenter),
                    new app.booking.result.DestinationResultHandler(presenter)));
            BookingActivity_MembersInjector.setPresenter(instance, presenter);
            BookingActivity_MembersInjector.setNextJourneysAdapter(instance,
                    module.provideSearchModel(new app.passes.factory.StationViewTypeFactory(presenter)));
            BookingActivity_MembersInjector.setQuickJourneysAdapter(instance,
                    new quickbuy.QuickBuyAdapter(new quickbuy.QuickJourneyTypeFactory(presenter, dateFormatter)));
            BookingActivity_MembersInjector.setAdapterFrequentTravellerPasses(instance,
                    module.provideSearchModel(new app.passes.factory.StationViewTypeFactory(presenter)));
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
            BookingActivity_MembersInjector.setDynamicReviews(instance, new dynamicreviews.AuthService());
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
            instance.setPresenter(module.providePresenter(appViewInjectorProvider.get()));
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
            instance.setPresenter(new OnboardingPresenter(appViewInjectorProvider.get()));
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
            instance.setPresenter(module.providePresenter(appViewInjectorProvider.get(), jobInvokerProvider.get(),
                    module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    new GetUpdateNewsUseCase(module.provideRepository(repository))));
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
            instance.setPresenter(module.providePresenter(appViewInjectorProvider.get()));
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
        CalendarBookingInjector.injectToolbar(instance, new AppToolbar5(instance));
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
                    dateTimeServiceProvider.get(), new TicketRepository()));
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
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
            StandardLoginActivityInjector.injectPresenter(instance, presenter);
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
                            app.journeys.datastore.ApiOpenReturnDataStoreFactory.provideInstance(api, errorMapper,
                                    new app.journey.mapping.JourneyMapper(
                                            new app.journey.mapping.FareMapper(new app.journey.mapping.TravellerMapper()),
                                            new app.journey.mapping.LegMapper(new app.journey.mapping.CityMapper(),
                                                    new com.daltetra.alsa.modules.journeys.domain.model.mappers.ApiBusServiceTypeMapper()),
                                            new app.journey.mapping.BusCharacteristicMapper()))));
            ItineraryPresenter presenter = ItineraryPresenter_Factory.newInstance(appViewInjectorProvider.get(),
                    jobInvokerProvider.get(), module.provideActivityCallbacks(instance, taskExecutorProvider.get()),
                    journeyStorage, new mapper.RouteMapper());
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
            ItineraryActivityInjector.injectPresenter(instance, presenter);
            ItineraryActivityInjector.injectToolbar(instance, new app.presentation.toolbar.AlsaToolbar(instance));
            ItineraryActivityInjector.injectBaseAdapter(instance, new adapters.BaseAdapter2(
                    new app.itinerary.rows.ItineraryRowBinder(presenter, new app.ui.icons.IconResourceMapper())));
            ItineraryActivityInjector.injectUiDate(instance, DateFormatterFactory.provide(contextProvider.get(),
                    dateTimeServiceProvider.get(), DatePatternsProvider.newInstance()));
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
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
            instance.setPresenter(presenter);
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
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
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
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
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
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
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
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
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
                                    module.provideRepository2(loginRepositoryProvider.get())));
            PresenterInjector.setAnalytics(presenter, analyticsProvider.get());
            PresenterInjector.setLanguage(presenter, languageProvider.get());
            instance.setPresenter(presenter);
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
