/*
 * Presenter with no model of its own; onModelUpdated does nothing, so it only gives the activity a
 * BasePresenter to provide.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.errorSetPassword

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector

class ErrorSetPasswordPresenter(appViewInjector: AppViewInjector) :
    BasePresenter<Any>(appViewInjector) {

    override fun onModelUpdated() { }
}
