/*
 * Supplies the set-new-password screen. Its presenter gets the job infrastructure, an
 * InputPasswordValidation and a LoginCallable. The module also exposes two repositories:
 * AuthRepository as AuthService and LoginRepositoryImpl as SessionRepository.
 */
package app.recovery.di

import app.di2.ActivityModule
import jobs.EventJobExecution
import jobs.JobInvoker
import app.session.SessionRepository
import injection.AppViewInjector
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation
import com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity
import com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordPresenter
import login.repository.LoginRepositoryImpl
import recovery.repository.AuthRepository
import auth.AuthService
import recovery.usecases.LoginCallable

/**
 * Provides the dependencies of the screen where the new password is set.
 */
class RecoverySetPasswordModule : ActivityModule<RecoverySetPasswordActivity>() {

    /**
     * Same AuthRepository-to-AuthService upcast as in the OTP module; the instance is returned as
     * is.
     */
    fun provideRepository(repository: AuthRepository): AuthService {
        return repository
    }

    /**
     * Arguments go to the presenter positionally, so the validator must stay fourth and the
     * LoginCallable fifth to match its constructor.
     */
    fun createPresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        passwordValidation: InputPasswordValidation,
        recoveryPasswordUseCase: LoginCallable
    ): RecoverySetPasswordPresenter {
        return RecoverySetPasswordPresenter(
            appViewInjector, jobInvoker,
            eventJobExecution, passwordValidation, recoveryPasswordUseCase
        )
    }

    /**
     * Returns the LoginRepositoryImpl itself under the SessionRepository type, as ObroNiaModule
     * does.
     */
    fun provideSessionRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }
}
