/*
 * Provides Dagger bindings for QuickBuyActivity. It builds QuickBuyPresenter from input validators
 * and booking calls and binds repositories to their interfaces. It also creates a
 * TravelModelFactory and a TypesPassengerSelectorModal with its own presenter, adapter delegate
 * and dialog. The module extends ActivityModule rather than QuickBaseModule, so it inherits none
 * of that class's bindings and declares the ones it needs itself. No provider is scoped, so each
 * injection calls the method again.
 */
package app.injection.factories

import android.content.Context
import app.di2.ActivityModule
import app.obtaren.di.TypePassengerAdapterDelegate
import app.travel.factory.TravelModelFactory
import app.repository.AlsaPlusRegisterRepository
import app.mappers.factories.JalraVikRegisterDataRepository
import login.repository.LoginRepositoryImpl
import app.session.SessionRepository
import app.quickbuy.QuickBuyRepository
import app.providers.QuickJourneyRepositoryImpl
import app.passengers.data.ItineraryRepository
import app.passengers.sources.ItinerarySource
import injection.AppViewInjector
import jobs.JobInvoker
import jobs.EventJobExecution
import app.login.usecase.CurrentUserCallable
import app.booking.SaveBookingCall
import app.booking.ClearBookingCall
import app.booking.BookingsLoadTask
import app.calls.GetRegisterNamesCall
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyActivity
import com.daltetra.alsa.modules.quickBuy.presentation.QuickBuyPresenter
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter
import dagger.Provides

class QuickBuyModule : ActivityModule<QuickBuyActivity>() {

    /**
     * Same register binding as in QuickBaseModule, declared again because this class does not
     * inherit it.
     */
    @Provides
    fun provideRegisterRepository(jalraVikRegisterDataRepository: JalraVikRegisterDataRepository): AlsaPlusRegisterRepository {
        return jalraVikRegisterDataRepository
    }

    /**
     * Dagger resolves the 14 parameters by type, and they reach QuickBuyPresenter positionally in
     * declaration order. Any change must keep both lists aligned with the constructor. Names
     * describe roles rather than types: for example, removeQuickJourneyUseCase is a
     * ClearBookingCall, getApiQuickJourneyUseCase is a BookingsLoadTask and quickJourneyUseCase is
     * a SaveBookingCall.
     */
    @Provides
    fun providePresenter(
            appViewInjector: AppViewInjector,
            jobInvoker: JobInvoker,
            eventJobExecution: EventJobExecution,
            inputNameValidation: InputNameValidation,
            inputEmailValidation: InputEmailValidation,
            inputPhoneNumberValidation: InputPhoneNumberValidation,
            inputPassportValidation: InputPassportValidation,
            inputDocumentValidation: InputDocumentValidation,
            inputNieValidation: InputNieValidation,
            getUserUseCase: CurrentUserCallable,
            quickJourneyUseCase: SaveBookingCall,
            removeQuickJourneyUseCase: ClearBookingCall,
            getApiQuickJourneyUseCase: BookingsLoadTask,
            diallingCodesUseCase: GetRegisterNamesCall) =
            QuickBuyPresenter(
                    appViewInjector,
                    jobInvoker,
                    eventJobExecution,
                    inputNameValidation,
                    inputEmailValidation,
                    inputPhoneNumberValidation,
                    inputPassportValidation,
                    inputDocumentValidation,
                    inputNieValidation,
                    getUserUseCase,
                    quickJourneyUseCase,
                    removeQuickJourneyUseCase,
                    getApiQuickJourneyUseCase,
                    diallingCodesUseCase)

    /**
     * The first provideRepository overload, binding QuickBuyRepository to
     * QuickJourneyRepositoryImpl.
     */
    @Provides
    fun provideRepository(repository: QuickJourneyRepositoryImpl): QuickBuyRepository {
        return repository
    }

    /**
     * Takes no dependencies and calls the no-argument constructor, so every injection of
     * TravelModelFactory gets a fresh instance. The bound type is TravelModelFactory, whatever the
     * method name says.
     */
    @Provides fun provideAdapter() : TravelModelFactory = TravelModelFactory()

    @JvmName("provideItinerarySource")
    @Provides fun provideRepository(repository: ItineraryRepository): ItinerarySource {
        return repository
    }

    /**
     * Context, the selector presenter, the TypePassengerAdapterDelegate and the OneButtonDialog
     * all come from the graph. They are passed to a new TypesPassengerSelectorModal in this
     * constructor order on each injection.
     */
    @Provides fun provideTypesPassengerSelectorModal(
            context: Context,
            presenter: TypesPassengerSelectorPresenter,
            viewModel: TypePassengerAdapterDelegate,
            dialog: OneButtonDialog) = TypesPassengerSelectorModal(context, presenter,viewModel, dialog)

    /**
     * Sessions come from LoginRepositoryImpl, as in QuickBaseModule.
     */
    @Provides
    fun provideSessionRepository(repository: LoginRepositoryImpl): SessionRepository = repository
}
