/*
 * Runs the code check and its follow-up steps for changing a user's email or phone. onModelUpdated
 * builds three jobs: verify the code, request a new code, and update and save the contact data.
 * submitCode runs the verify job, and a valid result starts the update job, whose success shows
 * the dialog. resendCode runs the request job, whose "200" response replaces the token and
 * restarts the view's countdown. Errors from any job go to the view's handleJobError.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import recovery.models.RecoveryResponse as OtpResponse
import recovery.usecases.UpdateDataCallable
import recovery.usecases.VerifyOtpCallable
import app.login.UserContactUpdateTask

class ChangeDataOtpVerifyPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val changeDataOptVerifyUseCase: VerifyOtpCallable,
    private val requestOtpUseCase: UpdateDataCallable,
    private val updateAndSaveUserDataUseCase: UserContactUpdateTask
) : BasePresenter<ChangeDataOtpVerifyView>(appViewInjector) {

    /**
     * Created in onModelUpdated, so submitCode or resendCode before that throws on uninitialized
     * access.
     */
    private lateinit var jobChangeDataOtpVerifyExecution: JobExecution<Boolean>
    private lateinit var jobUpdateAndSaveUser: JobExecution<Unit>
    private lateinit var jobRequestOtpExecution: JobExecution<OtpResponse>
    /**
     * Set from the intent and overwritten by each successful resend, so submitCode sends the
     * newest token.
     */
    private var token = ""
    private var recoveryType = ""
    private var email = ""
    private var phone = ""
    private var code = ""

    private fun createVerifyJob() {
        jobChangeDataOtpVerifyExecution = JobExecution(changeDataOptVerifyUseCase)
            .withEventExecution(eventJobExecution)
            .result { isValid: Boolean -> handleVerifyResult(isValid) }
            .error(JobError::class.java) { error: JobError -> showVerifyError(error) }
    }

    private fun createRequestOtpJob() {
        jobRequestOtpExecution = JobExecution(requestOtpUseCase)
            .withEventExecution(eventJobExecution)
            .result { otpResponse: OtpResponse -> handleOtpResponse(otpResponse) }
            .error(JobError::class.java) { error: JobError -> showRequestError(error) }
    }

    private fun createUpdateUserJob() {
        jobUpdateAndSaveUser = JobExecution(updateAndSaveUserDataUseCase)
            .withEventExecution(eventJobExecution)
            .result { userUpdated: Unit -> showUpdateSuccess() }
            .error(JobError::class.java) { error: JobError -> showRequestError(error) }
    }

    /**
     * Only a valid code saves the new email and phone. Otherwise the view clears the input and
     * shows the invalid-code dialog.
     */
    private fun handleVerifyResult(isValid: Boolean) {
        if (isValid) {
            updateAndSaveUserDataUseCase.setContactDetails(email, phone)
            jobUpdateAndSaveUser.execute(jobInvoker)
            return
        }
        model.showInvalidCode()
    }

    /**
     * The response code is compared as the string "200". Any other code leaves the token and
     * countdown unchanged without notifying the view.
     */
    private fun handleOtpResponse(otpResponse: OtpResponse) {
        if (HTTP_SUCCESS == otpResponse.code) {
            token = otpResponse.recoveryToken ?: ""
            model.startResendCountdown()
        }
    }

    private fun showUpdateSuccess() {
        // An empty email is taken to mean the phone changed, so "" yields isPhone = true.
        model.showSuccessDialog(email.isEmpty())
    }

    private fun showVerifyError(jobError: JobError?) {
        model.handleJobError(jobError)
    }

    private fun showRequestError(jobError: JobError?) {
        model.handleJobError(jobError)
    }


    fun setRecoveryType(recoveryType: String) {
        this.recoveryType = recoveryType
    }

    fun setToken(token: String) {
        this.token = token
    }

    override fun onModelUpdated() {
        createVerifyJob()
        createRequestOtpJob()
        createUpdateUserJob()
    }

    fun submitCode() {
        // Uses the last full code stored by setCode, with the fixed purpose "update_data".
        changeDataOptVerifyUseCase.setVerificationData(code, token, "update_data")
        jobChangeDataOtpVerifyExecution.execute(jobInvoker)
    }

    fun resendCode() {
        // With no recovery type from the intent, a resend tap does nothing.
        if (recoveryType.isEmpty()) {
            return
        }
        requestOtpUseCase.setType(recoveryType)
        jobRequestOtpExecution.execute(jobInvoker)
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    companion object {
        private const val HTTP_SUCCESS = "200"
    }
}
