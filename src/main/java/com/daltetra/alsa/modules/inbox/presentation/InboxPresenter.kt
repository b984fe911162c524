package com.daltetra.alsa.modules.inbox.presentation

import android.webkit.URLUtil
import app.inbox.mapping.InboxMo2oNotificationMapper
import app.inbox.mapping.InboxNotificationMapper
import app.login.usecase.CurrentUserCallable
import app.notifications.NotificationModel
import com.oblazo.android.inbox.Inbox
import com.oblazo.android.inbox.models.InboxNotification
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o
import mapper.PaymentTypeMapper
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import jobevents.JobError
import adapter.Visitable
import java.util.ArrayList
import java.util.HashSet

/**
 * Merges notifications from the Oblazo inbox and the MCM list into one list, keeps one entry
 * per campaignId, and shows them newest first.
 */
class InboxPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getUserUseCase: CurrentUserCallable,
    private val oblazoMessagesMapper: InboxNotificationMapper,
    private val mcmMessagesMapper: InboxMo2oNotificationMapper
) : BasePresenter<InboxView>(appViewInjector) {

    private var oblazoAdapter: PaymentTypeMapper<InboxNotification, NotificationModel>? = null
    private var mcmAdapter: PaymentTypeMapper<InboxNotificationMo2o, NotificationModel>? = null

    private lateinit var jobUserUseCase: JobExecution<UserModel>

    private var currentUser: UserModel? = null
    /**
     * Grows with each load until clearMessages() is called, so both sources end up in one list.
     */
    private var messages: ArrayList<NotificationModel>? = ArrayList()

    /**
     * Must run before any load call. Until then the adapters are null, so the casts in the load
     * callbacks fail, and loadUser() hits an uninitialised lateinit.
     */
    override fun onModelUpdated() {
        oblazoAdapter = PaymentTypeMapper(oblazoMessagesMapper)
        mcmAdapter = PaymentTypeMapper(mcmMessagesMapper)
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        jobUserUseCase = JobExecution<UserModel>(getUserUseCase)
            .result { handleUserEvent(it) }
            .error(JobError::class.java) { handleLogoutEvent(it) }
            .events(eventJobExecution)
    }

    private fun handleUserEvent(userModel: UserModel) {
        applyUser(userModel)
    }

    private fun applyUser(userModel: UserModel) {
        currentUser = userModel
        model.showLoading()
        model.refreshUserInfo()
        model.setLogged(userModel.isJalraVikUser)
    }

    private fun handleLogoutEvent(jobError: JobError) {
        handleLogout()
    }

    private fun handleLogout() {
        model.setLogged(false)
        model.resetUserState()
    }

    fun onInboxLoaded(inbox: Inbox?) {
        model.hideLoading()
        // A null inbox or a zero count leaves earlier messages in the list and shows the empty
        // state only when the list is empty.
        if (inbox != null && inbox.count > 0) {
            val inboxList = oblazoAdapter?.map(inbox.notifications) as ArrayList<NotificationModel>
            messages?.addAll(inboxList)
            publishMessages()
        } else if (messages?.isEmpty() == true) {
            model.showEmpty()
        }
    }

    fun onMcmNotificationsLoaded(notificationsInbox: ArrayList<InboxNotificationMo2o>?) {
        if (notificationsInbox != null && !notificationsInbox.isEmpty()) {
            val inboxList = mcmAdapter?.map(notificationsInbox) as ArrayList<NotificationModel>
            messages?.addAll(inboxList)
            publishMessages()
        } else if (messages?.isEmpty() == true) {
            model.showEmpty()
        }
    }

    /**
     * Call before reloading. Otherwise old entries stay, among them notifications no longer in
     * either source.
     */
    fun clearMessages() {
        messages?.clear()
    }

    private fun publishMessages() {
        val distinctNotifications = ArrayList<NotificationModel>()
        messages?.let { mapMessages ->
            val elements = HashSet<String?>()
            // HashSet.add returns false for repeats and the list is read from its end, so the
            // last notification with each campaignId wins: a later load's copy replaces an
            // earlier one. A null campaignId is a key too. For example, ids [a, b, a, null, null]
            // keep the second a, b and the second null.
            mapMessages.asReversed().stream()
                .filter { notification -> elements.add(notification.campaignId) }
                .forEach { notification -> distinctNotifications.add(notification) }
        }
        val sortedList = distinctNotifications.sortedWith(
            DescendingDateComparator()
        )
        val visitableList = ArrayList<Visitable<*>>(sortedList)
        model.showMessages(visitableList)
    }

    fun loadUser() {
        jobUserUseCase.execute(jobInvoker)
    }

    /** The number the push SDK knows the user by (the home logs it in with it); null before the user has loaded. */
    val cardNumber: String?
        get() = currentUser?.cardNumber

    /**
     * Empty string when there is no user, no identity document, or no document value.
     */
    val documentValue: String
        get() {
            val user = currentUser
            if (user == null || user.documentIdentityUserModel == null) return ""
            else return user.documentIdentityUserModel?.value ?: ""
        }

    /**
     * Tries the deep link first, then actionUrl, which must pass URLUtil.isValidUrl. Otherwise it
     * opens the campaign, passing an empty id if the notification or its id is null.
     */
    fun onNotificationClicked(notification: NotificationModel?) {
        val deepLink = notification?.deepLink
        if (!deepLink.isNullOrEmpty()) {
            model.openActionUrl(deepLink)
            return
        }
        val actionUrl = notification?.actionUrl
        if (!actionUrl.isNullOrEmpty() && URLUtil.isValidUrl(actionUrl)) {
            model.openActionUrl(actionUrl)
            return
        }
        model.openCampaign(notification?.campaignId.orEmpty())
    }

    private class DescendingDateComparator : Comparator<NotificationModel> {
        override fun compare(item1: NotificationModel, item2: NotificationModel): Int {
            // Arguments are swapped for descending order. compareValues ranks null lowest, so
            // undated items sort last.
            return compareValues(item2.date, item1.date)
        }
    }
}
