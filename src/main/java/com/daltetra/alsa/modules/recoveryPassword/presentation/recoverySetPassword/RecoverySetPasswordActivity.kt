/*
 * Collects a new password twice to finish password recovery, passes each edit to the presenter and
 * shows the results it sends back. onCreate inflates the layout, hands this view to the presenter
 * and then passes it the token from the launch intent. The launch intent should come from
 * newIntent, which is what sets that token. Keystrokes in either field update the presenter's
 * stored value, revalidate that field and recompute the submit button. The nested calculator turns
 * the shared password rules into a 1 to 5 level for the strength meter. On success the screen
 * navigates onward and closes itself.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.install.PasswordRules
import toolbars.TitleToolbar
import app.ui.binding.PasswordFormBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import javax.inject.Inject
import strength.StrengthCalculator
import strength.StrengthLevel

class RecoverySetPasswordActivity : BaseActivity2(), RecoverySetPasswordView {

    // Presenter
    @Inject lateinit var presenter: RecoverySetPasswordPresenter

    // Binding
    private lateinit var binding: PasswordFormBinding

    // Views
    @Inject lateinit var toolbar: TitleToolbar

    override fun providePresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // The view is attached before setToken and before any listener exists, because each
        // presenter call below reports back through it.
        presenter.updateModel(this)
        // If the extra is missing, the token becomes an empty string rather than null.
        presenter.setToken(intent.getStringExtra(KEY_TOKEN).orEmpty())
        setUpViews()
        setUpListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen is tracked again.
        trackScreen("Recuperar Contrasena Examplebus", "Examplebus", "Login Examplebus")
    }

    private fun initBinding() {
        binding = PasswordFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setUpListeners() {
        // Order matters: onPasswordChanged stores the text and clears the error, validatePassword
        // then shows the error again if the rule fails, and only then is the button recomputed
        // from both fields.
        binding.firstInput.setTextChangedListener {
            presenter.onPasswordChanged(it.toString())
            presenter.validatePassword()
            presenter.updateSubmitButton()
            // The meter is shown only while the field has text; clearing the field hides it again.
            if (it.toString().isNotEmpty()) {
                binding.strengthMeter.visibility = View.VISIBLE
            } else {
                binding.strengthMeter.visibility = View.GONE
            }
        }
        // The meter watches the same edit text as the first input, so it scores exactly what the
        // presenter validates.
        binding.strengthMeter.setEditText(binding.firstInput.editText)
        binding.strengthMeter.setPasswordStrengthCalculator(PasswordStrengthCalculator())
        // Six levels are given, the first grey with an empty label, while the calculator below
        // returns values from 1 to 5.
        binding.strengthMeter.setStrengthLevels(
                arrayOf(
                        StrengthLevel("", android.R.color.darker_gray),
                        StrengthLevel(getString(R.string.strength_meter_step1), R.color.brandRed),
                        StrengthLevel(getString(R.string.strength_meter_step2), R.color.brandOrange),
                        StrengthLevel(getString(R.string.strength_meter_step3), R.color.brandGreenLight3),
                        StrengthLevel(getString(R.string.strength_meter_step4), R.color.brandGreenLight2),
                        StrengthLevel(getString(R.string.strength_meter_step5), R.color.brandGreen)
                )
        )
        // The repeat check compares against the stored first password, so editing only the first
        // field leaves this field's message as it was, though the button is still recomputed.
        binding.secondInput.setTextChangedListener {
            presenter.onRepeatPasswordChanged(it.toString())
            presenter.validateRepeatPassword()
            presenter.updateSubmitButton()
        }
        // onSubmit validates both fields again before it starts the recovery job.
        binding.button.setOnClickListener { presenter.onSubmit() }
    }

    private fun setUpViews() {
        setUpToolbar()
    }

    private fun setUpToolbar() {
        toolbar.setOnBackClick { finish() }
        toolbar.setTitle(R.string.toolbar_title_password)
        applyToolbar(toolbar)
    }

    /**
     * initComponents runs first, and then the same inner toolbar is given to the footer and set as
     * the support action bar.
     */
    private fun <T : BaseToolbar> applyToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.footer.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    override fun showPasswordError() {
        binding.firstInput.showError(binding.firstInput.resources.getString(R.string.register_repeat_password_not_valid))
    }

    override fun showPasswordNoError() {
        binding.firstInput.hideError()
        binding.firstInput.showValid()
    }

    override fun showRepeatPasswordError() {
        binding.secondInput.showError(binding.firstInput.resources.getString(R.string.repeated_password_error))
    }

    override fun showRepeatPasswordNoError() {
        binding.secondInput.hideError()
        binding.secondInput.showValid()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    override fun onPasswordRecovered() {
        // finish removes this screen, so back navigation does not return to the form.
        navigator.navigateAfterPasswordRecovery(this)
        finish()
    }

    /**
     * A job's start shows the loader; showLoading is the presenter's failure call here.
     */
    override fun showLoader() {
        showLoadingIndicator()
    }

    override fun showLoading() {
        navigator.navigateToRecoveryError(this)
    }

    companion object {
        private const val KEY_TOKEN = "key_token"

        /**
         * Builds the launch intent and stores the token under KEY_TOKEN, the key onCreate reads.
         */
        fun newIntent(context: Context, token: String): Intent {
            val intent = Intent(context, RecoverySetPasswordActivity::class.java)
            intent.putExtra(KEY_TOKEN, token)
            return intent
        }
    }

    /**
     * onPasswordReset does nothing. The checks run from strongest to weakest and the first
     * match wins. The three weak tiers all give 2, and no match gives 1.
     */
    private class PasswordStrengthCalculator : StrengthCalculator {
        override fun onPasswordReset(password: String) {
            // Do nothing
        }

        /**
         * Example: a password that isMedium accepts but isStrong rejects gets level 3, which
         * isStrongEnough rejects; if isStrong accepts it, it gets 4 and passes.
         */
        override fun calculateStrength(password: String): Int {
            when {
                PasswordRules.isVeryStrong(password) -> return 5
                PasswordRules.isStrong(password) -> return 4
                PasswordRules.isMedium(password) -> return 3
                PasswordRules.isWeak(password) -> return 2
                PasswordRules.isFairlyWeak(password) -> return 2
                PasswordRules.isSomewhatWeak(password) -> return 2
            }
            return 1
        }

        /**
         * Only levels 4 and 5 count as strong enough.
         */
        override fun isStrongEnough(level: Int) = level > 3
    }
}
