/*
 * Holds the change-email form state: the current email loaded by the user job, the typed new email
 * and the chosen recovery channel. Every change to the input or the channel recomputes whether the
 * view's submit button is enabled. That needs a valid email different from the current one and a
 * non-null channel. Submitting runs the OTP request job for the channel, and its response either
 * sends the view to the OTP screen or surfaces the server message.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail

import app.login.usecase.CurrentUserCallable
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.modules.login.domain.models.UserModel
import javax.inject.Inject
import jobevents.JobError
import recovery.usecases.RecoveryCodeCallable.RecoveryType
import recovery.usecases.UpdateDataCallable
import recovery.models.RecoveryResponse as RequestOtpResponse

class ChangeEmailPresenter @Inject constructor(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getUserUseCase: CurrentUserCallable,
    private val requestOtpUseCase: UpdateDataCallable,
    private val inputEmailValidation: InputEmailValidation
) : BasePresenter<ChangeEmailView>(appViewInjector) {

    private lateinit var jobRequestOtp: JobExecution<RequestOtpResponse>
    private lateinit var jobUserUseCase: JobExecution<UserModel>

    private var user: UserModel? = null

    private var currentEmail: String? = null
    private var newEmail: String? = null
    private var recoveryType: RecoveryType? = null

    /**
     * Both jobs are built once here, so their success and error handlers are registered before
     * onModelUpdated can execute anything.
     */
    init {
        setupOtpEvents()
        setupUserEvents()
    }

    private fun setupOtpEvents() {
        jobRequestOtp = JobExecution(requestOtpUseCase)
            .onSuccess { onRequestOtpResponse(it) }
            .onError(JobError::class.java) { showJobError(it) }
            .events(eventJobExecution)
    }

    private fun setupUserEvents() {
        jobUserUseCase = JobExecution(getUserUseCase)
            .onSuccess { onUserLoaded(it) }
            .events(eventJobExecution)
    }

    override fun onModelUpdated() {
        fetchUser()
    }

    /**
     * The submit state is recomputed because validity depends on currentEmail: a new email typed
     * before the user loaded may now match it and become invalid.
     */
    private fun onUserLoaded(userModel: UserModel) {
        user = userModel
        currentEmail = userModel.getEmail()
        model.showEmail(currentEmail.orEmpty())
        updateSubmitState()
    }

    /**
     * Any rejected input gets the empty-field message here, whether it is a malformed address or
     * one equal to the current email.
     */
    fun submitEmail() {
        if (isEmailValid()) {
            model.hideEmailError()
        } else {
            model.showEmptyEmailError()
        }
    }

    fun onEmailChanged(newEmail: String) {
        this.newEmail = newEmail
        if (isEmailValid()) {
            model.hideEmailError()
        } else {
            model.showInvalidEmailError()
        }
        updateSubmitState()
    }

    fun setRecoveryType(recoveryType: RecoveryType?) {
        this.recoveryType = recoveryType
        updateSubmitState()
    }

    /**
     * With no channel ticked the call does nothing; otherwise the channel is pushed into the use
     * case before the job runs.
     */
    fun requestOtp() {
        recoveryType?.let {
            requestOtpUseCase.setType(it.toString())
            jobRequestOtp.execute(jobInvoker)
        }
    }

    private fun onRequestOtpResponse(requestOtpResponse: RequestOtpResponse) {
        val token = requestOtpResponse.recoveryToken
        val message = requestOtpResponse.message
        val code = requestOtpResponse.code

        // Navigation needs code "200" and a channel still set. For example, code "400" with
        // message "X" shows a dialog with "X", while a failure with a null or empty message shows
        // nothing. A null token is sent on as an empty string.
        if ("200" == code && recoveryType != null) {
            val type = recoveryType?.type ?: RecoveryType.EMAIL.type
            val safeToken = token ?: ""
            model.navigateToOtp(type, safeToken, newEmail.orEmpty())
        } else if (message != null && message.isNotEmpty()) {
            model.showError(message)
        }
    }

    private fun updateSubmitState() {
        if (isEmailValid() && hasRecoveryType()) {
            model.enableSubmit()
        } else {
            model.disableSubmit()
        }
    }

    // The new email has to be valid and differ from the current one
    private fun isEmailValid(): Boolean =
        inputEmailValidation.setInput(newEmail).isValid() &&
                !newEmail.equals(currentEmail)

    private fun hasRecoveryType(): Boolean = recoveryType != null

    private fun showJobError(jobError: JobError) {
        model.handleJobError(jobError)
    }

    private fun fetchUser() {
        jobUserUseCase.execute(jobInvoker)
    }
}
