/*
 * Callbacks ChangePhonePresenter uses to drive the change-phone screen: showing the current
 * number, marking input errors, toggling submit, and opening OTP or error dialogs.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView

@Keep
interface ChangePhoneView: BaseView{
    fun showPhone(phone: String)
    fun showInvalidPhone()
    fun hideInputError()
    fun showInputError()
    fun enableSubmitButton()
    fun disableSubmitButton()
    fun navigateToOtp(recoveryType: String, token: String, phone: String)
    fun showErrorDialog(message: String)
}
