/*
 * Callbacks the presenter uses to drive the change-email screen: submit state, email field errors,
 * the current email, error dialogs and navigation to OTP entry.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail

import com.daltetra.alsa.app.presentation.base.BaseView
import annotations.Keep

@Keep
interface ChangeEmailView : BaseView {
    fun enableSubmit()
    fun disableSubmit()

    fun showError(message: String)

    fun showEmptyEmailError()
    fun hideEmailError()
    fun showEmail(email: String)
    fun showInvalidEmailError()

    fun navigateToOtp(recoveryType: String, token: String, email: String)
}
