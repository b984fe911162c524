/*
 * Shows an inbox that merges notifications from two sources, the Oblazo SDK inbox and the MCM
 * Tracker, and lets the user open, mark as read or delete them. After onCreate inflates the
 * binding and hands itself to the presenter, refreshUserInfo fetches the Oblazo inbox and passes
 * it to the presenter. It then asks the Tracker for the MCM list, which comes back through
 * getInboxNotifications and also goes to the presenter, which answers with showMessages or
 * showEmpty. Every action runs against both sources independently. The Oblazo calls edit many ids
 * in one request, while the MCM calls handle one notification per round trip and call themselves
 * again until nothing is left.
 */
package com.daltetra.alsa.modules.inbox.presentation

import app.confirmchange.factories.InboxActionListener
import app.confirmchange.factories.InboxMessagesAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblazo.android.Oblazo
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inbox.Inbox
import com.oblazo.android.inbox.callbacks.InboxBaseCallback
import com.oblazo.android.inbox.callbacks.InboxCallback
import com.oblazo.android.inbox.callbacks.InboxNotificationsCallback
import com.oblazo.android.inbox.models.InboxNotification
import com.oblazo.android.inbox.models.InboxStatus
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.mcmsdk.controllers.Tracker
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o
import com.daltetra.mcmsdk.interfaces.IGetInbox
import app.ui.binding.ListBinding
import app.notifications.NotificationModel
import app.presentation.toolbar.MenuToolbar
import adapter.Visitable

/**
 * Esta Activity es la que recibira y pintara las notificaciones que se reciban
 * en el inbox personalizado y que se obtendran de MCM o bien de Oblazo
 * (Ambas seran contempladas)
 */

class InboxActivity : BaseActivity2(), InboxView, InboxActionListener, IGetInbox {

    companion object {

        /**
         * Builds a plain explicit intent with no extras, so the screen reads no arguments from it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, InboxActivity::class.java)
        }
    }

    /**
     * Must be assigned before onCreate, which calls updateModel on it right away; most flows here
     * also read documentValue or cardNumber from it.
     */
    lateinit var presenter: InboxPresenter
    /**
     * Must be assigned before setupScreen attaches it to the recycler; showMessages later casts
     * the recycler's adapter back to this type.
     */
    lateinit var inboxMessagesAdapter: InboxMessagesAdapter

    /**
     * Must be assigned before the delete menu item is used; showConfirmationDialog rewrites its
     * texts and listeners on every call.
     */
    lateinit var confirmationRedButtonDialog : TwoButtonDialog

    /**
     * Set only in inflateBinding; any view access before onCreate reaches that call throws.
     */
    private lateinit var binding: ListBinding

    /**
     * Must be assigned before setupScreen, which configures it and installs it as the action bar.
     */
    lateinit var toolbar: MenuToolbar

    /**
     * Holds the last MCM list delivered to getInboxNotifications, with a null delivery stored as
     * an empty list.
     */
    private var inboxNotifications = arrayListOf<InboxNotificationMo2o>()

    /**
     * readOnDevice is compared as the text "false", not as a boolean. For entries ("true", id "4")
     * and ("false", id "7") the result is "7". A null list, no match or a missing id gives an
     * empty string, which markFirstUnreadRead takes as the end of its loop.
     */
    private fun getFirstUnreadNotificationId(
        notifications: ArrayList<InboxNotificationMo2o>?
    ): String =
        notifications.orEmpty()
            .firstOrNull { it.readOnDevice == "false" }
            ?.idNotification
            .orEmpty()

    /**
     * The badge is on only when at least one notification has status "sent", the status
     * markAllNotificationsRead later changes to CLICK. For statuses sent, click, sent the count is
     * 2, so the badge shows; a null or empty list turns it off.
     */
    private fun updateUnreadBadge(notifications: ArrayList<InboxNotification>?) {
        if (notifications.isNullOrEmpty()) {
            updateUnreadNotifications(binding.bottomNavigation,false)
            return
        }

        val unread =
            notifications.count { notification ->
                "sent" == notification.status
            }
        updateUnreadNotifications(binding.bottomNavigation,unread > 0)
    }

    /**
     * Fetches a fresh Inbox only because status changes must be made through that object. An
     * UNREAD notification is first set to CLICK, and the presenter is told of the click only after
     * that succeeds. Read or null notifications go straight to the presenter.
     */
    private fun openOblazoNotification(notification: NotificationModel?) {
        Oblazo.getInbox(this, object : InboxCallback(this) {
            override fun onSuccess(inbox: Inbox) {
                Log.d("OblazoInbox Success", inbox.count.toString())
                val id = if (notification?.status == NotificationModel.ReadStatus.UNREAD) {
                    notification?.id?.toInt()
                } else {
                    null
                }
                // A null id here means the notification was already read, or no notification was
                // passed, so no status change is needed.
                if (id != null) {
                    inbox.modifyStatusFromNotification(
                        context, id, InboxStatus.CLICK,
                        object : InboxNotificationsCallback(context) {
                            override fun onSuccess(inboxNotification: InboxNotification?) {
                                val status = inboxNotification?.status ?: ""
                                Log.d(
                                    "IDAModifyInbox Success",
                                    status
                                )
                                presenter.onNotificationClicked(notification)
                            }

                            // The presenter is not called on this path, so a failed status change
                            // leaves the tap with no visible effect beyond the log.
                            override fun onFail(errorModel: ErrorModel) {
                                val descriptionMessage = errorModel.descriptionMessage
                                Log.e(
                                    "IDAModifyInbox Error",
                                    descriptionMessage ?: ""
                                )
                                super.onFail(errorModel)
                            }
                        }
                    )
                } else {
                    presenter.onNotificationClicked(notification)
                }
            }

            // If the inbox itself cannot be fetched, the notification is neither marked nor
            // opened.
            override fun onFail(errorModel: ErrorModel) {
                val descriptionMessage = errorModel.descriptionMessage
                Log.e("OblazoInbox Error", descriptionMessage ?: "")
                super.onFail(errorModel)
            }
        })
    }


    /**
     * Collects the sendingId of every "sent" notification and sets them all to CLICK in a single
     * request; the request is made even when the list is empty.
     */
    private fun markAllNotificationsRead() {
        Oblazo.getInbox(this, object : InboxCallback(this) {
            override fun onSuccess(inbox: Inbox) {
                val idList = ArrayList<Int>()
                inbox.notifications?.forEach {
                    if ("sent" == it.status) {
                        idList.add(it.sendingId)
                    }
                }
                Log.d("OblazoInbox Success", inbox.count.toString())
                inbox.massiveEditNotifications(
                    context, idList, InboxStatus.CLICK,
                    object : InboxBaseCallback(context) {
                        override fun onSuccess() {
                            Log.d(
                                "IDAModifyInbox Success",
                                "massiveEditNotifications OK"
                            )
                            // Clears the presenter's Oblazo data, then refetches so the badge
                            // and list reflect the new statuses.
                            presenter.clearMessages()
                            presenter.onInboxLoaded(null)
                            refreshUserInfo()
                        }

                        // Failure only logs, so the list and badge keep their previous state.
                        override fun onError(
                            errorId: Int?,
                            errorMessage: String?,
                            descriptionMessage: String?,
                        ) {
                            Log.e("OblazoInbox Error", errorMessage ?: "")
                        }
                    }
                )
            }

            override fun onFail(errorModel: ErrorModel) {
                val descriptionMessage = errorModel.descriptionMessage
                Log.e("OblazoInbox Error", descriptionMessage ?: "")
                super.onFail(errorModel)
            }
        })
    }

    /**
     * The read call and the click are independent: the presenter handles the click at once, while
     * the reload happens later and only if the Tracker reports the notification as read.
     */
    private fun openMcmNotification(notification: NotificationModel?) {
        val documentValue = presenter.documentValue

// TRACKING
        val instance = Tracker.getInstance(this)

        instance.readInboxNotificationByUserId(
            { isRead -> if (isRead) reloadAll() },
            notification?.id,
            documentValue
        )

        presenter.onNotificationClicked(notification)
    }

    /**********************************************************************************************/

    private fun markFirstUnreadRead() {
        // Starts a loop with markNotificationReadAndReload. Each pass fetches the MCM list, marks
        // its first unread entry read, and on success fetches again. With unread ids "3" and "5",
        // it reads 3, refetches, reads 5, refetches, finds none and calls reloadAll. A read that
        // reports false ends the loop without a reload.
        val documentValue = presenter.documentValue
        Tracker.getInstance(this).getInboxNotificationsByUserId(
            { result ->
                val idForRead = getFirstUnreadNotificationId(result)
                if (idForRead.isEmpty()) reloadAll() else markNotificationReadAndReload(idForRead)
            },
            10,
            documentValue
        )
    }

    /**
     * Success calls back into markFirstUnreadRead, so the list is re-read after every single
     * change instead of walking a stale copy.
     */
    private fun markNotificationReadAndReload(idNotification: String) {
        Tracker.getInstance(this).readInboxNotificationByUserId(
            { ok -> if (ok) markFirstUnreadRead() },
            idNotification,
            presenter.documentValue
        )
    }

    /**
     * Clears the presenter's data before refetching both sources through refreshUserInfo.
     */
    private fun reloadAll() {
        presenter.clearMessages()
        refreshUserInfo()
    }

    /**********************************************************************************************/

    private fun <T : BaseToolbar> applyToolbar(toolbar: T) {
        // The same inner toolbar view goes to the header and to setSupportActionBar, so the menu
        // inflated in onCreateOptionsMenu appears on it.
        toolbar.initComponents()

        binding.header.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun setupRecyclerView() {

        binding.recycler.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = inboxMessagesAdapter
    }

    /**
     * The empty-text view doubles as the "mark all as read" call to action. showMessages makes it
     * visible and showEmpty hides it, so it can only be tapped while messages are listed.
     */
    private fun setupClickListeners(){
        binding.emptyText.setOnClickListener {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    category = "Mis notificaciones",
                    action = "CTA Marcar como leidas",
                    label = binding.emptyText.text.toString()
                )
            )
            // Marks both sources as read. The Oblazo call and the MCM chain run independently
            // and may finish in either order.
            markAllNotificationsRead()
            markFirstUnreadRead()
        }

    }

    /**
     * loadUser runs last, after the recycler and listeners exist, because the data it triggers
     * ends in showMessages or showEmpty.
     */
    private fun setupScreen(){
        setupBackToolbar()
        setupRecyclerView()
        setupClickListeners()

        setupBottomNavigation(binding.bottomNavigation, R.id.navigation_notifications)

        presenter.loadUser()
    }

    /**
     * Listeners are reassigned on every call, replacing the previous ones. The dialog is not
     * cancelable, so only its two buttons close it, and accepting starts the deletes before the
     * dialog hides.
     */
    private fun showConfirmationDialog() {
        confirmationRedButtonDialog.setTitleText(getString(R.string.popup_confirmacion))
        confirmationRedButtonDialog.setBodyText(
            getString(R.string.descripcion_borrar_notificaciones)
        )

        confirmationRedButtonDialog.acceptButton.text = getString(R.string.titulo_borrar_todo)
        confirmationRedButtonDialog.cancelButton.text = getString(R.string.titulo_cancelar)
        confirmationRedButtonDialog.setCancelable(false)

        confirmationRedButtonDialog.acceptButton.setOnClickListener {
            deleteAllNotifications()
            confirmationRedButtonDialog.hide()
        }
        confirmationRedButtonDialog.cancelButton.setOnClickListener {
            confirmationRedButtonDialog.hide()
        }

        confirmationRedButtonDialog.show()
    }

    private fun setupBackToolbar(){
        toolbar.setOnBackClickListener { finish() }
        toolbar.setTitle(getString(R.string.title_inbox))
        applyToolbar(toolbar)
    }

    /**
     * Must run before any other setup step, since all of them go through binding.
     */
    private fun inflateBinding(){
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The Oblazo and MCM delete loops run concurrently and may finish in either order.
     */
    private fun deleteAllNotifications(){
        collectAndDeleteNotifications()
        // MCMSDK
        deleteLatestNotification()

    }

    /**
     * Gathers the sendingId of every notification, whatever its status. A non-empty list starts
     * one bulk delete whose DeleteCallback calls back here; an empty list ends the loop. The
     * onInboxLoaded(null) at the end runs synchronously on each pass, before the inbox callback
     * fires.
     */
    private fun collectAndDeleteNotifications(){
        // OBLAZO
        Oblazo.getInbox(this, object : InboxCallback(this){
            override fun onSuccess(inbox: Inbox) {
                val idList = arrayListOf<Int>()
                inbox.notifications?.forEach {
                     idList.add(it.sendingId)
                }

                if (idList.isNotEmpty()) massDeleteNotifications(inbox, context, idList)
            }

            override fun onFail(errorModel: ErrorModel) {
                val descriptionMessage = errorModel.descriptionMessage
                Log.e("OblazoInbox Error", descriptionMessage ?: "")
                super.onFail(errorModel)
            }
        })
        presenter.onInboxLoaded(null)
    }

    /**
     * Deletes only the first entry of each fetched list, and deleteNotification's success calls
     * back here, so three MCM notifications take three deletes plus a final fetch that finds none.
     * A delete reporting false stops the loop. The UI update below runs on every pass, not only at
     * the end.
     */
    private fun deleteLatestNotification() {
        val documentValue = presenter.documentValue
        Tracker.getInstance(this).getInboxNotificationsByUserId(
            { result ->
                if (!result.isNullOrEmpty()) {
                    val idNotification = result[0].idNotification
                    deleteNotification(idNotification)
                }
            },
            10,
            documentValue
        )
        // Reflejo cambios en UI INMEDIATAMENTE
        presenter.onMcmNotificationsLoaded(null)
        showEmpty()
    }

    /**
     * A single request marks every collected id as DELETED; DeleteCallback continues the loop.
     */
    private fun massDeleteNotifications(
        inbox: Inbox,
        context: Context,
        idList: ArrayList<Int>,
    ) {
        inbox.massiveEditNotifications(context, idList, InboxStatus.DELETED, DeleteCallback(context,this))
    }

    /**
     * Mutually recursive with deleteLatestNotification, which is what repeats the MCM delete.
     */
    private fun deleteNotification(idNotification: String){
        Tracker.getInstance(this).deleteInboxNotification(
            { isDeleted ->
                if (isDeleted) deleteLatestNotification()
            },
            idNotification,
            presenter.documentValue
        )
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }
    /**
     * Hides the list and the mark-read text and shows the title instead; it also clears any
     * loading indicator, so it works as an end state for each flow.
     */
    override fun showEmpty() {
        hideLoadingIndicator()
        binding.recycler.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        binding.title.visibility = View.VISIBLE
    }

    /**
     * Falls back to showEmpty when no adapter is attached yet. The submitted list is cut to the
     * first ten items, so 14 messages show as 10.
     */
    override fun showMessages(messages: ArrayList<Visitable<*>>) {
        hideLoadingIndicator()

        if (binding.recycler.adapter != null) {
            binding.recycler.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.title.visibility = View.GONE


            // The two sources land one after the other: the list shows its newest row at the top, also when a later
            // load puts newer rows above the ones shown (the diff would keep the old first row in view).
            (binding.recycler.adapter as InboxMessagesAdapter).submitList(messages.take(10)) {
                binding.recycler.scrollToPosition(0)
            }
        } else showEmpty()
    }

    override fun openActionUrl(actionUrl: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
    }

    /**
     * Sends the user to the login screen; this activity stays on the stack.
     */
    override fun resetUserState() {
        navigator.openLogin(this)
    }

    /**
     * On success the order is badge from the Oblazo data, then the presenter gets the inbox, then
     * the MCM list is requested. Every failure path still requests the MCM list.
     */
    override fun refreshUserInfo() {
        // The push SDK reads the inbox of the user it is logged in with; the home logs it in only once its own
        // session has loaded, so an inbox opened before that logs the user in itself.
        presenter.cardNumber?.let { Oblazo.logIn(this, it, null) }
        Oblazo.getInbox(this, object : InboxCallback(this){

            override fun onSuccess(inbox: Inbox) {
                Log.d("OblazoInbox Success", inbox.count.toString())
                updateUnreadBadge(inbox.notifications)
                presenter.onInboxLoaded(inbox)
                refreshUnreadCount()
            }

            override fun onFail(errorModel: ErrorModel) {
                val descriptionMessage = errorModel.descriptionMessage
                Log.e("OblazoInbox Error", descriptionMessage ?: "")
                // A failed Oblazo fetch clears the badge, but the MCM count is still
                // refreshed.
                updateUnreadNotifications(binding.bottomNavigation, false)
                refreshUnreadCount()
                super.onFail(errorModel)
            }

            // Handled the same way as onFail: the badge is cleared and the MCM refresh still runs.
            override fun onError(errorId: Int, errorMessage: String?, descriptionMessage: String?) {
                updateUnreadNotifications(binding.bottomNavigation, false)
                refreshUnreadCount()
                super.onError(errorId, errorMessage, descriptionMessage)
            }
        })
    }

    override fun setLogged(isLogged: Boolean) {
        updateLoginMenu(binding.bottomNavigation, isLogged)
    }

    /**
     * Called by the Tracker because refreshUnreadCount passes this activity as the IGetInbox
     * listener. The presenter receives the raw value, null included, while the local copy is never
     * null.
     */
    override fun getInboxNotifications(notificationsInbox: ArrayList<InboxNotificationMo2o>?) {
        inboxNotifications = notificationsInbox ?: arrayListOf()
        presenter.onMcmNotificationsLoaded(notificationsInbox)
    }

    /**
     * A notification with no origin, or a null notification, is treated as MCM.
     */
    override fun onNotificationClicked(notification: NotificationModel?) {
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle(
                action = "Comprar",
                link = "Undefined",
                type = "Button"
            )
        )
        when (notification?.origin ?: NotificationModel.Origin.MCM) {
            NotificationModel.Origin.OBLAZO -> openOblazoNotification(notification)
            NotificationModel.Origin.MCM -> openMcmNotification(notification)
        }
    }

    /**
     * inflateBinding must precede setupScreen, and the presenter gets the view before loadUser can
     * deliver results to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateBinding()

        presenter.updateModel(this)

        setupScreen()

    }

    /**
     * Returning true is what makes the delete and mark-read items show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_tool_bar_delete, menu)

        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        analytics.logEvent(
            "interaction",
            analytics.buildInteractionBundle(
                category = "Mis notificaciones",
                action = "Icono puntos",
                label = ""
            )
        )
        return super.onMenuOpened(featureId, menu)
    }

    /**
     * Mark-read runs the same two independent chains as the empty-text call to action.
     */
    override fun onOptionsItemSelected(item: MenuItem):
            Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                showConfirmationDialog()
                true
            }
            R.id.action_mark_read -> {
                markAllNotificationsRead()
                markFirstUnreadRead()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen(
            screenName = "Mis notificaciones",
            screenClass = "General",
            screenSubtype = "Mis notificaciones"
        )
    }

    /**
     * Despite its name, it requests the full MCM list. The result is delivered to
     * getInboxNotifications rather than a lambda.
     */
    fun refreshUnreadCount() {

        Tracker.getInstance(this).getInboxNotificationsByUserId(
            this,
            10,
            presenter.documentValue
        )
    }

    /**
     * Finishes this screen after opening the campaign, so going back skips the inbox.
     */
    override fun openCampaign(campaignId: String) {
        navigator.openCampaignDetail(this, campaignId)

        finish()
    }

    /**
     * Continues the Oblazo delete loop. Each success refetches the inbox through
     * collectAndDeleteNotifications, which stops when no notifications remain. On error it only
     * logs, so the loop stops.
     */
    class DeleteCallback(
        context: Context,
        val activity: InboxActivity,
    ): InboxBaseCallback(context){

        override fun onSuccess() {
            Log.d("IDAModifyInbox Success", "massiveEditNotifications OK")
            // Refetching rather than ending here lets the loop catch notifications that the
            // previous request did not cover.
            activity.collectAndDeleteNotifications()
        }

        override fun onError(errorId: Int?, errorMessage: String?, descriptionMessage: String?) {
            Log.e("OblazoInbox Error", errorMessage ?: "")
        }
    }
}
