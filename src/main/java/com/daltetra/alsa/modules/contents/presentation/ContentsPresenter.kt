/*
 * Loads the content list through a job when a view is attached, maps each language entry to a view
 * model, and pushes the result to the view. onModelUpdated fixes the order of steps: it creates
 * the mapper first, then the job with its result callback, and then runs the job. This way the
 * mapper and the lateinit job both exist before any result is handled.
 */
package com.daltetra.alsa.modules.contents.presentation

import com.daltetra.alsa.app.presentation.BasePresenter
import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.mapping2.CancelInfoMapper
import mapper.PaymentTypeMapper
import app.contents.model.ContentLanguageModel as ContentItemModel
import app.contents.model.ContentsListModel
import app.contents2.LoginContentFetcher
import viewmodels.ContentsViewModel

class ContentsPresenter(
        appViewInjector: AppViewInjector,
        private val jobInvoker: JobInvoker,
        private val eventJobExecution: EventJobExecution,
        private val getAlsaContentUseCase: LoginContentFetcher,
        private val contentsViewMapper: CancelInfoMapper) : BasePresenter<ContentsView>(appViewInjector) {
    /**
     * Created in subscribeToEvents; startContentJob must not run before that.
     */
    private lateinit var jobContentUseCase: JobExecution<ContentsListModel>
    private var viewModelMapper: PaymentTypeMapper<ContentItemModel, ContentsViewModel>? = null

    private fun startContentJob() {
        jobContentUseCase.execute(jobInvoker)
    }

    private fun subscribeToEvents() {
        jobContentUseCase = JobExecution<ContentsListModel>(getAlsaContentUseCase)
                .onResult{ onContentReceived(it) }
                .events(eventJobExecution)
    }

    private fun onContentReceived(content: ContentsListModel) {
        handleContent(content)
    }

    private fun handleContent(contentList: ContentsListModel) {
        // A null or empty language list leaves the view untouched.
        if (!contentList.languages.isNullOrEmpty()) {
            val list = viewModelMapper?.map(contentList.languages) as ArrayList<ContentsViewModel>
            // The mapped items are copied into a new list typed as Visitable entries for the view.
            model.showContents(ArrayList(list))
        }
    }

    override fun onModelUpdated() {
        viewModelMapper = PaymentTypeMapper(contentsViewMapper)
        subscribeToEvents()

        startContentJob()
    }
}
