/*
 * Declares the screen callbacks the presenter uses: rejecting a code, restarting the resend
 * countdown and showing the success dialog.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify

import annotations.ViewContract
import com.daltetra.alsa.app.presentation.base.BaseView

@ViewContract
interface ChangeDataOtpVerifyView : BaseView {
    fun showInvalidCode()
    fun startResendCountdown()
    fun showSuccessDialog(isPhone: Boolean)
}
