/*
 * Presenter for the maintenance screen; it does nothing on model updates, so the screen's
 * behaviour lives in its activity.
 */
package com.daltetra.alsa.modules.maintenance.presentation

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector

class MaintenancePresenter(appViewInjector: AppViewInjector) : BasePresenter<MaintenanceView>(appViewInjector) {
    override fun onModelUpdated() {}
}
