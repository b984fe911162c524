/*
 * Hosts the change-phone form: it shows the current number, collects a new prefix and number plus
 * an email or SMS recovery choice, and forwards each edit to ChangePhonePresenter. The presenter
 * answers through the ChangePhoneView callbacks implemented here. Those callbacks set field errors
 * and enable or disable the submit button, then open the OTP screen or an error dialog. onCreate
 * must inflate the binding before handing the activity to the presenter, since most view callbacks
 * write to binding.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hbb20.CountryCodePicker
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.PhoneFormBinding
import javax.inject.Inject
import recovery.usecases.RecoveryCodeCallable.RecoveryType
import app.presentation.toolbar.AppToolbar3
import utils.FormatUtils

class ChangePhoneActivity: BaseActivity2(), AppToolbar3.ToolbarListener, ChangePhoneView {

    /**
     * Receives the form events from the listeners below and calls back into this activity as its
     * view.
     */
    @Inject lateinit var presenter: ChangePhonePresenter
    @Inject lateinit var toolbar: AppToolbar3
    /**
     * A single dialog instance is reused for every error message, and showErrorDialog rewrites its
     * text and listener each time.
     */
    @Inject lateinit var dialog: OneButtonDialog

    /**
     * Set in initBinding during onCreate; every listener and most view callbacks read it, so none
     * of them may run earlier.
     */
    private lateinit var binding: PhoneFormBinding

    private fun initBinding(){
        binding= PhoneFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    private fun getPhoneInput(): String{
        return binding.secondField.text.toString()
    }

    override fun providePresenter(): BasePresenter<*> = presenter


    fun closeScreen(){
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        initBinding()
        // Registered only after initBinding, so view callbacks coming from the presenter find the
        // layout already in place.
        presenter.updateModel(this)
        initView()
    }


    private fun initView(){
        initToolbar()
        setupListeners()
        setupSubmitClick()
    }


    private fun initToolbar(){
        toolbar.setListener(this)
        toolbar.setTitle(getString(R.string.change_phone))
        setupToolbar(toolbar)
    }

    /**
     * secondField and spinnerNewPhonePrefix are the new-number inputs, while firstField and
     * firstCountryPicker only display the current number (see showPhone).
     */
    private fun setupListeners() = with(binding){
        firstField.clearState()
        setupCountryPicker(spinnerNewPhonePrefix){
            presenter.setSelectedPrefix(it)
        }
        secondField.setTextChangedListener {
            presenter.setNewPhone(getPhoneInput())
        }
        // Losing focus triggers submit, which shows the full invalid-phone message, whereas typing
        // only marks the field through showInputError.
        secondField.setFocusLostListener {
            presenter.submit()
        }
        // The two boxes act as exclusive options. Checking the first box unchecks the second,
        // whose own listener then sees the first box checked and leaves the EMAIL type in place.
        // The type goes back to null only when both boxes end up unchecked.
        firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FormatUtils.hideKeyboard(this@ChangePhoneActivity, binding.formContainer)
            if(firstCheckBox.isChecked){
                secondCheckBox.isChecked = false
                presenter.setRecoveryType(RecoveryType.EMAIL)
            } else if(!secondCheckBox.isChecked){
                presenter.setRecoveryType(null)
            }
        }
        secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FormatUtils.hideKeyboard(this@ChangePhoneActivity, binding.formContainer)
            if(secondCheckBox.isChecked) {
                firstCheckBox.isChecked = false
                presenter.setRecoveryType(RecoveryType.SMS)
            } else if(!firstCheckBox.isChecked){
                presenter.setRecoveryType(null)
            }
        }
    }

    private fun setupSubmitClick() = with(binding){
        borderButton.setOnClickListener {
            presenter.requestOtp()
        }
    }

    private fun setupCountryPicker(
        picker: CountryCodePicker,
        onPrefixChanged: (String) -> Unit
    ) {
        // Sets the picker's preferred country; the presenter's prefixes also start at 34, the
        // dialling code for that country.
        picker.setCountryPreference("ES")
        picker.setOnCountryChangeListener {
            // Passes the picker's selected country code string to the callback on each change.
            onPrefixChanged.invoke(picker.selectedCountryCode)
        }
    }

    private fun <T : BaseToolbar> setupToolbar(toolbar: T) = with(binding.includeBinding){
        toolbar.initComponents()
        root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    // The phone arrives as "+prefix-number" when a prefix is known
    override fun showPhone(phone: String) = with(binding){
        // For "+34-600111222", firstIndex is 3. The prefix "34" sets the current-number picker and
        // the presenter's default prefix, and "600111222" fills firstField. A string of any other
        // shape goes into firstField unchanged.
        if(phone.isNotEmpty() && phone.startsWith("+") && phone.contains("-")){
            val firstIndex = phone.indexOf("-")
            val prefix = phone.substring(1, firstIndex)
            firstCountryPicker.setCountryForPhoneCode(prefix.toInt())
            presenter.setDefaultPrefix(prefix)
            val phoneInput = phone.substring(firstIndex + 1)
            firstField.setText(phoneInput)
        }else{
            firstField.setText(phone)
        }
    }

    override fun showInvalidPhone() = with(binding){
        // Shows the text message and is used by submit on focus loss, while showInputError only
        // marks the field during typing.
        secondField.showError(secondField.resources.getString(R.string.invalid_phone))
    }

    override fun hideInputError() = with(binding){
        secondField.hideError()
    }

    override fun showInputError() = with(binding){
        secondField.markInvalid()
    }

    override fun enableSubmitButton() = with(binding){
        borderButton.isEnabled = true
    }

    override fun disableSubmitButton() = with(binding){
        borderButton.isEnabled = false
    }

    override fun navigateToOtp(
        recoveryType: String,
        token: String,
        phone: String
    ) {
        navigator.navigateToOtp(this, recoveryType, token, "", phone)
    }

    /**
     * Each call replaces the listener, and confirming only hides the dialog with no further
     * action.
     */
    override fun showErrorDialog(message: String) {
        dialog.setBodyText(message)
        dialog.setCancelable(true)
        dialog.setDialogListener(object: BaseDialog.OnConfirmListener{
            override fun onConfirm() {
                dialog.hide()
            }

            fun onCancel() {}
        })
        dialog.show()

    }

    companion object {
        /**
         * Builds an explicit intent with no extras, because the screen loads its own data through
         * the presenter.
         */
        fun newIntent(context: Context) = Intent(
            context,
            ChangePhoneActivity::class.java
        )
    }

}
