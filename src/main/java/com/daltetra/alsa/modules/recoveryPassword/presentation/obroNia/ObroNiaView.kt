/*
 * Title callbacks the presenter makes: a default header, or one that includes the given name.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia

import com.daltetra.alsa.app.presentation.base.BaseView

import annotations.Keep

@Keep
interface ObroNiaView: BaseView {

    fun showDefaultHeader()

    fun showUserName(name: String)
}
