package com.daltetra.alsa.modules.userProfile.changePassword.presentation

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView

/**
 * The presenter drives this contract: the state of the two password fields, the submit button and
 * the end of the change. Job errors arrive through BaseView.showError.
 */
@Keep
interface ChangePasswordView : BaseView {
    fun onCancelled()
    fun onPasswordChanged()
    fun clearNewPasswordError()
    fun showCurrentPasswordError()
    fun showNewPasswordError()
    fun hideCurrentPasswordError()
    fun enableSubmit()
    fun disableSubmit()
    fun showEmptyFieldError()
}
