/*
 * Shows a cancelable dialog, built from the dialog_alsa_plus_registered layout, whose single bound
 * button only hides it. createView inflates and binds the view, and the init block then wires the
 * listener.
 */
package com.daltetra.alsa.modules.confirmation.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import dialogs.BaseDialog2

class JalraVikRegisterSuccessDialog(context: Context) : BaseDialog2(context) {

    @BindView(R.id.button_dialog_jalravik_connect)
    lateinit var buttonOk: RedButton

    init {
        // Needs buttonOk already bound by createView, since reading a lateinit field before it is
        // set throws.
        setUpListeners()
    }

    private fun setUpListeners() {
        buttonOk.setOnClickListener { hide() }
        setCancelable(true)
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        return LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_alsa_plus_registered, null, false)
            .also {
                ButterKnife.bind(this, it)
            }
    }
}
