package com.daltetra.alsa.modules.onboarding.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import rh.b_2

/**
 * The onboarding screen: its first page, the permission step, and closing.
 */
@b_2
interface OnboardingView : BaseView {
    fun showWelcome()
    fun showPermissions()
    fun finish()
}
