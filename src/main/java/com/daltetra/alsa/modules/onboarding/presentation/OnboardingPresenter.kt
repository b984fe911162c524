/*
 * Presenter bound to OnboardingView that adds no behaviour of its own and leaves onModelUpdated
 * empty.
 */
package com.daltetra.alsa.modules.onboarding.presentation

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector

class OnboardingPresenter: BasePresenter<OnboardingView> {

    constructor(appViewInjector: AppViewInjector) : super(appViewInjector) {}

    override fun onModelUpdated() {

    }
}
