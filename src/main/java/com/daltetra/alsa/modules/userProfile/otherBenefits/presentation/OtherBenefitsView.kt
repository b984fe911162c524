/*
 * The one callback the benefits presenter uses to hand its view a web login token.
 */
package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView

@Keep
interface OtherBenefitsView : BaseView {
    fun showWebLogin(webLoginJwt: String?)
}
