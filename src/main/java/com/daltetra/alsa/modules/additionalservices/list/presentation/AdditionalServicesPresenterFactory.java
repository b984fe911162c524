/*
 * Builds AdditionalServicesPresenter instances for a Dagger dependency graph from twenty-three
 * Provider fields. A factory can only be obtained through create, because the constructor is
 * private, and creating one just stores the providers. Each get call pulls one value from every
 * provider and passes twenty-one of them by position to newPresenter, which calls the presenter
 * constructor. It then sets the analytics tracker and the language provider on the finished
 * presenter through PresenterInjector. newPresenter is public and static, so a presenter can also
 * be built from plain values without any providers.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import jobs.EventJobExecution;
import jobs.JobInvoker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.booking.payment.BookingSummaryTask;

import app.lorsavia.AddInsuranceTask;

import app.lorsavia.DeleteInsuranceTask;

import app.tasks.BookingTrackingTask;

import app.seatselection.ClearBusSeatsUseCase;

import app.login.usecase.CurrentUserCallable;

import booking.seats.BusSeatsPreallocator;
import booking.seats.BusSeatsSelectedLoader;

import additionalservices.LoadAdditionalServicesUseCase;
import additionalservices.SetTokenPaymentUseCase;
import additionalservices.AddAdditionalServiceUseCase;
import additionalservices.SetAllAdditionalUseCase;
import additionalservices.DeleteAdditionalServiceUseCase;

import mappers.AdditionalServiceViewMapper;
import servicemappers.SeatSource;
import servicemappers.SeatStore;

import tracking.CancelRepository;

import injection.AppViewInjector;

import app.tracking.AnalyticsTracker;

import app.language.LanguageProvider;

import com.daltetra.alsa.app.presentation.PresenterInjector;
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable;

/**
 * Field names do not match the types they provide, so wiring goes by position. The Nth constructor
 * parameter lands in the Nth field and, for the first twenty-one, in the Nth argument of
 * newPresenter.
 */
public final class AdditionalServicesPresenterFactory implements Factory<AdditionalServicesPresenter> {
    private final Provider<AppViewInjector> bookingProvider;

    private final Provider<JobInvoker> sessionProvider;

    private final Provider<EventJobExecution> bookingFlowProvider;

    private final Provider<AddInsuranceTask> passengerProvider;

    private final Provider<DeleteInsuranceTask> priceProvider;

    private final Provider<BookingTrackingTask> trackingProvider;

    private final Provider<BusSeatsPreallocator> seatsProvider;

    private final Provider<LoadAdditionalServicesUseCase> serviceProvider;

    private final Provider<AdditionalServiceViewMapper> seatSelectionProvider;

    private final Provider<AddAdditionalServiceUseCase> userProvider;

    private final Provider<DeleteAdditionalServiceUseCase> feeProvider;

    private final Provider<SetAllAdditionalUseCase> cancelProvider;

    private final Provider<BusSeatsSelectedLoader> ticketProvider;

    private final Provider<SeatSource> summaryProvider;

    private final Provider<SeatStore> resultProvider;

    private final Provider<SetTokenPaymentUseCase> cartProvider;

    private final Provider<CurrentUserCallable> paymentProvider;

    private final Provider<ClearBusSeatsUseCase> priceFormatterProvider;

    private final Provider<BookingSummaryTask> bookingTrackerProvider;

    private final Provider<CancelRepository> cancelDomainProvider;

    private final Provider<CancelRequestCallable> cancelRuleProvider;

    /**
     * This provider is not used by the presenter constructor; get uses it only after construction,
     * to set analytics through PresenterInjector.
     */
    private final Provider<AnalyticsTracker> viewProvider;

    /**
     * Like the analytics provider, this one is applied only after construction, as the presenter's
     * language source.
     */
    private final Provider<LanguageProvider> navigatorProvider;

    /**
     * Private, so create is the only way in. It stores every provider without calling get, so no
     * dependency is resolved until this factory's own get runs. Nothing is checked for null here;
     * a null provider fails only when get dereferences it.
     */
    private AdditionalServicesPresenterFactory(
            Provider<AppViewInjector> bookingProvider, Provider<JobInvoker> sessionProvider,
            Provider<EventJobExecution> bookingFlowProvider,
            Provider<AddInsuranceTask> passengerProvider,
            Provider<DeleteInsuranceTask> priceProvider,
            Provider<BookingTrackingTask> trackingProvider,
            Provider<BusSeatsPreallocator> seatsProvider,
            Provider<LoadAdditionalServicesUseCase> serviceProvider,
            Provider<AdditionalServiceViewMapper> seatSelectionProvider,

            Provider<AddAdditionalServiceUseCase> userProvider,
            Provider<DeleteAdditionalServiceUseCase> feeProvider,
            Provider<SetAllAdditionalUseCase> cancelProvider,
            Provider<BusSeatsSelectedLoader> ticketProvider,
            Provider<SeatSource> summaryProvider,
            Provider<SeatStore> resultProvider,

            Provider<SetTokenPaymentUseCase> cartProvider,
            Provider<CurrentUserCallable> paymentProvider,
            Provider<ClearBusSeatsUseCase> priceFormatterProvider,
            Provider<BookingSummaryTask> bookingTrackerProvider, Provider<CancelRepository> cancelDomainProvider, Provider<CancelRequestCallable> cancelRuleProvider, Provider<AnalyticsTracker> viewProvider, Provider<LanguageProvider> navigatorProvider) {
        this.bookingProvider = bookingProvider;
        this.sessionProvider = sessionProvider;
        this.bookingFlowProvider = bookingFlowProvider;
        this.passengerProvider = passengerProvider;
        this.priceProvider = priceProvider;
        this.trackingProvider = trackingProvider;
        this.seatsProvider = seatsProvider;
        this.serviceProvider = serviceProvider;
        this.seatSelectionProvider = seatSelectionProvider;
        this.userProvider = userProvider;
        this.feeProvider = feeProvider;
        this.cancelProvider = cancelProvider;
        this.ticketProvider = ticketProvider;
        this.summaryProvider = summaryProvider;
        this.resultProvider = resultProvider;
        this.cartProvider = cartProvider;
        this.paymentProvider = paymentProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.bookingTrackerProvider = bookingTrackerProvider;
        this.cancelDomainProvider = cancelDomainProvider;
        this.cancelRuleProvider = cancelRuleProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Every call builds a new presenter through newPresenter. Whether the dependencies themselves
     * are shared between presenters depends on how each Provider is bound.
     */
    @Override
    public AdditionalServicesPresenter get() {
        // Java evaluates arguments left to right, so providers are asked in field order, from
        // bookingProvider first to cancelRuleProvider twenty-first. An exception from any of them
        // aborts before the presenter is constructed.
        AdditionalServicesPresenter result =
                newPresenter(
                        bookingProvider.get(),
                        sessionProvider.get(),
                        bookingFlowProvider.get(),
                        passengerProvider.get(),
                        priceProvider.get(),
                        trackingProvider.get(),
                        seatsProvider.get(),
                        serviceProvider.get(),
                        seatSelectionProvider.get(),

                        userProvider.get(),
                        feeProvider.get(),
                        cancelProvider.get(),
                        ticketProvider.get(),
                        summaryProvider.get(),
                        resultProvider.get(),

                        cartProvider.get(),
                        paymentProvider.get(),
                        priceFormatterProvider.get(),
                        bookingTrackerProvider.get(), cancelDomainProvider.get(), cancelRuleProvider.get());
        // Analytics and language are set only after the constructor returns, so the presenter's
        // constructor cannot rely on them. viewProvider and navigatorProvider are asked last,
        // after all twenty-one constructor providers.
        PresenterInjector.setAnalytics(result, viewProvider.get());
        // Language is set after analytics, and the presenter is returned only once both setters
        // have run.
        PresenterInjector.setLanguage(result, navigatorProvider.get());
        return result;
    }

    /**
     * Static entry point that forwards its twenty-three providers to the private constructor in
     * the same order. Every provider has a distinct type argument, so putting one in the wrong
     * position fails to compile rather than wiring the wrong dependency.
     */
    public static AdditionalServicesPresenterFactory create(
            Provider<AppViewInjector> bookingProvider, Provider<JobInvoker> sessionProvider,
            Provider<EventJobExecution> bookingFlowProvider,
            Provider<AddInsuranceTask> passengerProvider,
            Provider<DeleteInsuranceTask> priceProvider,
            Provider<BookingTrackingTask> trackingProvider,
            Provider<BusSeatsPreallocator> seatsProvider,
            Provider<LoadAdditionalServicesUseCase> serviceProvider,
            Provider<AdditionalServiceViewMapper> seatSelectionProvider,

            Provider<AddAdditionalServiceUseCase> userProvider,
            Provider<DeleteAdditionalServiceUseCase> feeProvider,
            Provider<SetAllAdditionalUseCase> cancelProvider,
            Provider<BusSeatsSelectedLoader> ticketProvider,
            Provider<SeatSource> summaryProvider,
            Provider<SeatStore> resultProvider,

            Provider<SetTokenPaymentUseCase> cartProvider,
            Provider<CurrentUserCallable> paymentProvider,
            Provider<ClearBusSeatsUseCase> priceFormatterProvider,
            Provider<BookingSummaryTask> bookingTrackerProvider, Provider<CancelRepository> cancelDomainProvider, Provider<CancelRequestCallable> cancelRuleProvider, Provider<AnalyticsTracker> viewProvider, Provider<LanguageProvider> navigatorProvider) {
        return new AdditionalServicesPresenterFactory(
                bookingProvider,
                sessionProvider,
                bookingFlowProvider,
                passengerProvider,
                priceProvider,
                trackingProvider,
                seatsProvider,
                serviceProvider,
                seatSelectionProvider,

                userProvider,
                feeProvider,
                cancelProvider,
                ticketProvider,
                summaryProvider,
                resultProvider,

                cartProvider,
                paymentProvider,
                priceFormatterProvider,
                bookingTrackerProvider, cancelDomainProvider, cancelRuleProvider, viewProvider, navigatorProvider);
    }

    /**
     * Takes plain instances in the presenter constructor's order and is the only place in this
     * factory that calls that constructor. It does not set analytics or language, so a caller
     * using it directly gets a presenter without those two values.
     */
    public static AdditionalServicesPresenter newPresenter(
            AppViewInjector booking, JobInvoker session, EventJobExecution bookingFlow,
            AddInsuranceTask passenger, DeleteInsuranceTask price, BookingTrackingTask tracking,
            BusSeatsPreallocator seats, LoadAdditionalServicesUseCase service,
            AdditionalServiceViewMapper seatSelection,

            AddAdditionalServiceUseCase user, DeleteAdditionalServiceUseCase fee,
            SetAllAdditionalUseCase cancel, BusSeatsSelectedLoader ticket, SeatSource summary,
            SeatStore result,

            SetTokenPaymentUseCase cart, CurrentUserCallable payment,
            ClearBusSeatsUseCase priceFormatter, BookingSummaryTask bookingTracker,
            CancelRepository cancelRepository,
            CancelRequestCallable cancelRequestCallable) {
        // Arguments pass straight through by position. For example, the CancelRepository arrives
        // as the twentieth constructor argument and the CancelRequestCallable as the twenty-first.
        return new AdditionalServicesPresenter(
                booking,
                session,
                bookingFlow,
                passenger,
                price,
                tracking,
                seats,
                service,
                seatSelection,

                user,
                fee,
                cancel,
                ticket,
                summary,
                result,

                cart,
                payment,
                priceFormatter,
                bookingTracker,
                cancelRepository,
                cancelRequestCallable);
    }
}
