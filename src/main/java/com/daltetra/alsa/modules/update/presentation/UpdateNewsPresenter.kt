/*
 * Loads update news through a job and forwards the result to the view. onModelUpdated first builds
 * the job and routes its result to dispatchUpdateNews, then runs it through jobInvoker.
 */
package com.daltetra.alsa.modules.update.presentation

import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.update.domain.GetUpdateNewsUseCase
import com.daltetra.alsa.modules.update.domain.model.UpdateNews

class UpdateNewsPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getUpdateNewsUseCase: GetUpdateNewsUseCase
) : BasePresenter<UpdateNewsView>(appViewInjector) {

    //region Job
    private lateinit var jobUpdateNewsUseCase: JobExecution<UpdateNews>

    //endregion

    //region BasePresenter
    override fun onModelUpdated() {
        // The order matters: jobUpdateNewsUseCase is lateinit and only set in subscribeToEvents,
        // so executing first would throw UninitializedPropertyAccessException. Each call builds a
        // fresh job.
        subscribeToEvents()
        executeJob()
    }

    //region Job executions
    private fun executeJob() {
        jobUpdateNewsUseCase.execute(jobInvoker)
    }

    //endregion

    //region Subscriptions
    private fun subscribeToEvents() {
        jobUpdateNewsUseCase = JobExecution(getUpdateNewsUseCase)
            .onEvent { dispatchUpdateNews(it) }
            .events(eventJobExecution)
    }

    //endregion

    //region Dispatchers
    private fun dispatchUpdateNews(updateNews: UpdateNews) {
        // model is the attached view, here the screen that renders the news rows.
        model.showUpdateNews(updateNews)
    }
    //endregion


}
