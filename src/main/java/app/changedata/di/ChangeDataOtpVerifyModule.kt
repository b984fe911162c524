/*
 * Supplies the dependencies of the change-data OTP verification screen. It builds that screen's
 * presenter from the injected job objects and use cases, and binds concrete classes to the
 * interfaces they implement. Each binding method returns its argument unchanged, so the concrete
 * class's own injection decides how it is built. Only the SessionRepository binding is marked
 * @Singleton, so its component reuses one LoginRepositoryImpl instance for it.
 */
package app.changedata.di

import recovery.repository.AuthRepository
import listeners.SuccessChangeDataListener
import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobInvoker
import app.di2.ActivityModule
import app.login.UserContactUpdateTask
import auth.AuthService
import app.session.SessionRepository
import app.login.UpdateUserRepository
import app.userdata.UserDataStore
import login.repository.LoginRepositoryImpl
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyPresenter
import dagger.Provides
import javax.inject.Singleton
import recovery.usecases.UpdateDataCallable
import recovery.usecases.VerifyOtpCallable

class ChangeDataOtpVerifyModule : ActivityModule<ChangeDataOtpVerifyActivity>() {

    @Provides
    fun providePresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        changeDataOptVerifyUseCase: VerifyOtpCallable,
        requestOtpUseCase: UpdateDataCallable,
        updateAndSaveUserDataUseCase: UserContactUpdateTask
    ): ChangeDataOtpVerifyPresenter {
        // Arguments are passed by position, so their order must follow the presenter constructor's
        // parameter order.
        return ChangeDataOtpVerifyPresenter(
            appViewInjector,
            jobInvoker,
            eventJobExecution,
            changeDataOptVerifyUseCase,
            requestOtpUseCase,
            updateAndSaveUserDataUseCase
        )
    }

    @Provides
    fun provideChangeDataRepository(repository: AuthRepository): AuthService {
        return repository
    }

    @Provides
    fun provideListener(listener: ChangeDataOtpVerifyActivity): SuccessChangeDataListener {
        return listener
    }

    @Provides
    fun provideUserRepository(repository: UserDataStore): UpdateUserRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideDataRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }
}
