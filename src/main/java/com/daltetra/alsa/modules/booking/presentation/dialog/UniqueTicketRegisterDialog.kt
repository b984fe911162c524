/*
 * Collects a document type, a document number and a unique-ticket code in a modal, then hands them
 * to UniqueTicketView.showUniqueTicket as a RequestUniqueTicketModel. createView binds the views
 * first. bindData then fills the labels from UniqueTicketDataModel, resets both inputs, loads the
 * NIF/NIE drop-down and may prefill from the user's stored document. typeCode is the shared state:
 * bindData, the prefill and onItemSelected write it, and submit reads it when the accept button is
 * pressed.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorravo.InputLayoutBase
import com.dorravo.inputs.edit.EditLayout
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.login.domain.models.UserModel
import app.client.UniqueTicketDataModel
import app.ticket.navigation.UniqueTicketView
import app.ui.list.ListItem
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import java.util.Locale

class UniqueTicketRegisterDialog(context: Context, private val listener: UniqueTicketView) :
    BaseDialog(context), SpinnerLayout.SelectionListener {

    @BindView(R.id.textTitle)
    lateinit var textTitle: TextView

    @BindView(R.id.labelUniqueTicketCode)
    lateinit var labelUniqueTicketCode: TextView

    @BindView(R.id.inputUniqueTicketCode)
    lateinit var inputUniqueTicketCode: EditLayout

    @BindView(R.id.labelTypeDocument)
    lateinit var labelTypeDocument: TextView

    @BindView(R.id.spinnerTypeDocument)
    lateinit var spinnerTypeDocument: SpinnerLayout

    @BindView(R.id.labelNumIdentity)
    lateinit var labelNumIdentity: TextView

    @BindView(R.id.inputNumIdentity)
    lateinit var inputNumIdentity: EditLayout

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: ImageView

    @BindView(R.id.buttonAccept)
    lateinit var buttonAccept: RedButton

    @BindView(R.id.textUniqueTicketWebTitle)
    lateinit var textUniqueTicketWebTitle: TextView

    @BindView(R.id.textUniqueTicketWeb)
    lateinit var textUniqueTicketWeb: TextView

    /**
     * The code of the shown document type: bindData sets it with the drop-down, onItemSelected on a pick.
     */
    private var typeCode = "1"

    /**
     * Ordinal 2 leaves the NIF default from bindData in place. Any other ordinal is used directly
     * as the drop-down position, so it has to match the order of the items array, and the stored
     * code type replaces typeCode.
     */
    private fun fillDocumentIdentity(documentIdentityUserModel: DocumentIdentityUserModel) {
        if (documentIdentityUserModel.ordinalTypeDocumentIdentity != 2) {
            spinnerTypeDocument.setItemPositionSelected(documentIdentityUserModel.ordinalTypeDocumentIdentity)
            typeCode = documentIdentityUserModel.typeDocumentIdentity.codeType
            inputNumIdentity.setInputText(documentIdentityUserModel.value)
        }
    }

    /**
     * Both fields must be non-empty; otherwise the tap does nothing and the dialog stays open with
     * its input. The last request field is always passed empty here.
     */
    private fun submit(numIdentity: String, uniqueTicketCode: String) {
        if (numIdentity.isNotEmpty() && uniqueTicketCode.isNotEmpty()) {
            val requestUniqueTicketModel = RequestUniqueTicketModel(
                numIdentity,
                typeCode,
                uniqueTicketCode,
                ""
            )
            listener.showUniqueTicket(requestUniqueTicketModel)
            hide()
        }
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_unique_ticket_register, null, false)
        ButterKnife.bind(this, contentView)
        return contentView
    }


    /**
     * The views bound in createView must exist before this runs. Each call resets the inputs and
     * registers all listeners again, so showing the dialog again starts from NIF and empty fields
     * unless a stored document refills them.
     */
    fun bindData(uniqueTicketDataDialog: UniqueTicketDataModel, userModel: UserModel?) {

        textTitle.text = uniqueTicketDataDialog.title

        labelTypeDocument.text = uniqueTicketDataDialog.documentTypeLabel
        val items = arrayOf("NIF", "NIE")
        spinnerTypeDocument.setItems(items)
        spinnerTypeDocument.setItemPositionSelected(0)
        typeCode = DocumentIdentityUserModel.TypeDocumentIdentity.NIF.codeType
        spinnerTypeDocument.setListener(this)

        labelNumIdentity.text = uniqueTicketDataDialog.documentNumberLabel
        inputNumIdentity.setText("")
        inputNumIdentity.setInputLabelHint("DNI español (con letra)")
        inputNumIdentity.setTextChangedListener(object : InputLayoutBase.TextChangedListener {
            // If setText fires this callback again, the flag makes that nested call return at
            // once. For example, typing "12345678z" sets "12345678Z", and the callback for that
            // change is ignored.
            private var isUpdating = false
            override fun onTextChanged(text: CharSequence?) {
                if (isUpdating) return
                isUpdating = true
                val upperCase = text.toString().uppercase(Locale.getDefault())
                if (text.toString() != upperCase) {
                    inputNumIdentity.setText(upperCase)
                }
                isUpdating = false
            }
        })

        labelUniqueTicketCode.text = uniqueTicketDataDialog.securityCodeLabel
        inputUniqueTicketCode.setText("")
        inputUniqueTicketCode.setInputLabelHint(uniqueTicketDataDialog.securityCodePlaceholder)

        buttonClose.setOnClickListener {
            hide()
        }

        buttonAccept.text = uniqueTicketDataDialog.validateButton
        buttonAccept.setOnClickListener {
            submit(
                inputNumIdentity.text.toString(),
                inputUniqueTicketCode.text.toString()
            )
        }

        textUniqueTicketWebTitle.text = uniqueTicketDataDialog.noTicketText
        textUniqueTicketWeb.text =
            uniqueTicketDataDialog.getItHere
        textUniqueTicketWeb.paintFlags = textUniqueTicketWeb.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Unlike the error dialog's link, this one does not hide the dialog after notifying the
        // listener.
        textUniqueTicketWeb.setOnClickListener {
            listener.onTicketsDone()
        }

        // Prefill runs last, after the drop-down has its items and typeCode has its NIF default,
        // so the stored document overrides those defaults.
        if (userModel != null && userModel.documentIdentityUserModel != null) {
            val documentIdentityUserModel: DocumentIdentityUserModel = userModel.documentIdentityUserModel
            fillDocumentIdentity(documentIdentityUserModel)
        }
    }

    /**
     * Matching is by the shown title; a title other than "NIF" or "NIE" leaves typeCode and the
     * hint unchanged.
     */
    override fun onItemSelected(itemSpinnerLayout: ListItem) {
        val textSelected = itemSpinnerLayout.title
        if (textSelected == "NIF") {
            typeCode = DocumentIdentityUserModel.TypeDocumentIdentity.NIF.codeType
            inputNumIdentity.setInputLabelHint("NIF español (con letra)")
            return
        }
        if (textSelected == "NIE") {
            typeCode = DocumentIdentityUserModel.TypeDocumentIdentity.NIE.codeType
            inputNumIdentity.setInputLabelHint("NIE (residentes en España)")
        }
    }

    /**
     * Clearing keeps typeCode at its last value, so submit still sends the previous type.
     */
    override fun onSelectionCleared() {
    }

}
