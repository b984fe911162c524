/*
 * Binds one notification into a list row with a title, a message, a date and an action button, and
 * colours the three text views by the notification's read status. bind first stores the model,
 * then runs the title, message, date and button steps in turn. Every step and both click listeners
 * read that stored field rather than a parameter. Tapping the button or anywhere on the row sends
 * the same notification to the listener.
 */
package com.daltetra.alsa.modules.inbox.presentation.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.confirmchange.factories.InboxActionListener
import app.notifications.NotificationModel
import butterknife.BindView
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import app.format.DateFormatter
import app.format.StringUtils
import adapters.BaseViewHolder

class InboxMessagesViewHolder<P : NotificationModel>(
    itemView: View?,
    private val inboxMessagesListener: InboxActionListener,
    private val uiDate: DateFormatter
) : BaseViewHolder<P>(itemView) {

    @JvmField
    @BindView(R.id.viewMessage)
    var viewMessage: TextView? = null

    @JvmField
    @BindView(R.id.viewTitle)
    var viewTitle: TextView? = null

    @JvmField
    @BindView(R.id.viewDate)
    var viewDate: TextView? = null

    @JvmField
    @BindView(R.id.buttonBuy)
    var buttonBuy: RedButton? = null

    @JvmField
    @BindView(R.id.viewNotification)
    var viewNotification: ConstraintLayout? = null

    private var model: P? = null

    override fun bind(model: P) {
        // Must be set before the bind steps below, since they read this field. The click listeners
        // read it only when tapped, so they report whichever model the holder has at that moment.
        this.model = model

        bindTitle()
        bindMessage()
        bindDate()
        bindButton()
    }

    /**
     * An origin other than OBLAZO or MCM leaves the button text as the recycled view last had
     * it.
     */
    private fun bindButton() {
        when {
            model?.origin == NotificationModel.Origin.OBLAZO -> {
                buttonBuy?.text = context.getString(R.string.successView_buttonAction)
            }
            model?.origin == NotificationModel.Origin.MCM -> {
                buttonBuy?.text = StringUtils.capitalizeFirst(context.getString(R.string.notificationMessageButtonAction))
            }
        }

        // Stops all-caps styling from changing the text set above, for example the first letter
        // that StringUtils capitalises for MCM.
        buttonBuy?.setAllCaps(false)
        // Setting a new listener on each bind replaces the one from the view's previous row.
        buttonBuy?.setOnClickListener { view: View -> this.onBuyClick(view) }

        // The whole row takes the same action as the button, so the presenter alone decides
        // between a deep link, an action URL and the campaign.
        viewNotification?.setOnClickListener { view: View -> this.onNotificationClick(view) }
    }

    private fun onBuyClick(view: View) {
        inboxMessagesListener.onNotificationClicked(model)
    }

    private fun onNotificationClick(view: View) {
        inboxMessagesListener.onNotificationClicked(model)
    }

    private fun bindDate() {
        when {
            // A status that is neither READ nor UNREAD sets no colour, so the date keeps whatever
            // colour the recycled view had. The message and title steps behave the same way.
            model?.status == NotificationModel.ReadStatus.READ -> {
                viewDate?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_9b5
                    )
                )
            }
            model?.status == NotificationModel.ReadStatus.UNREAD -> {
                viewDate?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.greyScaleBlue
                    )
                )
            }
        }
        // The date text is set for every status, so a recycled row never keeps a stale date.
        val formattedDate = uiDate.formatDateLong(model?.date)
        viewDate?.text = formattedDate
    }

    private fun bindMessage() {
        when {
            model?.status == NotificationModel.ReadStatus.READ -> {
                viewMessage?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_9b5
                    )
                )
            }
            model?.status == NotificationModel.ReadStatus.UNREAD -> {
                viewMessage?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.greyScaleBlue
                    )
                )
            }
        }
        // A null message becomes an empty string, which clears any text left from a previous row.
        // The title below does the same with the elvis operator.
        viewMessage?.text = if (model?.message != null) {
            model?.message
        } else ""
    }

    private fun bindTitle() {
        when {
            model?.status == NotificationModel.ReadStatus.READ -> {
                viewTitle?.setTextColor(ContextCompat.getColor(context, R.color.grey_9b5))
            }
            model?.status == NotificationModel.ReadStatus.UNREAD -> {
                viewTitle?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.greyScaleBlue
                    )
                )
            }
        }
        viewTitle?.text = model?.title ?: ""
    }

    companion object
}
