/*
 * Two-button confirmation modal about giving data, built on TwoButtonsModal with the modal_bts
 * layout. configure sets both button labels and stores the callback. It must run before either
 * button is pressed, because callback is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. Each button action hides the modal first and then reports
 * the choice to the callback.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal

class ConfirmGiveDataModal  (context: Context) : TwoButtonsModal(context) {

    /**
     * Implemented by the caller to learn which button closed the modal.
     */
    interface ConfirmCallback {
        fun onConfirmGiveData()
        fun onCancelGiveData()
    }

    init {
        setNegativeButtonEnabled(true)
    }

    @BindView(R.id.modalTitle)
    lateinit var viewTitle: AppCompatTextView

    @BindView(R.id.modalMessage)
    lateinit var viewMessage: AppCompatTextView

    lateinit var callback: ConfirmCallback

    override fun getLayoutResId(): Int {
        return R.layout.modal_bts
    }

    override fun onNegativeAction() {
        hide()
        callback.onConfirmGiveData()
    }

    override fun onPositiveAction() {
        hide()
        callback.onCancelGiveData()
    }

    /**
     * Writes the labels onto the buttons inherited from TwoButtonsModal and replaces any callback
     * stored by an earlier call.
     */
    fun configure(
        negativeText: String,
        positiveText: String,
        callback: ConfirmCallback
    ) {
        buttonNegativeAction.text = negativeText
        buttonPositiveAction.text = positiveText
        this.callback = callback
    }

}
