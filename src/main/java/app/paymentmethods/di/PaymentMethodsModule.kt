/*
 * Dagger module for the payment methods screen. It builds the presenter from the injected job
 * runners, session login, token card fetcher and updater, and mapper. It also binds concrete
 * classes to the interfaces this screen's graph asks for.
 */
package app.paymentmethods.di

import injection.AppViewInjector
import app.di.checkout.CardsListener
import app.di.checkout.TypeAdapter
import app.di.checkout.TypeFactory
import app.di2.ActivityModule
import jobs.EventJobExecution
import jobs.JobInvoker
import app.login.usecase.SessionLoginCallable
import app.notification.factories.GatewayRepository
import app.payment.PaymentMethodUpdater
import app.payment.PaymentMethodsFetcher
import app.payment.repository.PaymentMethodsRepository
import app.payment.TokenServicesFetcher
import mappers.TokenizeCardsMapper
import app.session.SessionRepository
import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsActivity
import com.daltetra.alsa.modules.paymentMethods.presentation.PaymentMethodsPresenter
import dagger.Module
import dagger.Provides
import login.repository.LoginRepositoryImpl

@Module
class PaymentMethodsModule : ActivityModule<PaymentMethodsActivity>() {

    /**
     * The presenter takes these eight dependencies by position. Several parameter names do not
     * match their types, so keep this argument order the same as the constructor's order when you
     * add or remove one.
     */
    @Provides
    fun providePresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        loginUseCase: SessionLoginCallable,
        getTokenizedCardsUseCase: TokenServicesFetcher,
        tokenizeCardsMapper: TokenizeCardsMapper,
        updateTokenizedCardUseCase: PaymentMethodUpdater,
        addTokenizedCardUseCase: PaymentMethodsFetcher
    ): PaymentMethodsPresenter =
        PaymentMethodsPresenter(
            appViewInjector,
            jobInvoker,
            eventJobExecution,
            loginUseCase,
            getTokenizedCardsUseCase,
            tokenizeCardsMapper,
            updateTokenizedCardUseCase,
            addTokenizedCardUseCase
        )

    /**
     * Whenever a PaymentMethodsRepository is requested, this hands out the injected
     * GatewayRepository instance itself.
     */
    @Provides
    fun provideGatewayRepository(repository: GatewayRepository): PaymentMethodsRepository =
        repository

    /**
     * No scope annotation is applied, so Dagger builds a new TypeAdapter around the shared
     * TypeFactory on each request.
     */
    @Provides
    fun provideTypeAdapter(typeFactory: TypeFactory) = TypeAdapter(typeFactory)

    /**
     * The injected activity serves as the CardsListener, so card callbacks reach the
     * PaymentMethodsActivity.
     */
    @Provides
    fun provideListener(listener: PaymentMethodsActivity): CardsListener = listener

    /**
     * Any SessionRepository request in this graph receives the LoginRepositoryImpl instance.
     */
    @Provides
    fun provideWalletRepository(repository: LoginRepositoryImpl): SessionRepository = repository
}
