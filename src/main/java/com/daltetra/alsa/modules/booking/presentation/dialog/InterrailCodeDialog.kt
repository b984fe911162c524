/*
 * Asks for a promotion code in a dialog and reports the result to a RegisterNavigator. createView
 * inflates and binds the views. bindConfig then fills in the title, prefills a saved code or shows
 * the input mask as a hint, and wires the links and buttons. Both links open the register URL when
 * one is set. Close reports onRegisterClicked and accept sends the entered text through
 * onPromoCodeApplied; both clear the input before hiding.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.dorravo.inputs.edit.EditLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import app.client.YoungDiscountConfigModel
import app.ticket.navigation.RegisterNavigator

internal class InterrailCodeDialog(context: Context?, private val listener: RegisterNavigator) :
    BaseDialog(context) {
    @BindView(R.id.buttonAccept)
    lateinit var buttonAccept: RedButton

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: ImageView

    @BindView(R.id.textUrl)
    lateinit var textUrl: TextView

    @BindView(R.id.remindCode)
    lateinit var remindCode: TextView

    @BindView(R.id.textTitle)
    lateinit var textTitle: TextView

    @BindView(R.id.inputMITMACode)
    lateinit var inputMITMACode: EditLayout

    fun bindConfig(youngDiscountConfig: YoungDiscountConfigModel) {
        textTitle.text = youngDiscountConfig.titleModal
        // A null, empty or blank saved code, for example "  ", falls through to run, which shows
        // inputMask as a hint instead of setting any text.
        youngDiscountConfig.promotionCodeSaved.takeIf { !it.isNullOrBlank() }?.let {
            inputMITMACode.setText(it)
        } ?: run {
            inputMITMACode.setInputLabelHint(youngDiscountConfig.inputMask)
        }

        textUrl.text = youngDiscountConfig.registerLabel
        textUrl.setOnClickListener {
            // With no registerUrl the click returns from the lambda and does nothing.
            listener.openRegisterUrl(youngDiscountConfig.registerUrl ?: return@setOnClickListener)
        }
        // OR-ing UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline, so the
        // text reads as a link.
        textUrl.paintFlags = textUrl.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        remindCode.setOnClickListener {
            listener.openRegisterUrl(youngDiscountConfig.registerUrl ?: return@setOnClickListener)
        }
        remindCode.paintFlags = remindCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        buttonClose.setOnClickListener {
            listener.onRegisterClicked()
            inputMITMACode.setText("")
            hide()
        }

        buttonAccept.setOnClickListener {
            // The text is sent exactly as typed, possibly empty. No check is made here.
            listener.onPromoCodeApplied(inputMITMACode.text.toString())
            inputMITMACode.setText("")
            hide()
        }
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {

        val dialog =
            LayoutInflater.from(context).inflate(R.layout.dialog_interrail_code, null, false)
        ButterKnife.bind(this, dialog)
        return dialog
    }
}
