/*
 * Hosts the screen where a user types a six-digit recovery code and asks the presenter to verify
 * it or send a new one. The companion's buildIntent packs the recovery type, tokens and user id
 * into extras. During onCreate, readIntentExtras hands those extras to the presenter right after
 * the presenter receives this activity as its model. Typing a full code stores it in the presenter
 * and enables submit. Submit and the resend link both delegate to the presenter, which calls back
 * through OtpRecoveryPasswordView to show an error, navigate on success or restart the
 * sixty-second resend countdown.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.ui.binding.PinScreenBinding
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.presentation.toolbar.AlsaToolbar
import recovery.usecases.RecoveryCodeCallable
import java.text.DecimalFormat

class OtpRecoveryPasswordActivity : BaseActivity2(), OtpRecoveryPasswordView {

  private lateinit var binding: PinScreenBinding
  lateinit var presenter: OtpRecoveryPasswordPresenter
  lateinit var informationDialog: OneButtonDialog
  lateinit var toolbar: AlsaToolbar
  /**
   * Only one countdown runs at a time, because startResendCountdown replaces it each time and
   * onDestroy cancels it.
   */
  private var resendTimer: CountDownTimer? = null

  //region LIFECYCLE METHODS
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflateBinding()
    // Registers this activity as the presenter's view before any extras or listeners reach the
    // presenter.
    presenter.updateModel(this)
    readIntentExtras()
  }

  override fun onDestroy() {
    // Stops pending ticks so they do not write into the views of a destroyed activity.
    resendTimer?.cancel()
    super.onDestroy()
  }

  //endregion

  //region ACTIVITIES METHODS
  private fun inflateBinding() {
    binding = PinScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  private fun readIntentExtras() {
    // Missing extras fall back to empty strings, and a missing recovery type falls back to Email,
    // so the presenter never holds null.
    presenter.setToken(intent?.extras?.getString("key_token") ?: "")
    presenter.setJwtToken(intent?.extras?.getString("key_jwt_token") ?: "")
    presenter.setUserId(intent?.extras?.getString("key_user_id") ?: "")
    presenter.setRecoveryType(intent?.extras?.getString("key_type") ?: "Email")
    // These run only after the presenter has its data. The countdown starts as soon as the screen
    // opens, so resending stays locked for the first minute.
    setUpToolbar()
    setRecoveryTypeText(intent?.extras?.getString("key_type") ?: "Email")
    setUpCodeInput()
    startResendCountdown()
    setUpSubmit()
  }

  /**
   * Initializes the given toolbar's components, then installs its view both in the layout's
   * toolbar slot and as the support action bar.
   */
  private fun <T : BaseToolbar> attachToolbar(toolbar: T) {
    toolbar.initComponents()
    binding.toolbar.root.setToolbar(toolbar.toolbar)
    setSupportActionBar(toolbar.toolbar)
  }

  private fun setUpToolbar() {
    toolbar.setOnBackClickListener {
      this.finish()
    }
    toolbar.setToolbarTitle(R.string.js_todo_add_account_otp_recovery_password_toolbar_title)
    this.attachToolbar(toolbar)
  }

  private fun setUpSubmit() {
    // The button starts disabled, and the pin watcher enables it once six characters are present.
    disableSubmit()
    binding.submitButton.setOnClickListener {
      analytics.logEvent(
        "interaction",
        analytics.buildInteractionBundle(
          "Recuperacion contrase\u00f1a",
          "CTA aceptar recuperar contrase\u00f1a",
          binding.submitButton.text.toString()
        )
      )
      // Verification uses the code last stored by the pin watcher.
      presenter.verifyCode()
    }
  }

  private fun setUpCodeInput() {
    binding.pinView.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(pin: CharSequence?, start: Int, count: Int, after: Int) {
      }

      // Submit is only enabled once the full 6-digit code is entered
      override fun onTextChanged(pin: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, typing the sixth digit stores "123456" and enables submit. Deleting one
        // digit disables submit but leaves "123456" stored in the presenter.
        if (pin != null && pin.length == 6) {
          presenter.setCode(pin.toString())
          enableSubmit()
        } else {
          disableSubmit()
        }
      }

      override fun afterTextChanged(editable: Editable?) {}
    })
  }

  private fun setRecoveryTypeText(recoveryType: String) {
    // Any value other than the email type, including an unknown one, gets the code-based
    // description.
    val isEmail = recoveryType == RecoveryCodeCallable.RecoveryType.EMAIL.type
    if (isEmail) {
      binding.descriptionText.text = getString(R.string.js_todo_add_account_recovery_otp_description_email)
    } else {
      binding.descriptionText.text = getString(R.string.js_todo_add_account_recovery_otp_description_code)
    }
  }

  //endregion
  override val presenterOrNull: BasePresenter<*>?
    get() = this.presenter

  //region VIEW METHODS
  fun disableSubmit() {
    binding.submitButton.isEnabled = false

  }

  fun enableSubmit() {
    binding.submitButton.isEnabled = true
  }

  override fun showErrorDialog() {
    // Shown when verification returns false, in place of the loading veil. Job failures go
    // through handleJobError instead.
    hideLoading()
    informationDialog.setBodyText(getString(R.string.js_todo_add_account_recovery_password_error_not_matching_code))
    informationDialog.show()
  }

  /**
   * Finishes after navigating so that Back does not return to code entry.
   */
  override fun navigateToSuccess(token: String) {
    navigator.showSuccess(this, token)
    this.finish()
  }

  override fun startResendCountdown() {
    // The click listener is set again on every restart, and the timer below toggles clickability
    // rather than removing the listener.
    binding.helpText.setOnClickListener {
      analytics.logEvent(
        "interaction",
        analytics.buildInteractionBundle(
          "Recuperacion contrase\u00f1a",
          "CTA Reenviar codigo",
          binding.helpText.text.toString()
        )
      )
      presenter.resendCode()
    }
    // Cancelling first keeps an earlier timer from overwriting the text that the new one sets.
    resendTimer?.cancel()
    // Counts down sixty seconds in one-second ticks.
    resendTimer = object : CountDownTimer(60000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        val f = DecimalFormat("00")
        // Whole seconds left within the minute, padded to two digits: 59000 ms gives 59, shown as
        // "59", and 5000 ms gives 5, shown as "05".
        val seconds = millisUntilFinished / 1000 % 60

        val text = getString(R.string.js_todo_add_account_otp_recovery_password_resend_code) + " (" + f.format(seconds) + ")"
        binding.helpText.text = text
        // Keeps the link inactive and greyed out while the countdown runs.
        binding.helpText.isClickable = false
        binding.helpText.setTextColor(ContextCompat.getColor(baseContext, R.color.alsa_body_small))
      }

      // After the minute ends, the plain label returns and the link becomes clickable in the
      // active colour.
      override fun onFinish() {
        binding.helpText.text = getString(R.string.js_todo_add_account_otp_recovery_password_resend_code)
        binding.helpText.isClickable = true
        binding.helpText.setTextColor(ContextCompat.getColor(baseContext, R.color.alsa_darkest_blue))
      }
    }.start()
  }

  companion object {
    fun buildIntent(
      context: Context,
      recoveryType: String,
      token: String,
      jwtToken: String,
      userID: String
    ): Intent {
      // These extra keys must match the ones read in readIntentExtras.
      return Intent(context, OtpRecoveryPasswordActivity::class.java).apply {
        putExtra("key_token", token)
        putExtra("key_jwt_token", jwtToken)
        putExtra("key_type", recoveryType)
        putExtra("key_user_id", userID)
      }
    }
  }
}
