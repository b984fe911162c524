/*
 * View contract for the Wi-Fi screen, adding nothing to BaseView.
 */
package com.daltetra.alsa.modules.wifi.presentation

import annotations.ViewContract
import com.daltetra.alsa.app.presentation.base.BaseView

@ViewContract
interface WifiView : BaseView
