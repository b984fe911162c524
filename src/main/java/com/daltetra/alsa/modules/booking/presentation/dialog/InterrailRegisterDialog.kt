/*
 * Tells the user they must register, with a link to the registration page inside the message.
 * bindConfig sets the title and builds a description in which the registerLabel text is a
 * clickable span that opens registerUrl through RegisterNavigator. It also makes both buttons
 * report onRegisterClicked and hide. createView must have run first so that the ButterKnife-bound
 * views exist.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import app.client.YoungDiscountConfigModel
import app.ticket.navigation.RegisterNavigator

internal class InterrailRegisterDialog(
    context: Context?,
    private val listener: RegisterNavigator
) : BaseDialog(context) {

    @BindView(R.id.buttonAccept)
    lateinit var buttonAccept: RedButton

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: ImageView

    @BindView(R.id.textDescription)
    lateinit var textDescription: TextView

    @BindView(R.id.textTitle)
    lateinit var textTitle: TextView

    fun bindConfig(youngDiscountConfig: YoungDiscountConfigModel) {
        this.textTitle.text = youngDiscountConfig.titleModal

        val label = youngDiscountConfig.registerLabel
        val normal =
            "¡Parece que no estás registrado!\n\n Recureda que es imprescindible que te des de alta en $label para poder acceder al descuento."
        // toString keeps bold identical to the text interpolated into normal, even when label is
        // null (both become "null"), so the span builder can find it.
        val bold = label.toString()

        // Without LinkMovementMethod the clickable span would not react to taps.
        textDescription.movementMethod = LinkMovementMethod.getInstance()
        // The register label inside the message becomes a clickable link
        val spannableText = SpannableListBuilder(context)
            .buildSpannableListStringClickable(
                normal,
                arrayOf(bold),
                2131099771
            ) { youngDiscountConfig.registerUrl?.let { listener.openRegisterUrl(it) } }
        // BufferType.SPANNABLE keeps the clickable span attached to the displayed text.
        textDescription.setText(spannableText, TextView.BufferType.SPANNABLE)

        // Close and accept behave the same way: each reports onRegisterClicked, then hides.
        this.buttonClose.setOnClickListener {
            listener.onRegisterClicked()
            hide()
        }

        this.buttonAccept.setOnClickListener {
            listener.onRegisterClicked()
            hide()
        }



    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        val dialog =
            LayoutInflater.from(context).inflate(R.layout.dialog_interrail_register, null, false)
        ButterKnife.bind(this, dialog)
        return dialog
    }
}
