/*
 * Shows a two-button modal with a title and message and reports which button was pressed. Call
 * configure first: it fills the bound text views and stores the callback, and either button then
 * hides the modal and notifies that callback.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal

class AcceptCancelListenerModal(context: Context) : TwoButtonsModal(context) {

    @BindView(R.id.viewTitle)
    lateinit var viewTitle: AppCompatTextView

    @BindView(R.id.viewMessage)
    lateinit var viewMessage: AppCompatTextView

    interface Callback {
        fun onCancel()
        fun onAccept()
    }


    /**
     * Unset until configure runs, so a button action before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: Callback

    init {
        setNegativeButtonEnabled(true);
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_modal_cancel
    }

    override fun onPositiveAction() {
        hide()
        callback.onAccept()
    }

    override fun onNegativeAction() {
        hide()
        callback.onCancel()
    }

    /**
     * Both text views are lateinit, so they must already be bound by Butterknife.
     */
    fun configure(title: String, message: String, callback: Callback) {
        viewTitle.text = title
        viewMessage.text = message
        this.callback = callback

    }
}
