/*
 * Supplies the dependencies for ContentsActivity. It builds a view-model factory over the adapter
 * type factory, exposes the activity itself as the listener, and constructs the presenter. Two
 * bindings pass concrete repositories through unchanged as their interface types.
 */
package app.contents.di

import app.contents.data.ContentsRepository
import app.contents.domain.ContentsDomainRepository
import app.contents2.LoginContentFetcher
import app.di2.ActivityModule
import jobs.EventJobExecution
import jobs.JobInvoker
import app.mapping2.CancelInfoMapper
import injection.AppViewInjector
import app.provider2.ContentsAdapterFactory
import app.provider2.ContentsListener
import app.provider2.ContentsViewModelFactory
import app.session.SessionRepository
import com.daltetra.alsa.modules.contents.presentation.ContentsActivity
import com.daltetra.alsa.modules.contents.presentation.ContentsPresenter
import login.repository.LoginRepositoryImpl

class ContentsModule: ActivityModule<ContentsActivity>() {
  /**
   * Each call creates a new ContentsViewModelFactory around the given adapter type factory.
   */
  fun provideContentsAdapter(typeFactory: ContentsAdapterFactory): ContentsViewModelFactory  = ContentsViewModelFactory(typeFactory);

  /**
   * The activity is returned as its own ContentsListener, so listener callbacks reach that same
   * activity instance.
   */
  fun provideListener(listener: ContentsActivity): ContentsListener {
    return listener
  }

  /**
   * Arguments reach the ContentsPresenter constructor in the order received, with
   * LoginContentFetcher passed as the content use case.
   */
  fun providePresenter(appViewInjector: AppViewInjector, jobInvoker: JobInvoker, eventJobExecution: EventJobExecution,
                       getAlsaContentUseCase: LoginContentFetcher, contentsViewMapper: CancelInfoMapper)
  : ContentsPresenter {
    return ContentsPresenter(appViewInjector, jobInvoker, eventJobExecution, getAlsaContentUseCase, contentsViewMapper)
  }

  /**
   * This returns its argument unchanged, so callers asking for the domain interface get this
   * concrete repository.
   */
  fun provideContentsRepository(repository: ContentsRepository): ContentsDomainRepository {
    return repository
  }

  /**
   * The same pass-through binding lets LoginRepositoryImpl serve as the SessionRepository.
   */
  fun provideRemoteRepository(repository: LoginRepositoryImpl): SessionRepository {
    return repository
  }
}
