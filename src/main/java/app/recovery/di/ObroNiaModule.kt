/*
 * Builds the presenter for ObroNiaActivity from injected job and user collaborators, and exposes
 * the login repository under the SessionRepository type.
 */
package app.recovery.di

import app.di2.ActivityModule
import jobs.EventJobExecution
import jobs.JobInvoker
import app.login.usecase.CurrentUserCallable
import app.session.SessionRepository
import injection.AppViewInjector
import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity
import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaPresenter
import login.repository.LoginRepositoryImpl

/**
 * Provides the dependencies of the success screen shown after setting a password.
 */
class ObroNiaModule : ActivityModule<ObroNiaActivity>() {

    /**
     * Every argument is passed on unchanged and by position, so the presenter's constructor order
     * must match if either signature changes.
     */
    fun createPresenter(appViewInjector: AppViewInjector,
                        jobInvoker: JobInvoker,
                        eventJobExecution: EventJobExecution,
                        getUserUseCase: CurrentUserCallable
    ): ObroNiaPresenter {
        return ObroNiaPresenter(appViewInjector, jobInvoker, eventJobExecution, getUserUseCase)
    }

    /**
     * Returns the same LoginRepositoryImpl instance typed as SessionRepository, with no wrapping.
     */
    fun provideRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }

}
