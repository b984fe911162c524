/*
 * Holds the shared Dagger bindings for quick-buy screens whose activity extends
 * QuickBuyResumeActivity. FastCheckoutModule and QuickSummaryModule subclass it and add their own
 * listener bindings. Most methods bind an interface to one implementation by returning the
 * injected instance unchanged. Dagger builds the implementation and hands it out under the
 * interface type. providePresenter collects use cases, validators, mappers and services and
 * constructs a QuickBasePresenter from them. No method carries a scope annotation, so Dagger
 * reruns a method on each request for its type.
 */
package app.injection.factories

import app.quickbuy.injectors.QuickBuyResumeActivity
import app.dorrefen.injection.BaseActivityInjector
import repository.BookingRepository
import app.tasks.BookingTrackingSaveTask
import app.booking.payment.BusPlusPaymentTask
import app.booking.payment.PaymentFormTask
import app.booking.payment.PaymentFormWithPromoTask
import app.booking.payment.PaymentTask
import app.booking.payment.SetLocatorTask
import app.booking.payment.BookingSummaryTask
import app.booking.QuickBuyJourneysCall
import app.booking.CheckoutLoadTask
import app.booking.SaveBookingCall
import app.booking.ResolveBookingJourneysCall
import app.calls.GetRegisterNamesCall
import app.usecase2.BonusLoader
import app.login.usecase.CurrentUserCallable
import app.bookingpayment.factories.PaymentDataRepository
import app.bookingpayment.factories.PaymentTypesRepository
import app.bookingpayment.gateway.PaymentGatewayService
import app.bookingpayment.gateway.PaymentTypeRepository
import app.bookingpayment.factory.PaymentTypeSelectorFactory
import app.journeys.data.JourneyBonusRepositoryImpl
import app.journeys.data.CachedJourneyRepository
import app.journeys.data.InboundJourneyRepository
import app.journey2.BonusesSource
import app.journey2.BookingRepository as JourneysSource
import app.journey2.RemoteBookingRepository
import app.journey2.LocalBookingRepository
import app.beldavel.CachedSeatsRepository
import app.seats.SeatRepository
import remote.api.RemoteLoader
import remoteapi.RemoteApiSource
import app.booking.data.BookingRepositoryImpl
import login.repository.LoginRepositoryImpl
import app.session.SessionRepository
import app.quickbuy.QuickBuyRepository
import app.providers.QuickJourneyRepositoryImpl
import adapters.VisitableAdapter
import app.repository.AlsaPlusRegisterRepository
import modules.additionalservices.AdditionalServicesFacade
import app.additionalservices.repository.AdditionalServicesRepository
import app.mappers.factories.JalraVikRegisterDataRepository
import injection.AppViewInjector
import jobs.JobInvoker
import jobs.EventJobExecution
import datetime.DateTimeService
import wallet.WalletPaymentUseCase
import payment.points.adapters.PaymentPointsViewHolderFactory
import payment.PaymentModeMapper as PaymentPointsViewMapper
import payment.PaymentTypeMapper as PaymentTypeSelectorViewMapper
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper as PaymentTypeFactory
import com.daltetra.alsa.modules.quickBuy.presentation.base.QuickBasePresenter
import dagger.Provides

abstract class QuickBaseModule<T : QuickBuyResumeActivity> : BaseActivityInjector<T>() {

    /**
     * The return type decides the binding, not the method name: requests for
     * AdditionalServicesRepository get the AdditionalServicesFacade instance.
     */
    @Provides
    fun provideBookingRepository(repository: AdditionalServicesFacade): AdditionalServicesRepository = repository

    /**
     * Requests for AlsaPlusRegisterRepository get JalraVikRegisterDataRepository. QuickBuyModule
     * declares the same binding because it does not extend this class.
     */
    @Provides
    fun provideRegisterRepository(jalraVikRegisterDataRepository: JalraVikRegisterDataRepository): AlsaPlusRegisterRepository {
        return jalraVikRegisterDataRepository
    }

    /**
     * Creates a new VisitableAdapter around PaymentPointsViewHolderFactory on each injection.
     * provideFactoryAdapter builds the same adapter type around PaymentTypeSelectorFactory
     * instead.
     */
    @Provides
    fun provideViewHolderAdapter(viewHolderFactory: PaymentPointsViewHolderFactory): VisitableAdapter {
        return VisitableAdapter(viewHolderFactory)
    }

    @Provides
    fun provideRepository(repository: JourneyBonusRepositoryImpl): BonusesSource = repository

    /**
     * BookingRepository here is repository.BookingRepository. The app.journey2 type with the same
     * simple name is imported as JourneysSource and bound by provideJourneyRepository.
     */
    @Provides
    fun provideRepository2(repository: BookingRepositoryImpl): BookingRepository = repository

    @Provides
    fun provideSeatRepository(repository: CachedSeatsRepository): SeatRepository = repository

    /**
     * RemoteApiSource is handed out as the RemoteLoader.
     */
    @Provides
    fun provideRemoteLoader(repository: RemoteApiSource): RemoteLoader = repository

    /**
     * CachedJourneyRepository backs both JourneysSource and RemoteBookingRepository, while
     * LocalBookingRepository comes from InboundJourneyRepository. Whether the two
     * CachedJourneyRepository bindings share one instance depends on how that class itself is
     * provided.
     */
    @Provides
    fun provideJourneyRepository(repository: CachedJourneyRepository): JourneysSource = repository

    @Provides
    fun provideRemoteBookingRepository(repository: CachedJourneyRepository): RemoteBookingRepository = repository

    /**
     * PaymentDataRepository is handed out as the PaymentGatewayService.
     */
    @Provides
    fun providePaymentGatewayService(repository: PaymentDataRepository): PaymentGatewayService = repository

    @Provides
    fun provideFactoryAdapter(factory: PaymentTypeSelectorFactory): VisitableAdapter {
        return VisitableAdapter(factory)
    }

    /**
     * The interface is the singular PaymentTypeRepository and the implementation is the plural
     * PaymentTypesRepository.
     */
    @Provides
    fun providePaymentTypeRepository(repository: PaymentTypesRepository): PaymentTypeRepository {
        return repository
    }

    /**
     * QuickJourneyRepositoryImpl is exposed as QuickBuyRepository, the same binding QuickBuyModule
     * makes.
     */
    @Provides
    fun provideQuickBuyRepository(repository: QuickJourneyRepositoryImpl): QuickBuyRepository = repository

    /**
     * Dagger fills each of the 28 parameters by type, and they go to QuickBasePresenter
     * positionally in the same order. Adding or moving one means matching the constructor. Several
     * types come through import aliases. PaymentTypeSelectorViewMapper and PaymentPointsViewMapper
     * are payment.PaymentTypeMapper and payment.PaymentModeMapper. PaymentTypeFactory is the
     * paymentform PaymentTypeMapper, which keeps the two PaymentTypeMapper classes apart.
     * Parameter names give roles rather than types: for example, getBonusUseCase is a BonusLoader
     * and alternativePayBookingUseCase is a PaymentTask.
     */
    @Provides
    fun providePresenter(
            appViewInjector: AppViewInjector,
            jobInvoker: JobInvoker,
            eventJobExecution: EventJobExecution,
            getQuickSummaryUseCase: CheckoutLoadTask,
            persistQuickBookingUseCase: QuickBuyJourneysCall,
            persistFastCheckoutBookingUseCase: ResolveBookingJourneysCall,
            inputNameValidation: InputNameValidation,
            inputEmailValidation: InputEmailValidation,
            inputPhoneNumberValidation: InputPhoneNumberValidation,
            inputPassportValidation: InputPassportValidation,
            inputDocumentValidation: InputDocumentValidation,
            inputNieValidation: InputNieValidation,
            paymentTypeSelectorViewMapper: PaymentTypeSelectorViewMapper,
            paymentTypeFactory: PaymentTypeFactory,
            payBookingUseCase: BusPlusPaymentTask,
            paymentTicketsZeroEurosUseCase: PaymentFormWithPromoTask,
            walletPaymentUseCase: WalletPaymentUseCase,
            locatorUseCase: SetLocatorTask,
            persistBookingUseCase: BookingTrackingSaveTask,
            getSummaryUseCase: BookingSummaryTask,
            persistQuickJourneyUseCase: SaveBookingCall,
            diallingCodesUseCase: GetRegisterNamesCall,
            getBonusUseCase: BonusLoader,
            getUserUseCase: CurrentUserCallable,
            dateTimeService: DateTimeService,
            payBookingWithPointsUseCase: PaymentFormTask,
            paymentPointsViewMapper: PaymentPointsViewMapper,
            alternativePayBookingUseCase: PaymentTask
    ) = QuickBasePresenter(
            appViewInjector,
            jobInvoker,
            eventJobExecution,
            getQuickSummaryUseCase,
            persistQuickBookingUseCase,
            persistFastCheckoutBookingUseCase,
            inputNameValidation,
            inputEmailValidation,
            inputPhoneNumberValidation,
            inputPassportValidation,
            inputDocumentValidation,
            inputNieValidation,
            paymentTypeSelectorViewMapper,
            paymentTypeFactory,
            payBookingUseCase,
            paymentTicketsZeroEurosUseCase,
            walletPaymentUseCase,
            locatorUseCase,
            persistBookingUseCase,
            getSummaryUseCase,
            persistQuickJourneyUseCase,
            diallingCodesUseCase,
            getBonusUseCase,
            getUserUseCase,
            dateTimeService,
            payBookingWithPointsUseCase,
            paymentPointsViewMapper,
            alternativePayBookingUseCase
    )

    /**
     * Local bookings come from InboundJourneyRepository, which is a separate type from the
     * CachedJourneyRepository bound for JourneysSource.
     */
    @Provides
    @JvmName("provideLocalBookingRepository")
    fun provideRepository(repository: InboundJourneyRepository): LocalBookingRepository = repository

    /**
     * Sessions come from LoginRepositoryImpl, a binding QuickBuyModule repeats.
     */
    @Provides
    fun provideSessionRepository(repository: LoginRepositoryImpl): SessionRepository = repository
}
