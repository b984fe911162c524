/*
 * Shows a pass's details and a QR code in a dialog built on BaseDialog. createView inflates the
 * layout and binds the annotated views through ButterKnife, so it must run before bindPass, which
 * writes to those lateinit fields. bindPass copies fields of a PassDetailItem into the views,
 * encodes travelDate as the QR image, and wires the close and locator taps. Tapping the locator
 * hands the same item to the PassView listener, then hides the dialog.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import utils.DimensionUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import app.ticket.navigation.PassView
import pass.items.PassDetailItem
import app.format.QrCodeGenerator

internal class BonusQRDialog(context: Context?, private val bonusListener: PassView) : BaseDialog(context) {
    @BindView(R.id.buttonClose)
    lateinit var buttonClose: ImageView

    @BindView(R.id.textTitle)
    lateinit var textTitle: TextView

    @BindView(R.id.textName)
    lateinit var textName: TextView

    @BindView(R.id.textDocument)
    lateinit var textDocument: TextView

    @BindView(R.id.textFrom)
    lateinit var textFrom: TextView

    @BindView(R.id.textTo)
    lateinit var textTo: TextView

    @BindView(R.id.textLocator)
    lateinit var textLocator: TextView

    @BindView(R.id.textQR)
    lateinit var textQR: TextView

    @BindView(R.id.textDiscount)
    lateinit var textDiscount: TextView

    @BindView(R.id.viewDiscounts)
    lateinit var viewDiscounts: ConstraintLayout

    @BindView(R.id.imageQrModal)
    lateinit var imageQrModal: ImageView

    @BindView(R.id.viewQR)
    lateinit var viewQR: ConstraintLayout

    @SuppressLint("SetTextI18n")
    fun bindPass(passViewModel: PassDetailItem) {
        // hide() is the BaseDialog dismissal that every tap in this dialog ends with.
        buttonClose.setOnClickListener { hide() }
        textTitle.text = passViewModel.note
        textName.text = "${passViewModel.secondaryColor}, ${passViewModel.tertiaryColor}"
        textDocument.text = passViewModel.accentColor
        // The QR bitmap is generated from travelDate, with 250 as the size argument, each time
        // bindPass runs.
        val bitmap = QrCodeGenerator.generateQrCode(passViewModel.travelDate, 250)
        imageQrModal.setImageBitmap(bitmap)
        textFrom.text = " ${passViewModel.title}"
        textTo.text = " ${passViewModel.subtitle}"
        textLocator.text = " ${passViewModel.barcode}"
        textLocator.setOnClickListener {
            bonusListener.showPass(passViewModel)
            hide()
        }
        // An empty logoUrl hides the whole discount block. Otherwise its value is shown as text in
        // textDiscount; it is not loaded as an image.
        if (passViewModel.logoUrl.isEmpty()) {
            viewDiscounts.visibility = View.GONE
        } else {
            viewDiscounts.visibility = View.VISIBLE
            textDiscount.text = " ${passViewModel.logoUrl}"
        }
        // Without a backgroundColor the method stops here, so textQR and the viewQR border keep
        // their layout colours. Color.parseColor throws IllegalArgumentException for a non-empty
        // string it cannot parse, such as "red1".
        if (passViewModel.backgroundColor.isEmpty()) return
        textQR.setBackgroundColor(Color.parseColor(passViewModel.backgroundColor))

        // The cast requires viewQR's background to be a GradientDrawable. Its border becomes 2dp
        // wide, converted to pixels, in the same colour as textQR.
        val itemBg =
            viewQR.background
        (itemBg as GradientDrawable).setStroke(
            DimensionUtils.dpToPx(2f),
            Color.parseColor(passViewModel.backgroundColor)
        )

    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_bonus_qr, null, false)
        ButterKnife.bind(this, view)
        return view
    }

}
