/*
 * Callback the deletion presenter uses to make the screen show its success dialog.
 */
package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView

@Keep
interface DeleteAccountView : BaseView {

    fun showInformationDialog()
}
