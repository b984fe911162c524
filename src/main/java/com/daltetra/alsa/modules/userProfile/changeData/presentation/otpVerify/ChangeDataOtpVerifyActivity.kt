/*
 * Screen where the user types a six-digit code to confirm a changed email or phone. onCreate
 * inflates the layout and attaches itself to the presenter. It then copies the intent extras into
 * the presenter and sets up the toolbar, code input, resend countdown and submit button. Typing
 * drives setCode and whether submit is enabled. Submitting and resending go through the presenter,
 * which calls back through ChangeDataOtpVerifyView. Accepting the success dialog navigates to the
 * user profile.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.userProfile.changeData.presentation.dialog.SuccessChangeDataDialog
import app.ui.binding.PinBinding
import java.text.DecimalFormat
import java.text.NumberFormat
import javax.inject.Inject
import listeners.SuccessChangeDataListener
import app.presentation.toolbar.AlsaToolbar

class ChangeDataOtpVerifyActivity : BaseActivity2(), ChangeDataOtpVerifyView,
    SuccessChangeDataListener {

    @Inject
    lateinit var presenter: ChangeDataOtpVerifyPresenter
    private lateinit var binding: PinBinding
    /**
     * Holds the running countdown so it can be cancelled before a restart and in onDestroy.
     */
    private var resendTimer: CountDownTimer? = null

    @Inject
    lateinit var toolbar: AlsaToolbar

    @Inject
    lateinit var informationDialog: OneButtonDialog

    @Inject
    lateinit var successChangeDataDialog: SuccessChangeDataDialog
    private fun initBinding() {
        binding = PinBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun disableSubmit() {
        binding.borderButton.isEnabled = false
    }

    private fun enableSubmit() {
        binding.borderButton.isEnabled = true
    }

    /**
     * Missing extras become empty strings, and the presenter gets those as they are.
     */
    private fun initFromIntent() {
        val intent = intent
        val token = intent?.extras?.getString(TOKEN_KEY) ?: ""
        presenter.setToken(token)
        val recoveryType = intent?.extras?.getString(TYPE_KEY) ?: ""
        presenter.setRecoveryType(recoveryType)

        val email = intent?.extras?.getString(EMAIL_KEY) ?: ""
        presenter.setEmail(email)

        val phone = intent?.extras?.getString(PHONE_KEY) ?: ""
        presenter.setPhone(phone)

        // An empty email means a phone change, so the title speaks of SMS. For example, email ""
        // with phone set gives send_code_sms.
        val title =
            if (email.isEmpty()) getString(R.string.send_code_sms) else getString(R.string.send_code_email)
        initToolbar(title)
        bindCodeInput()
        startResendCountdown()

        bindSubmitButton()
    }

    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.header.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    /**
     * Submit starts disabled and is enabled only by the code watcher once six characters are
     * present.
     */
    private fun bindSubmitButton() {
        disableSubmit()
        binding.borderButton.setOnClickListener { presenter.submitCode() }
    }

    private fun bindCodeInput() {
        binding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // setCode is called only for a full code, so the presenter keeps the last
            // six-character value. Any shorter text just disables submit.
            override fun onTextChanged(code: CharSequence?, start: Int, before: Int, count: Int) {
                // Submitting is only allowed once the full six-digit code is entered
                if (code != null && code.length == 6) {
                    presenter.setCode(code.toString())
                    enableSubmit()
                } else {
                    disableSubmit()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initToolbar(title: String) {
        toolbar.setOnNavigationClick { closeScreen() }
        toolbar.setTitle(title)
        setupToolbar(toolbar)
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * The dialog is shown before bindDescription, which needs the views it binds. isPhone comes
     * from the presenter as email.isEmpty().
     */
    override fun showSuccessDialog(isPhone: Boolean) {
        successChangeDataDialog.show()
        val description =
            if (isPhone) getString(R.string.phone_changed_succesfully) else getString(R.string.email_changed_succesfully)
        successChangeDataDialog.bindDescription(description)
    }

    override fun onAccept() {
        navigator.navigateToUserProfile(this)
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Clearing the pin fires the text watcher with length 0, which disables submit again.
     */
    override fun showInvalidCode() {
        informationDialog.setBodyText(getString(R.string.v4_recovery_code_invalidate))
        informationDialog.show()
        binding.pinView.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initFromIntent, which touches its views through the
        // toolbar, input and countdown setup.
        initBinding()
        presenter.updateModel(this)
        initFromIntent()
    }

    override fun onDestroy() {
        // Cancelling keeps pending ticks from writing to the views of a destroyed activity.
        resendTimer?.cancel()
        resendTimer = null
        super.onDestroy()
    }

    /**
     * Called on creation and again by the presenter after each successful resend. Any earlier
     * timer is cancelled so two countdowns never update the label at once. The label only triggers
     * resendCode while clickable, which is after the countdown ends.
     */
    override fun startResendCountdown() {

        binding.errorText.setOnClickListener {
            presenter.resendCode()
        }
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val df: NumberFormat = DecimalFormat("00")
                // Seconds left within the minute, padded to two digits. For example, 5400 ms gives
                // 5, shown as "(05)".
                val seconds = millisUntilFinished / 1000 % 60
                val textToShow = getString(R.string.timer_resend_code) + " (" + df.format(
                    seconds
                ) + ")"
                binding.errorText.text = textToShow
                binding.errorText.isClickable = false
                binding.errorText.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.color_4A4A4A
                    )
                )
            }

            // Turns the label into a clickable resend link in the accent color.
            override fun onFinish() {
                binding.errorText.text = getString(R.string.timer_resend_code)
                binding.errorText.isClickable = true
                binding.errorText.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.color_ce0937
                    )
                )
            }
        }.start()
    }

    companion object {
        private const val TOKEN_KEY = "key_token"
        private const val TYPE_KEY = "key_type"
        private const val EMAIL_KEY = "key_email"
        private const val PHONE_KEY = "key_phone"

        /**
         * Writes the extras under the same keys that initFromIntent reads.
         */
        fun newIntent(
            context: Context,
            recoveryType: String,
            token: String,
            email: String,
            phone: String
        ): Intent {
            val intent = Intent(context, ChangeDataOtpVerifyActivity::class.java)
            intent.putExtra(TOKEN_KEY, token)
            intent.putExtra(TYPE_KEY, recoveryType)
            intent.putExtra(EMAIL_KEY, email)
            intent.putExtra(PHONE_KEY, phone)

            return intent
        }
    }
}
