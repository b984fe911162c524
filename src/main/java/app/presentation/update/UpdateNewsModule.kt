/*
 * Supplies the dependencies for UpdateNewsActivity. The presenter is built from the view injector,
 * the job invoker, the event job execution and the use case that loads update news. The repository
 * binding exposes the concrete UpdateNewsDataRepository as the domain UpdateNewsRepository, so the
 * domain side depends only on the interface.
 */
package app.presentation.update

import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobInvoker
import app.di2.ActivityModule
import app.update.data.UpdateNewsDataRepository
import com.daltetra.alsa.modules.update.presentation.UpdateNewsActivity
import com.daltetra.alsa.modules.update.presentation.UpdateNewsPresenter
import com.daltetra.alsa.modules.update.domain.GetUpdateNewsUseCase
import app.update.domain.UpdateNewsRepository

/**
 * providePresenter builds a new presenter on every call. provideRepository returns its argument
 * unchanged, so whichever data repository instance it is given becomes the one used as
 * UpdateNewsRepository.
 */
class UpdateNewsModule : ActivityModule<UpdateNewsActivity>() {

    /* --------------------------------------------------------------------------------------------
     *                                       PRESENTER
     * -------------------------------------------------------------------------------------------- */

    fun providePresenter(
		appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker, eventJobExecution: EventJobExecution,
        getUpdateNewsUseCase: GetUpdateNewsUseCase
    ): UpdateNewsPresenter = UpdateNewsPresenter(appViewInjector,
            jobInvoker, eventJobExecution, getUpdateNewsUseCase)

    /* --------------------------------------------------------------------------------------------
     *                                       MODULES
     * -------------------------------------------------------------------------------------------- */

    fun provideRepository(repository: UpdateNewsDataRepository): UpdateNewsRepository = repository

}
