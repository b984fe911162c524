/*
 * Shows a non-cancelable confirmation after contact data changes. onCreateView inflates the layout
 * and binds the two views through ButterKnife. bindDescription then sets the message and wires the
 * accept button to notify the listener and hide the dialog.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentWithRedBorder360
import dialogs.BaseDialog2
import listeners.SuccessChangeDataListener

class SuccessChangeDataDialog(context: Context?, private val successChangeDataListener: SuccessChangeDataListener) : BaseDialog2(context) {
    @BindView(R.id.activity_dialog_success_update_user_data_accept)
    lateinit var buttonAccept: TransparentWithRedBorder360

    @BindView(R.id.activity_dialog_success_update_user_data_description)
    lateinit var labelDescription: AppCompatTextView

    /**
     * Reads the lateinit views bound in onCreateView, so it must run after the view exists or it
     * throws. setCancelable(false) leaves the accept button as the only way to close the dialog.
     */
    fun bindDescription(description: String) {
        labelDescription.text = description
        buttonAccept.setOnClickListener {
            successChangeDataListener.onAccept()
            hide()
        }
        setCancelable(false)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        val v = LayoutInflater.from(context).inflate(
            R.layout.fragment_dialog_success_change_data,
            null, false
        )
        ButterKnife.bind(this, v)
        return v
    }
}
