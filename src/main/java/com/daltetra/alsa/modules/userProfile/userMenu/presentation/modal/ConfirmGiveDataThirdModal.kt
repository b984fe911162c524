/*
 * Same two-button modal as the give-data confirmation, but with its own callback interface whose
 * methods are onConfirm and onCancel. configure sets both button labels and stores the callback.
 * The callback is lateinit, so a button press before configure throws
 * UninitializedPropertyAccessException. Each action hides the modal before calling the callback.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal

class ConfirmGiveDataThirdModal  (context: Context) : TwoButtonsModal(context) {

    /**
     * Callers implement this interface, not ConfirmCallback, to receive this modal's result.
     */
    interface ThirdConfirmCallback {
        fun onConfirm()
        fun onCancel()
    }

    init {
        setNegativeButtonEnabled(true)
    }

    @BindView(R.id.modalTitle)
    lateinit var viewTitle: AppCompatTextView

    @BindView(R.id.modalMessage)
    lateinit var viewMessage: AppCompatTextView

    lateinit var callback: ThirdConfirmCallback

    override fun getLayoutResId(): Int {
        return R.layout.modal_bts
    }

    override fun onNegativeAction() {
        hide()
        callback.onConfirm()
    }

    override fun onPositiveAction() {
        hide()
        callback.onCancel()
    }

    /**
     * Replaces any callback stored by an earlier call, so only the latest one is notified.
     */
    fun configure(
        negativeText: String,
        positiveText: String,
        callback: ThirdConfirmCallback
    ) {
        buttonNegativeAction.text = negativeText
        buttonPositiveAction.text = positiveText
        this.callback = callback
    }


}
