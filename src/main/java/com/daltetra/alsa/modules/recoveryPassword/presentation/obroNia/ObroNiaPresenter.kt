/*
 * Loads a user through a job and tells the view which title to show. subscribeToEvents builds
 * jobUserUseCase in onModelUpdated, sending success to applyUser and JobError to the default
 * header. loadUser then executes that job, so it must come after this setup.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia

import app.login.usecase.CurrentUserCallable

import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker

import injection.AppViewInjector

import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.login.domain.models.UserModel

import jobevents.JobError

class ObroNiaPresenter(appViewInjector: AppViewInjector,
                                  private val jobInvoker: JobInvoker,
                                  private val eventJobExecution: EventJobExecution,
                                  private val getUserUseCase: CurrentUserCallable)
    : BasePresenter<ObroNiaView>(appViewInjector) {

    private lateinit var userModel: UserModel
    private lateinit var jobUserUseCase: JobExecution<UserModel>

    override fun onModelUpdated() {
        subscribeToEvents()
    }

    fun loadUser() {
        jobUserUseCase.execute(jobInvoker)
    }

    private fun subscribeToEvents() {
        jobUserUseCase = JobExecution<UserModel>(getUserUseCase)
                .onSuccess { user -> applyUser(user) }
                .onError(JobError::class.java) { onRefreshEvent() }
                .events(eventJobExecution)
    }

    private fun onRefreshEvent() {
        model.showDefaultHeader()
    }

    private fun applyUser(user: UserModel) {
        // Stored so that refreshName can read it; it is set only when the job succeeds.
        this.userModel = user
        refreshName()
    }

    // Falls back to the default header when the user has no usable name
    private fun refreshName() {
        // A name made only of spaces, such as "  ", counts as blank and shows the default header.
        if (userModel.name.isNullOrEmpty() || userModel.name.isNullOrBlank()) {
            model.showDefaultHeader()
        } else {
            model.showUserName(userModel.name)
        }
    }
}
