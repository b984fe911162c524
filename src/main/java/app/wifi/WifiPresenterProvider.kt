/*
 * An activity module for WifiActivity whose providePresenter creates a new WifiPresenter from the
 * given injector on every call.
 */
package app.wifi

import injection.AppViewInjector
import app.di2.ActivityModule
import com.daltetra.alsa.modules.wifi.presentation.WifiActivity
import com.daltetra.alsa.modules.wifi.presentation.WifiPresenter

class WifiPresenterProvider : ActivityModule<WifiActivity>()  {
    fun providePresenter(appViewInjector: AppViewInjector) : WifiPresenter {
        return WifiPresenter(appViewInjector)
    }
}
