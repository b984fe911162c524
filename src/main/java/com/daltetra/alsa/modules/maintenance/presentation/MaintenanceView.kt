package com.daltetra.alsa.modules.maintenance.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import marker.ViewMarker

/**
 * Adds nothing beyond BaseView; it gives the presenter its view type.
 */
@ViewMarker
interface MaintenanceView : BaseView
