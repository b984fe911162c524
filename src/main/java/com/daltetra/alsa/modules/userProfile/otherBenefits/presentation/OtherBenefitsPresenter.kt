/*
 * Loads the current user on demand and forwards the user's web login token to the view. The job is
 * created when the model is updated, and loadUser only starts it. Calling loadUser before
 * onModelUpdated would therefore touch an uninitialized lateinit property and throw.
 */
package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation

import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.login.domain.models.UserModel
import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.login.usecase.CurrentUserCallable

class OtherBenefitsPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getUserUseCase: CurrentUserCallable,
) : BasePresenter<OtherBenefitsView>(appViewInjector) {

    private lateinit var jobUserUseCase: JobExecution<UserModel?>

    override fun onModelUpdated() {
        subscribeToUser()
    }

    private fun subscribeToUser() {
        // Each value the use case emits goes to sendWebLoginJwt, and event delivery goes through
        // the injected eventJobExecution.
        jobUserUseCase = JobExecution(getUserUseCase)
            .onEach { event -> sendWebLoginJwt(event) }
            .events(eventJobExecution)
    }

    fun loadUser() {
        jobUserUseCase.start(jobInvoker)
    }

    private fun sendWebLoginJwt(userModel: UserModel?) {
        // A null user produces no call to the view, so nothing happens on screen.
        userModel?.let { model.showWebLogin(it.webLoginJwt) }
    }
}
