/*
 * Presenter for the Wi-Fi screen; it does nothing when the model updates.
 */
package com.daltetra.alsa.modules.wifi.presentation

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector

class WifiPresenter(appViewInjector: AppViewInjector) : BasePresenter<WifiView?>(appViewInjector) {

    override fun onModelUpdated() {}
}
