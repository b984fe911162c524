/*
 * Presenter callbacks for showing each field's validation state, enabling submit, and reporting
 * recovery success or failure.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword

import com.daltetra.alsa.app.presentation.base.BaseView
import annotations.Keep

@Keep
interface RecoverySetPasswordView : BaseView {
    fun showPasswordError()
    fun showPasswordNoError()
    fun showRepeatPasswordError()
    fun showRepeatPasswordNoError()
    fun setSubmitEnabled(enabled: Boolean)
    fun onPasswordRecovered()
    override fun showLoading()
}
