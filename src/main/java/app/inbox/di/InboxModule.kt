/*
 * Supplies the inbox screen's objects for an activity-scoped module: an adapter built from a type
 * factory, the activity itself as action listener, the presenter, and a session repository. The
 * providers only construct new instances or pass existing ones through, and the module keeps no
 * fields of its own.
 */
package app.inbox.di

import app.confirmchange.factories.InboxActionListener
import app.confirmchange.factories.InboxMessagesAdapter
import app.confirmchange.factories.InboxTypeFactory
import app.di2.ActivityModule
import app.inbox.mapping.InboxMo2oNotificationMapper
import app.inbox.mapping.InboxNotificationMapper
import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobInvoker
import app.login.usecase.CurrentUserCallable
import app.session.SessionRepository
import com.daltetra.alsa.modules.inbox.presentation.InboxActivity
import com.daltetra.alsa.modules.inbox.presentation.InboxPresenter
import login.repository.LoginRepositoryImpl

class InboxModule : ActivityModule<InboxActivity>() {

    fun provideInboxAdapter(typeFactory: InboxTypeFactory): InboxMessagesAdapter {
        return InboxMessagesAdapter(typeFactory)
    }

    /**
     * Returns the activity unchanged, so InboxActivity must implement InboxActionListener; no
     * separate listener object is created.
     */
    fun provideInboxView(listener: InboxActivity): InboxActionListener {
        return listener
    }

    fun providePresenter(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker, eventJobExecution: EventJobExecution,
        getUserUseCase: CurrentUserCallable,
        oblazoMessagesMapper: InboxNotificationMapper,
        mcmMessagesMapper: InboxMo2oNotificationMapper
    ): InboxPresenter {
        // Arguments follow the presenter constructor's order, with the InboxNotificationMapper
        // passed before the Mo2o mapper.
        return InboxPresenter(appViewInjector,jobInvoker, eventJobExecution, getUserUseCase, oblazoMessagesMapper, mcmMessagesMapper)
    }

    /**
     * Exposes LoginRepositoryImpl under the SessionRepository type, so inbox code gets the login
     * repository instance.
     */
    fun provideInboxRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }

}
