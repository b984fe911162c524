package com.daltetra.alsa.modules.onboarding.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import rh.b_2

/**
 * Adds nothing to BaseView; it only types the onboarding presenter.
 */
@b_2
interface OnboardingView : BaseView {
}
