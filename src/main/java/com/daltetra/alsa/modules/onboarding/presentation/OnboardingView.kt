package com.daltetra.alsa.modules.onboarding.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import rh.ScreenView

/**
 * The onboarding screen: its first page, the permission step, and closing.
 */
@ScreenView
interface OnboardingView : BaseView {
    fun showWelcome()
    fun showPermissions()
    fun finish()
}
