/*
 * Wires the OTP step of password recovery. The presenter receives the job infrastructure and two
 * callables, one for OTP verification and one for the recovery code. AuthRepository is exposed as
 * AuthService.
 */
package app.recovery.di

import app.di2.ActivityModule
import jobs.EventJobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordPresenter
import recovery.repository.AuthRepository
import auth.AuthService
import recovery.usecases.RecoveryCodeCallable
import recovery.usecases.VerifyOtpCallable

/**
 * Provides the dependencies of the OTP step of the password recovery.
 */
class OtpRecoveryPasswordModule : ActivityModule<OtpRecoveryPasswordActivity>() {

    /**
     * The callables reach the presenter by position, so the VerifyOtpCallable must stay fourth and
     * the RecoveryCodeCallable fifth whatever their parameter names say.
     */
    fun createPresenter(appViewInjector: AppViewInjector, jobInvoker: JobInvoker, eventJobExecution: EventJobExecution,
                        changeDataOptVerifyUseCase: VerifyOtpCallable,
                        resetPasswordDeepLinkUseCase: RecoveryCodeCallable
    ): OtpRecoveryPasswordPresenter {
        return OtpRecoveryPasswordPresenter(appViewInjector, jobInvoker,
            eventJobExecution, changeDataOptVerifyUseCase, resetPasswordDeepLinkUseCase)
    }

    /**
     * Hands back the given AuthRepository as an AuthService reference; no state is added.
     */
    fun provideRepository(repository: AuthRepository): AuthService {
        return repository
    }


}
