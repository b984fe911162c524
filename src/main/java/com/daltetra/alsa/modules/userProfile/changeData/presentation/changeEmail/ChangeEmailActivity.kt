/*
 * Hosts the change-email form: the first field shows the current email, the second takes the new
 * one, and two checkboxes choose EMAIL or SMS as the recovery channel. Each user action is
 * forwarded to ChangeEmailPresenter. The presenter answers through the ChangeEmailView methods
 * here by toggling the continue button, setting field errors, opening the OTP screen or showing a
 * one-button dialog. The binding has to exist before the presenter receives this view, because
 * those callbacks write straight to the bound widgets.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.presentation.toolbar.AppToolbar3
import app.ui.binding.FormCheckboxBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import javax.inject.Inject
import recovery.usecases.RecoveryCodeCallable
import utils.FormatUtils

class ChangeEmailActivity : BaseActivity2(), AppToolbar3.ToolbarListener, ChangeEmailView {

    @Inject lateinit var presenter: ChangeEmailPresenter
    @Inject lateinit var toolbar: AppToolbar3
    @Inject lateinit var dialog: OneButtonDialog

    private lateinit var binding: FormCheckboxBinding

    companion object {
        fun createIntent(context: Context) = Intent(context, ChangeEmailActivity::class.java)
    }

    /**
     * The order matters: the binding is inflated first so view callbacks have widgets to write to,
     * and listeners are attached only after the presenter holds this view, so input events reach a
     * presenter whose model is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        presenter.updateModel(this)
        initViews()
    }

    override fun providePresenter(): BasePresenter<*> = presenter

    private fun initBinding() {
        binding = FormCheckboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Reads the second field, which holds the new email; the first field only displays the current
     * address written by showEmail.
     */
    private fun getEmailInput(): String = binding.secondField.text.toString()

    /**
     * initComponents runs before the toolbar widget is read, so the included layout and the
     * support action bar both get the prepared toolbar.
     */
    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.includeBinding.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    /**
     * The presenter ignores the tap when no recovery type is ticked; the button itself is enabled
     * only once the email and the type both pass.
     */
    private fun setupContinueButton() {
        binding.borderButton.setOnClickListener { presenter.requestOtp() }
    }

    private fun setupInputListeners() {
        binding.firstField.setupView()

        // Every keystroke revalidates the new email and refreshes the button state. Losing focus
        // shows the empty-field error whenever the input is still rejected, including when it
        // equals the current email.
        binding.secondField.setTextChangedListener { presenter.onEmailChanged(getEmailInput()) }
        binding.secondField.setFocusLostListener { presenter.submitEmail() }
        // The two checkboxes act as a radio pair: checking one unchecks the other. Unchecking
        // re-enters the other listener, but isChecked is false, so no type is set. Unchecking the
        // only ticked box clears the presenter's recovery type.
        binding.firstCheckBox.setOnCheckedChangeListener { _, _ ->
            FormatUtils.hideKeyboard(this, binding.formContainer)
            if (binding.firstCheckBox.isChecked) {
                binding.secondCheckBox.isChecked = false
                presenter.setRecoveryType(RecoveryCodeCallable.RecoveryType.EMAIL)
            } else if (!binding.secondCheckBox.isChecked) {
                presenter.setRecoveryType(null)
            }
        }
        binding.secondCheckBox.setOnCheckedChangeListener { _, _ ->
            FormatUtils.hideKeyboard(this, binding.formContainer)
            if (binding.secondCheckBox.isChecked) {
                binding.firstCheckBox.isChecked = false
                presenter.setRecoveryType(RecoveryCodeCallable.RecoveryType.SMS)
            } else if (!binding.firstCheckBox.isChecked) {
                presenter.setRecoveryType(null)
            }
        }
    }

    private fun initToolbar() {
        toolbar.setListener(this)
        toolbar.setTitle(getString(R.string.header_section_title_change_email))
        setupToolbar(toolbar)
    }

    private fun initViews() {
        initToolbar()
        setupInputListeners()
        setupContinueButton()
    }

    override fun enableSubmit() {
        binding.borderButton.isEnabled = true
    }

    override fun disableSubmit() {
        binding.borderButton.isEnabled = false
    }

    override fun showEmail(email: String) {
        binding.firstField.setText(email)
    }

    override fun showEmptyEmailError() {
        binding.secondField.showError(binding.secondField.resources.getString(R.string.error_empty_field))
    }

    override fun showInvalidEmailError() {
        binding.secondField.setInvalid()
    }

    override fun hideEmailError() {
        binding.secondField.clearError()
    }

    /**
     * The fifth navigator argument is always an empty string from this screen.
     */
    override fun navigateToOtp(recoveryType: String, token: String, email: String) {
        navigator.navigateToOtp(this, recoveryType, token, email, "")
    }

    fun closeScreen() {
        finish()
    }

    /**
     * The injected dialog is reused, so each call replaces its body text and confirm listener
     * before showing it; confirming hides it.
     */
    override fun showError(message: String) {
        dialog.setBodyText(message)
        dialog.setCancelable(true)
        dialog.setConfirmListener(object : BaseDialog.OnConfirmListener {
            override fun onConfirm() {
                dialog.hide()
            }

            fun onCancel() {
            }
        })
        dialog.show()
    }
}
