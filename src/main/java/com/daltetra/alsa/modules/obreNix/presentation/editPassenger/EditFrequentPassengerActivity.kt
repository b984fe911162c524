/*
 * Screen for editing a saved frequent passenger. It reads the PassengerModel passed in the launch
 * intent, fills name, surname, document type and document number from it, and forwards every edit
 * to EditFrequentPassengerPresenter. The presenter validates each field and calls back through
 * EditFrequentPassengerView to mark fields, toggle the toolbar's save action, show errors or close
 * the screen. Saving starts at the toolbar's save callback, while the back callback finishes the
 * activity without saving. Callers build the launch intent with Launcher.createIntent, so the
 * passenger sits under the key initView reads.
 */
package com.daltetra.alsa.modules.obreNix.presentation.editPassenger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.presentation.toolbar.PremiumToolbar
import app.presentation.toolbar.PremiumToolbar.PremiumToolbarListener
import app.ui.binding.InputFormBinding
import app.ui.list.ListItem
import utils.FormatUtils
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel

class EditFrequentPassengerActivity : BaseActivity2(), EditFrequentPassengerView,
    PremiumToolbarListener, SpinnerLayout.SelectionListener {

    private lateinit var binding: InputFormBinding

    /**
     * Must be set before onCreate runs, since onCreate hands the activity to it straight away.
     */
    lateinit var presenter: EditFrequentPassengerPresenter

    lateinit var toolbar: PremiumToolbar

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    private fun initBinding() {
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The presenter gets this activity as its view before initView runs, because initView ends
     * with setPassenger, which calls back into the view to show the passenger.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        presenter.updateModel(this)
        initView()
    }

    override fun onSaveClicked() {
        presenter.savePassenger()
    }

    private fun initView() {

        configureToolbar()
        bindNameInput()
        bindSurnameInput()
        bindDocumentInput()
        setupDocumentTypeSpinner()

        // The cast throws if the extra is missing or of another type, so the screen must be opened
        // through createIntent.
        val extras: Bundle? = intent.extras
        val passengerModel: PassengerModel =
            extras?.getSerializable("key_passenger_model") as PassengerModel

        presenter.setPassenger(passengerModel)
    }

    /**
     * Both focus changes and text changes push the trimmed document to the presenter, so validity
     * is rechecked while typing and again when focus moves.
     */
    private fun bindDocumentInput() {
        val editText = binding.emailInput
        val documentInput = binding.emailInput
        editText.initFocusHandling()
        documentInput.setFocusChangedListener {
            presenter.onDocumentChanged(getTrimmedDocument())
        }
        documentInput.setTextChangedListener {
            presenter.onDocumentChanged(getTrimmedDocument())
        }
    }

    // Strips leading and trailing characters up to ' ' from the document text
    private fun getTrimmedDocument(): String {
        val nameText = binding.emailInput.text.toString()
        var startIndex = 0
        var endIndex = nameText.length - 1
        var startFound = false

        // Example: "  AB1 " has endIndex 5 at the start; startIndex moves from 0 to 2 at 'A', then
        // endIndex drops to 4 at '1', so the result is "AB1". Empty or all-blank text leaves
        // startIndex past endIndex and returns "".
        while (startIndex <= endIndex) {
            val char = if (!startFound) nameText[startIndex] else nameText[endIndex]
            val isWhitespaceChar = char <= ' '

            if (!startFound) {
                if (!isWhitespaceChar) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!isWhitespaceChar) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        return nameText.subSequence(startIndex, endIndex + 1).toString()
    }

    private fun bindSurnameInput() {
        val surnameInput = binding.phoneInput
        // Name and surname are sent untrimmed, unlike the document number.
        surnameInput.setTextChangedListener {
            presenter.onSurnameChanged(getSurnameText())
        }
        FormatUtils.applyFormat(surnameInput.editText)
    }

    private fun bindNameInput() {
        val nameInput = binding.nameInput
        nameInput.setTextChangedListener {
            presenter.onNameChanged(getNameText())
        }
        FormatUtils.applyFormat(nameInput.editText)
    }

    private fun getNameText() = binding.nameInput.text.toString()

    private fun getSurnameText() = binding.phoneInput.text.toString()

    /**
     * The toolbar's own view goes both into the header and into the support action bar.
     */
    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.header.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun configureToolbar() {
        toolbar.setListener(this)
        toolbar.setTitle(getString(com.daltetra.alsa.R.string.text_edit))
        setupToolbar(toolbar)
    }

    private fun setupDocumentTypeSpinner() {
        // Spinner positions follow the order of R.array.dni, and showPassenger selects an entry by
        // the document type's ordinal, so the array order has to match the enum order.
        binding.countrySpinner.setItems(resources.getStringArray(com.daltetra.alsa.R.array.dni))
        binding.countrySpinner.setListener(this)
    }

    override fun showPassenger(passengerModel: PassengerModel) {
        binding.nameInput.setInputText(passengerModel.name)
        binding.phoneInput.setInputText(passengerModel.surname)
        binding.countrySpinner.setItemPositionSelected(passengerModel.documentIdentityUserModel.ordinalTypeDocumentIdentity)
        binding.emailInput.setInputText(passengerModel.documentIdentityUserModel.value)
    }

    override fun closeView() {
        finish()
    }


    override fun showDocumentValid() {
        binding.emailInput.markValid()
    }

    override fun showDocumentError() {
        binding.emailInput.showError()
    }

    override fun showNameValid() {
        binding.nameInput.markValid()
    }

    override fun showNameError() {
        binding.nameInput.showError()
    }

    override fun showSurnameValid() {
        binding.phoneInput.markValid()
    }

    override fun showSurnameError() {
        binding.phoneInput.showError()
    }

    override fun enableSaveButton() {
        toolbar.enableSaveAction()
    }

    override fun disableSaveButton() {
        toolbar.disableSaveAction()
    }

    override fun onBackClicked() {
        finish()
    }

    override fun onSelectionCleared() {
        //Do nothing
    }

    /**
     * The popup is dismissed here by hand. The document type is chosen by matching the picked
     * title against two strings, and any other title maps to NIF.
     */
    override fun onItemSelected(itemSpinnerLayout: ListItem) {
        binding.countrySpinner.listPopupWindow.dismiss()
        val title = itemSpinnerLayout.title
        when (title) {
            getText(com.daltetra.alsa.R.string.dni_nie).toString() -> {
                presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIE)
            }

            getText(com.daltetra.alsa.R.string.ES_passport).toString() -> {
                presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT)
            }

            else -> {
                presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIF)
            }
        }
    }

    /**
     * createIntent stores the passenger under the same key that initView reads, so the two strings
     * must stay in step.
     */
    companion object Launcher {
        fun createIntent(context: Context?, passengerModel: PassengerModel) =
            Intent(context, EditFrequentPassengerActivity::class.java).apply {
                putExtra("key_passenger_model", passengerModel)
            }
    }
}
