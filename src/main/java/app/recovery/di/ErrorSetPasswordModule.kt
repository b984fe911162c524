package app.recovery.di

import app.di2.ActivityModule
import injection.AppViewInjector
import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordActivity
import com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword.ErrorSetPasswordPresenter

/**
 * Provides the dependencies of the error screen shown after setting a password.
 */
class ErrorSetPasswordModule : ActivityModule<ErrorSetPasswordActivity>() {

    /**
     * Builds the presenter for the password error screen from the injected view helper only.
     */
    fun createPresenter(appViewInjector: AppViewInjector): ErrorSetPasswordPresenter {
        return ErrorSetPasswordPresenter(appViewInjector)
    }

}
