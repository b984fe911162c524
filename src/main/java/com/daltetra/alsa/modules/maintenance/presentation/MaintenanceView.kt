package com.daltetra.alsa.modules.maintenance.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import rh.b_2

/**
 * Adds nothing beyond BaseView; it gives the presenter its view type.
 */
@b_2
interface MaintenanceView : BaseView
