/*
 * Callbacks the presenter makes to the screen for a failed check, navigation on success and
 * restarting the resend countdown.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword

import com.daltetra.alsa.app.presentation.base.BaseView
import annotations.Keep

@Keep
interface OtpRecoveryPasswordView : BaseView {
  fun showErrorDialog()
  fun navigateToSuccess(token: String)
  fun startResendCountdown()
}
