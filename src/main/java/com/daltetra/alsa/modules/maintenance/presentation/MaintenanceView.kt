/*
 * Screen contract for the maintenance activity, adding nothing beyond the base view.
 */
package com.daltetra.alsa.modules.maintenance.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import rh.ScreenView

@ScreenView
interface MaintenanceView : BaseView
