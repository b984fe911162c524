/*
 * Shows a password-change form with a current-password field, a new-password field, a strength
 * meter and a submit button. Each text change, focus loss and click goes to the injected
 * ChangePasswordPresenter. The presenter answers through the ChangePasswordView callbacks, which
 * mark fields invalid, clear errors, enable or disable submit, or close the screen. onCreate
 * inflates the binding before calling presenter.updateModel(this) and initViews, because both the
 * listeners and the view callbacks write to the binding. The nested PasswordStrengthCalculator
 * maps PasswordRules checks onto the meter's level indexes.
 */
package com.daltetra.alsa.modules.userProfile.changePassword.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.PasswordFormScreenBinding
import javax.inject.Inject
import app.install.PasswordRules
import strength.StrengthCalculator
import strength.StrengthLevel
import app.presentation.toolbar.AppToolbar3

class ChangePasswordActivity : BaseActivity2(), AppToolbar3.ToolbarListener, ChangePasswordView {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ChangePasswordActivity::class.java)
        }
    }

    // region Variables
    @Inject
    lateinit var presenter: ChangePasswordPresenter

    /**
     * Assigned only in initBinding; as a lateinit property, any access before onCreate reaches
     * initBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PasswordFormScreenBinding

    @Inject
    lateinit var toolbar: AppToolbar3
    // endregion

    override fun providePresenter(): BasePresenter<*> = presenter

    private fun initBinding() {
        binding = PasswordFormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun getCurrentPassword(): String = binding.firstField.text.toString()

    private fun getNewPassword(): String = binding.secondField.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews and before the presenter can call back, since both use binding
        // fields.
        initBinding()
        presenter.updateModel(this)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is logged again each time the user comes back to it.
        trackScreen("Cambiar contrasena", "Jalravik", "Mi perfil - Contrasena")
    }

    private fun initViews() {
        initToolbar()
        setupCurrentPasswordInput()
        setupNewPasswordInput()
        setupSubmitButton()
    }

    private fun setupSubmitButton() {
        // The click passes no field text; the presenter submits the newPassword it stored from the
        // last onNewPasswordChanged call.
        binding.transparentButton.setOnClickListener {
            presenter.updateUserData()
        }
    }

    override fun onCancelled() {
        finish()
    }

    /**
     * Called by the presenter only after the save job succeeds; it logs a separate confirmation
     * screen before closing.
     */
    override fun onPasswordChanged() {
        trackScreen("Confirmacion cambio contrasena", "Jalravik", "Mi perfil - Contrasena")
        finish()
    }

    override fun clearNewPasswordError() {
        binding.secondField.hideError()
    }

    private fun setupCurrentPasswordInput() {
        // The title text acts as a link: it opens the forgot-password flow and logs it as a link
        // interaction.
        binding.titleText.setOnClickListener{
            navigator.navigateToForgotPassword(this)
            trackEvent("interaction", analytics.buildLinkInteractionBundle("Olvidar contrasena", "Undefined", "Link"))
        }

        // Each edit sends the whole field text; the presenter compares it with the loaded user's
        // password and updates both the error state and the submit button.
        binding.firstField.setTextChangedListener {
            presenter.onCurrentPasswordChanged(getCurrentPassword())
        }
    }

    private fun setupNewPasswordInput() {
        binding.secondField.setTextChangedListener {
            presenter.onNewPasswordChanged(getNewPassword())
            // The meter is visible only while the new-password field has text, and is removed from
            // layout when the field is cleared.
            if (getNewPassword().isNotEmpty()) {
                binding.strengthMeter.visibility=View.VISIBLE
            } else {
                binding.strengthMeter.visibility=View.GONE
            }
        }

        // On focus loss the presenter shows the empty-field message if the password is invalid,
        // whereas a keystroke only marks the field invalid.
        binding.secondField.setFocusLostListener {
            presenter.validateNewPassword()
        }

        binding.strengthMeter.apply {
            setEditText(binding.secondField.editText)
            setPasswordStrengthCalculator(PasswordStrengthCalculator())
            // Six levels at indexes 0 to 5; calculateStrength below returns only values from 1 to
            // 5.
            setStrengthLevels(
                arrayOf(
                StrengthLevel("", android.R.color.darker_gray),
                StrengthLevel(getString(R.string.password_weak_text), R.color.record_red),
                StrengthLevel(getString(R.string.password_medium_text), R.color.record_yellow),
                StrengthLevel(getString(R.string.password_strong_text), R.color.record_green_light),
                StrengthLevel(getString(R.string.password_verystrong_text), R.color.record_green_extra_light),
                StrengthLevel(getString(R.string.password_perfect_text), R.color.record_grey_dark)
            ))
        }
    }

    /**
     * initComponents has to run before getToolbar() is attached to the included layout and set as
     * the support action bar.
     */
    private fun <T : BaseToolbar> applyToolbar(toolbar: T): Unit {
        toolbar.initComponents()
        binding.includeBinding.root.setToolbar(toolbar.getToolbar())
        setSupportActionBar(toolbar.getToolbar())
    }

    private fun initToolbar() {
        // This activity receives toolbar events as a ToolbarListener; onCancelled responds by
        // finishing.
        toolbar.listener(this)
        toolbar.title(getString(R.string.change_password))
        applyToolbar(toolbar)
    }

    override fun showCurrentPasswordError() {
        binding.firstField.markInvalid()
    }

    override fun showNewPasswordError() {
        binding.secondField.markInvalid()
    }

    override fun hideCurrentPasswordError() {
        binding.firstField.hideError()
    }

    override fun enableSubmit() {
        binding.transparentButton.setEnabled(true)
    }

    override fun disableSubmit() {
        binding.transparentButton.setEnabled(false)
    }

    override fun showEmptyFieldError() {
        // The message is read through the field's own resources; only validateNewPassword calls
        // this, when focus is lost.
        binding.secondField.showError(binding.secondField.getResources().getString(R.string.error_empty_field))
    }

    class PasswordStrengthCalculator : StrengthCalculator {

        /**
         * Only levels 4 and 5 count as strong enough; for example, a medium password scores 3 and
         * returns false.
         */
        override fun isStrongEnough(level: Int): Boolean {
            return level > 3
        }

        override fun onPasswordReset(password: String) {
            // No action needed after a password is checked
        }

        /**
         * The first check that matches wins, and checks run from strongest to weakest, so a
         * password that passes both isStrong and isMedium scores 4. All three weak variants score
         * 2, and a password that matches no check scores 1.
         */
        override fun calculateStrength(password: String): Int {
            return when {
                PasswordRules.isVeryStrong(password) -> 5
                PasswordRules.isStrong(password) -> 4
                PasswordRules.isMedium(password) -> 3
                PasswordRules.isWeak(password) -> 2
                PasswordRules.isFairlyWeak(password) -> 2
                PasswordRules.isSomewhatWeak(password) -> 2
                else -> 1
            }
        }
    }
}
