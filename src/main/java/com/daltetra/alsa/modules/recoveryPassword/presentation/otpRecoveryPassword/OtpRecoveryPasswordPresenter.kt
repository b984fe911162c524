/*
 * Holds the recovery tokens, user id, channel and typed code for the OTP screen, and runs two jobs
 * against them: one verifies the code and the other requests a new one. Both jobs are built in
 * onModelUpdated, so verifyCode and resendCode need the model attached first. Results come back
 * through the OtpRecoveryPasswordView model.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import recovery.models.RecoveryResponse as RequestOtpResponse
import recovery.usecases.RecoveryCodeCallable
import recovery.usecases.VerifyOtpCallable

class OtpRecoveryPasswordPresenter(
  appViewInjector: AppViewInjector, private val jobInvoker: JobInvoker,
  private val eventJobExecution: EventJobExecution,
  private val changeDataOptVerifyUseCase: VerifyOtpCallable,
  private val resetPasswordDeepLinkUseCase: RecoveryCodeCallable
) : BasePresenter<OtpRecoveryPasswordView>(appViewInjector) {
  private var token: String = ""
  private var jwtToken: String = ""
  private var userId: String = ""
  private var recoveryType: String = ""
  private var code: String = ""

  /**
   * These fields are lateinit, so calling execute before onModelUpdated has built them throws.
   */
  private lateinit var jobResetPasswordDeepLinkExecution: JobExecution<RequestOtpResponse>
  private lateinit var jobVerifyRecoveryPasswordExecution: JobExecution<Boolean>

  private fun verifyNewPassword(verify: Boolean) {
    // On success, the jwt token goes to the next screen, and a successful resend may have replaced
    // it. A false result means the code did not match.
    if (verify) this.model.navigateToSuccess(jwtToken)
    else this.model.showErrorDialog()
  }

  private fun verifyNewPasswordError(jobError: JobError?) {
    this.model.handleJobError(jobError)
  }

  private fun setupVerifyJob() {
    jobVerifyRecoveryPasswordExecution = JobExecution(changeDataOptVerifyUseCase)
      .withEventExecution(eventJobExecution)
      .onSuccess { verify ->
        verifyNewPassword(verify)
      }
      .onError(JobError::class.java) { error -> verifyNewPasswordError(error) }
  }

  private fun setupDeepLinkJob() {
    jobResetPasswordDeepLinkExecution = JobExecution(resetPasswordDeepLinkUseCase)
      .withEventExecution(eventJobExecution)
      .onSuccess { requestOtpResponse: RequestOtpResponse ->
        onRequestOtpResponse(requestOtpResponse)
      }
      .onError(JobError::class.java) { error -> handleError(error) }
  }

  private fun onRequestOtpResponse(requestOtpResponse: RequestOtpResponse) {
    // Only a "200" code replaces the tokens and restarts the countdown. Any other response leaves
    // the state and the view unchanged.
    if ("200" == requestOtpResponse.code) {
      token = requestOtpResponse.recoveryToken ?: ""
      jwtToken = requestOtpResponse.jwtToken ?: ""
      this.model.startResendCountdown()
    }
  }

  private fun handleError(jobError: JobError?) {
    this.model.handleJobError(jobError)
  }

  fun setUserId(userId: String) {
    this.userId = userId
  }

  override fun onModelUpdated() {
    this.setupVerifyJob()
    this.setupDeepLinkJob()
  }

  fun verifyCode() {
    // Verifies against the token held at this moment, which a successful resend may have replaced.
    changeDataOptVerifyUseCase.setVerificationData(
      code,
      this.token,
      "reset_password"
    )
    jobVerifyRecoveryPasswordExecution.execute(jobInvoker)
  }

  fun resendCode() {
    // Uses the user id and channel that came from the activity's extras.
    this.resetPasswordDeepLinkUseCase.setRecoveryData(this.userId, this.recoveryType)
    this.jobResetPasswordDeepLinkExecution.execute(jobInvoker)
  }

  fun setCode(code: String) {
    this.code = code
  }

  fun setJwtToken(jwtToken: String) {
    this.jwtToken = jwtToken
  }

  fun setRecoveryType(recoveryType: String) {
    this.recoveryType = recoveryType
  }

  fun setToken(token: String) {
    this.token = token
  }
}
