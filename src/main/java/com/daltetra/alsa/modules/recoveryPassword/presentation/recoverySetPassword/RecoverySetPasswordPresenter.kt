/*
 * Keeps both password entries and the recovery token, validates them for the view and runs the
 * recovery job on submit. onModelUpdated builds the job once the view is attached, so that must
 * happen before any submit. Each check reuses the single injected validator, resetting its input
 * each time. When the job succeeds, the view is told to navigate. Footer errors and other
 * JobErrors go to the view's handleJobError.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword

import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import jobevents.Footer
import jobevents.JobError
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation
import com.daltetra.alsa.modules.login.domain.models.UserModel
import recovery.usecases.LoginCallable
import javax.inject.Inject

class RecoverySetPasswordPresenter @Inject constructor(
        appViewInjector: AppViewInjector,
        private val jobInvoker: JobInvoker,
        private val eventJobExecution: EventJobExecution,
        private val passwordValidation: InputPasswordValidation,
        private val recoveryPasswordUseCase: LoginCallable
) : BasePresenter<RecoverySetPasswordView>(appViewInjector) {
    override fun onModelUpdated() {
        createRecoveryJob()
    }

    /**
     * Both entries start empty and are replaced on each keystroke through the change methods.
     */
    private var password = ""
    private var repeatPassword = ""
    /**
     * Assigned only in createRecoveryJob; executeRecovery reads it.
     */
    private lateinit var jobRecoveryPasswordExecution: JobExecution<UserModel?>
    /**
     * Empty until setToken runs, and also empty when the launch intent carried no token.
     */
    private var token = ""

    /**
     * The repeat field needs to pass the rule and to equal the password exactly; for example,
     * "Abc1" and "abc1" differ in case and fail even if the rule accepts both.
     */
    private fun isRepeatPasswordValid(): Boolean {
        return passwordValidation.setInput(repeatPassword).isValid() && repeatPassword == password
    }

    private fun isPasswordValid(): Boolean {
        return passwordValidation.setInput(password).isValid()
    }

    /**
     * Updates the view and also returns the result, so onSubmit can combine it with the repeat
     * check.
     */
    fun validatePassword(): Boolean {
        return if (isPasswordValid()) {
            model.showPasswordNoError()
            true
        } else {
            model.showPasswordError()
            false
        }
    }

    fun validateRepeatPassword(): Boolean {
        return if (isRepeatPasswordValid()) {
            model.showRepeatPasswordNoError()
            true
        } else {
            model.showRepeatPasswordError()
            false
        }
    }

    /**
     * Both checks run in full before they are combined, so each field shows its own state even
     * when the first one fails.
     */
    fun onSubmit() {
        val validPassword = validatePassword()
        val validRepeatPassword = validateRepeatPassword()

        // Lazy, so the match check and its view call run only after both checks have passed.
        val equals = lazy { checkPasswordsMatch() }

        if (validPassword && validRepeatPassword) {
            if (equals.value) {
                executeRecovery()
            }
        }

    }

    private fun checkPasswordsMatch(): Boolean {
        return if (repeatPassword == password) {
            model.showRepeatPasswordNoError()
            true
        } else {
            model.showRepeatPasswordError()
            false
        }
    }

    /**
     * Clears the error on every edit; the activity then calls validatePassword, which shows the
     * error again if needed.
     */
    fun onPasswordChanged(password: String) {
        this.password = password
        model.showPasswordNoError()
    }

    fun onRepeatPasswordChanged(repeatPassword: String) {
        this.repeatPassword = repeatPassword
        model.showRepeatPasswordNoError()
    }

    /**
     * Enabled only when the password passes the rule and the repeat entry passes the rule and
     * matches it.
     */
    fun updateSubmitButton() {
        val isEnabled = isPasswordValid() && isRepeatPasswordValid()
        model.setSubmitEnabled(isEnabled)
    }

    /**
     * The credentials go on the use case that the job wraps, so they must be set before execute.
     */
    private fun executeRecovery() {
        recoveryPasswordUseCase.setCredentials(password, token)
        jobRecoveryPasswordExecution.execute(jobInvoker)
    }

    private fun createRecoveryJob() {
        // Footer errors, a JobError subtype, are registered before the general JobError handler,
        // which passes the error to the view.
        jobRecoveryPasswordExecution = JobExecution(recoveryPasswordUseCase)
                .withEventExecution(eventJobExecution)
                .success { onRecoverySuccess() }
                .error(Footer::class.java) { showJobError(it) }
                .error(JobError::class.java) { showJobError(it) }
    }

    private fun onRecoverySuccess() {
        model.onPasswordRecovered()
    }

    private fun showJobError(jobError: JobError) {
        model.handleJobError(jobError)
    }

    /**
     * Called from the activity's onCreate after the view is attached.
     */
    fun setToken(token: String) {
        this.token = token
    }

}
