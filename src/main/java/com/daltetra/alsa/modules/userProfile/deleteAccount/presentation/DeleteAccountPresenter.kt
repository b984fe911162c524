/*
 * Runs account deletion as a job for the delete-account view. onModelUpdated builds a JobExecution
 * around the deletion callable with success and JobError handlers, and executeDeleteAccount runs
 * it through the invoker. Only a response with deleted set to true shows the view's information
 * dialog.
 */
package com.daltetra.alsa.modules.userProfile.deleteAccount.presentation

import account.deletion.DeleteAccountCallable
import account.deletion.domain.DeleteAccountResponse
import com.daltetra.alsa.app.presentation.BasePresenter
import javax.inject.Inject
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector

class DeleteAccountPresenter @Inject constructor(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val deleteAccountUseCase: DeleteAccountCallable,
) : BasePresenter<DeleteAccountView>(appViewInjector) {

    /**
     * lateinit: calling executeDeleteAccount before onModelUpdated throws.
     */
    private lateinit var jobDeleteAccountExecution: JobExecution<DeleteAccountResponse>

    private fun initDeleteAccountJob() {
        jobDeleteAccountExecution = JobExecution(deleteAccountUseCase)
            .withEventExecution(eventJobExecution)
            .success {
                handleDeleteAccountResponse(it)
            }
            .error(JobError::class.java) {
                showJobError(it)
            }
    }

    private fun showJobError(jobError: JobError) {
        model.handleJobError(jobError)
    }

    private fun handleDeleteAccountResponse(deleteAccountResponse: DeleteAccountResponse) {
        // A false flag is ignored, so no message is shown.
        if (deleteAccountResponse.deleted) {
            model.showInformationDialog()
        }
    }

    override fun onModelUpdated() {
        initDeleteAccountJob()
    }

    fun executeDeleteAccount() {
        jobDeleteAccountExecution.execute(jobInvoker)
    }
}
