/*
 * Shows a two-button modal in which the user picks a document type, enters a document number and a
 * booking locator, and asks for tickets. Typing and spinner changes keep the document field's
 * error mark and the accept button in step with the validator for the chosen type. Accepting
 * builds a ChoiceItem for the presenter and runs its request. The presenter reports back through
 * the DownloadTicketView methods, which are forwarded to a DownloadTicketListener. setListener
 * must be called before any button press or result, since every callback uses the listener
 * directly.
 */
package com.daltetra.alsa.modules.tickets.presentation.download;

import app.ticket.model.ChoiceItem;

import jobevents.JobError;

import app.labels.IdentifiedLabel;

import selection.ItemSelection;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;
import com.daltetra.alsa.app.presentation.widgets.spinners.SpinnerInputView;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity;

import java.util.ArrayList;
import java.util.List;

public class DownloadTicketModal extends TwoButtonsModal implements DownloadTicketView {

    @BindView(R.id.input_document_number) EditLayout inputDocument;
    @BindView(R.id.spinner_code_type_document) SpinnerInputView spinnerDocumentId;
    @BindView(R.id.input_locator_number) EditLayout inputLocator;
    @BindView(R.id.text_download_header) TextView textHeader;

    /**
     * There is one validator per document type; isValidDocument chooses one by documentType and
     * reuses it on every check.
     */
    private final InputPassportValidation passportValidation = new InputPassportValidation(new ItemSelection());
    private final InputDocumentValidation documentValidation = new InputDocumentValidation(new ItemSelection());
    private final InputNieValidation nieValidation = new InputNieValidation(new ItemSelection());

    private String documentNumber;
    private String locator;
    /**
     * The type starts as NIF, so the general document validator applies until the spinner selects
     * another type.
     */
    private TypeDocumentIdentity documentType = TypeDocumentIdentity.NIF;

    DownloadTicketPresenter presenter;
    private DownloadTicketListener listener;

    /**
     * setupListeners runs inside the constructor and uses the bound input views, so those views
     * must exist once super(context) returns.
     */
    public DownloadTicketModal(Context context, DownloadTicketPresenter presenter) {
        super(context);
        this.presenter = presenter;
        this.setupListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.modal_download_ticket;
    }

    @Override
    protected void onNegativeAction() {
        this.listener.onCancel();
        this.clearInputs();
        this.hide();
    }

    @Override
    protected void onPositiveAction() {
        // The listener hears onDownload before validation, so the callback fires even when the
        // document is invalid and no request is sent.
        this.listener.onDownload();
        this.submitDownload();
    }

    @Override
    public void showError(JobError error) {
        this.listener.onError(error);
    }

    @Override
    public void showNoTickets() {
        this.listener.onNoTicketsFound();
    }

    /** Shows the given text at the top of the modal. */
    public void setHeader(int headerRes) {
        textHeader.setText(headerRes);
    }

    public void setListener(DownloadTicketListener listener) {
        this.listener = listener;
    }

    /**
     * Each label's code is its index in the string array, and choosing a label updates
     * documentType through onDocumentTypeSelected.
     */
    public void setupSpinner() {
        spinnerDocumentId.setItems(getDocumentsIdentifiedLabels());
        spinnerDocumentId.clearItems();
        spinnerDocumentId.setListener(this::onDocumentTypeSelected);
    }

    @Override
    public void showTickets() {
        this.listener.onTicketsFound();
        this.clearInputs();
        this.hide();
    }

    private void updateAcceptButton() {
        // The button is enabled only when both fields are non-empty and the number passes the
        // current type's validator. TextUtils.isEmpty treats null as empty, so the button stays
        // disabled before any typing. For example, locator "ab12" with an empty document number
        // leaves it disabled.
        boolean isEnabled = !TextUtils.isEmpty(locator) && !TextUtils.isEmpty(documentNumber) && isValidDocument(documentNumber);
        setPositiveButtonEnabled(isEnabled);
    }

    private void clearInputs() {
        inputDocument.setText("");
        inputLocator.setText("");
    }

    private void submitDownload() {
        // The number is checked again at submit; if it is invalid, the field is marked and nothing
        // is sent to the presenter.
        if (isValidDocument(documentNumber)) {
            inputDocument.hideError();
            // The locator is read again from the field, lower-cased and trimmed. The document
            // number is the trimmed value stored by onDocumentChanged.
            presenter.setDownloadData(new ChoiceItem(inputLocator.getText().toString().toLowerCase().trim(), documentNumber));
            presenter.executeRequest();
        } else {
            inputDocument.markInvalid();
        }
    }

    /**
     * Returns false for null, the state before any typing. PASSPORT and NIE have their own
     * validators, and every other type, NIF included, uses the general document validator.
     */
    private boolean isValidDocument(String documentNumber) {
        if (documentNumber == null) {
            return false;
        }

        if (documentType.equals(TypeDocumentIdentity.PASSPORT)) {
            return passportValidation.setInput(documentNumber).isValid();
        } else if (documentType.equals(TypeDocumentIdentity.NIE)) {
            return nieValidation.setInput(documentNumber).isValid();
        } else {
            return documentValidation.setInput(documentNumber).isValid();
        }

    }

    private void setupListeners() {
        this.presenter.updateModel(this);
        // The accept button starts disabled because both fields begin empty.
        this.setPositiveButtonEnabled(false);
        this.inputDocument.clearError();
        this.inputDocument.setTextChangedListener((text) -> onDocumentChanged(text));
        this.inputLocator.setTextChangedListener((text) -> onLocatorChanged(text));
        this.setupSpinner();
    }

    private void onDocumentChanged(CharSequence documentNumber) {
        // The number is trimmed before storing and validating, so " X1 " is stored as "X1".
        this.documentNumber = documentNumber.toString().trim();
        updateDocumentState();
        this.updateAcceptButton();
    }

    /**
     * The error mark updates both as the user types and right after a type change, since a number
     * can be valid for one type and invalid for another.
     */
    private void updateDocumentState() {
        if (isValidDocument(documentNumber)) {
            inputDocument.hideError();
        } else {
            inputDocument.markInvalid();
        }
    }

    // Keeps the locator field in lower case while the user types.
    private void onLocatorChanged(CharSequence locator) {
        // The text is rewritten only if it contains upper-case letters. setText fires the
        // text-change callback again, and the second pass finds lower-case text and stops. For
        // example, "aB" becomes "ab" and the cursor moves to position 2.
        String current = inputLocator.getEditText().getText().toString();
        if (!current.equals(current.toLowerCase())) {
            inputLocator.getEditText().setText(locator.toString().toLowerCase());
            // Without this, setText would place the cursor at the start of the field.
            inputLocator.getEditText().setSelection(locator.toString().length());
        }
        // Only whether this stored value is empty matters here; the locator that is submitted is
        // read again from the field.
        this.locator = locator.toString();
        this.updateAcceptButton();
    }

    private void onDocumentTypeSelected(IdentifiedLabel itemSelected) {
        // The label's code is its array index, mapped to a type by getByOrdinal, so the array
        // order must match the order that getByOrdinal uses.
        this.documentType = DocumentIdentityUserModel.getByOrdinal(itemSelected.getCode());
        updateDocumentState();
        this.updateAcceptButton();
    }

    private List<IdentifiedLabel> getDocumentsIdentifiedLabels() {
        String[] identitiesList = context.getResources().getStringArray(R.array.spinner_options_document_identification);
        List<IdentifiedLabel> documentsLabels = new ArrayList<>(identitiesList.length);
        for (int index = 0; index < identitiesList.length; index++) {
            IdentifiedLabel newDocumentId = new IdentifiedLabel(index, identitiesList[index]);
            documentsLabels.add(newDocumentId);
        }
        return documentsLabels;
    }

    /**
     * The modal raises onCancel and onDownload from its buttons, and onTicketsFound,
     * onNoTicketsFound or onError from the presenter's results.
     */
    public interface DownloadTicketListener {
        void onError(JobError error);
        void onNoTicketsFound();
        void onCancel();
        void onDownload();
        void onTicketsFound();
    }
}
