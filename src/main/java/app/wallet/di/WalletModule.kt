/*
 * Supplies the objects the wallet screen needs through provide methods on an ActivityModule for
 * WalletActivity. Most of these methods return their argument typed as an interface, so a request
 * for that interface receives the concrete class passed in. providePresenter then builds a
 * WalletPresenter from the use cases, the mapper and the job helpers.
 */
package app.wallet.di

import app.additionalservices.repository.AdditionalServicesRepository
import app.booking.payment.GetGooglePaySessionUseCase
import app.booking.payment.PaymentGatewayTask
import app.booking.payment.PaymentTypesTask
import app.bookingpayment.factories.PaymentDataRepository
import app.bookingpayment.factories.PaymentTypesRepository
import app.bookingpayment.factory.PaymentTypeSelectorFactory
import app.bookingpayment.gateway.PaymentGatewayService
import app.bookingpayment.gateway.PaymentTypeRepository
import app.di2.ActivityModule
import app.login.usecase.SessionLoginCallable
import app.session.SessionRepository
import jobs.EventJobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import adapters.VisitableAdapter
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener
import com.daltetra.alsa.modules.wallet.WalletActivity
import com.daltetra.alsa.modules.wallet.WalletPresenter
import login.repository.LoginRepositoryImpl
import modules.additionalservices.AdditionalServicesFacade
import payment.PaymentTypeMapper

class WalletModule : ActivityModule<WalletActivity>() {

    /**
     * Hands the AdditionalServicesFacade out as the AdditionalServicesRepository; the object
     * returned is the one passed in.
     */
    fun provideWalletRepository(repository: AdditionalServicesFacade): AdditionalServicesRepository {
        return repository
    }

    fun providePaymentRepository(repository: PaymentDataRepository): PaymentGatewayService {
        return repository
    }

    /**
     * The activity itself serves as the PaymentTypeSelectorListener, so listener calls go to
     * WalletActivity.
     */
    fun providePaymentTypeListener(listener: WalletActivity): PaymentTypeSelectorListener {
        return listener
    }

    /**
     * Builds a new VisitableAdapter around the given factory on every call.
     */
    fun provideJobFactory(factory: PaymentTypeSelectorFactory): VisitableAdapter {
        return VisitableAdapter(factory)
    }

    fun provideWalletPaymentRepository(repository: PaymentTypesRepository): PaymentTypeRepository {
        return repository
    }

    /**
     * Returns the login repository implementation as the SessionRepository.
     */
    fun provideTopUpRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }

    fun providePresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        loginUseCase: SessionLoginCallable,
        getWalletPaymentMethodsUseCase: PaymentTypesTask,
        paymentTypeSelectorViewMapper: PaymentTypeMapper,
        topUpWalletUseCase: PaymentGatewayTask,
        googlePaySessionUseCase: GetGooglePaySessionUseCase
    ): WalletPresenter {
        // The arguments are positional, so their order here must match the WalletPresenter
        // constructor; swapping two arguments of the same type would still compile but would wire
        // them wrongly.
        return WalletPresenter(
            appViewInjector,
            jobInvoker,
            eventJobExecution,
            loginUseCase,
            getWalletPaymentMethodsUseCase,
            paymentTypeSelectorViewMapper,
            topUpWalletUseCase,
            googlePaySessionUseCase
        )
    }
}
