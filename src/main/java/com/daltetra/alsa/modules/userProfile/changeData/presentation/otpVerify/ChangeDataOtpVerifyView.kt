package com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify

import annotations.PresenterView
import com.daltetra.alsa.app.presentation.base.BaseView

@PresenterView
interface ChangeDataOtpVerifyView : BaseView {
    fun showInvalidCode()
    fun startResendCountdown()
    fun showSuccessDialog(isPhone: Boolean)
}
