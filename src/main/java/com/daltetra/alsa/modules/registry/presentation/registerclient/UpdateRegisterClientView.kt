package com.daltetra.alsa.modules.registry.presentation.registerclient

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView

/**
 * The presenter calls these. Submit stays disabled until enableSubmit is called.
 */
@Keep
interface UpdateRegisterClientView : BaseView {
    fun disableSubmit()
    fun showSuccessDialog()
    fun showBirthdayInvalid()
    fun enableSubmit()
    fun setDescription(name: String)
    fun showBirthdayValid()
}
