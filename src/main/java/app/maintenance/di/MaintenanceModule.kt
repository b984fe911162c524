/*
 * Provides the maintenance activity's presenter, built from the AppViewInjector alone. Each call
 * creates a new presenter.
 */
package app.maintenance.di

import app.di2.ActivityModule
import injection.AppViewInjector
import com.daltetra.alsa.modules.maintenance.presentation.MaintenanceActivity
import com.daltetra.alsa.modules.maintenance.presentation.MaintenancePresenter

class MaintenanceModule : ActivityModule<MaintenanceActivity>() {


    fun providePresenter(appViewInjector: AppViewInjector): MaintenancePresenter {
        return MaintenancePresenter(appViewInjector)
    }
}
