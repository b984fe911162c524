/*
 * Shows one saved payment card as a list row and turns taps on its action icons into CardsListener
 * calls. bind stores the model and fills the row in one of two ways. A Google Pay entry gets a
 * fixed label. Any other card gets a shortened card text and an expiry check through
 * DateTimeService. Both ways then set the action, preferred and brand icons. The model and the
 * expired flag stay on the holder after bind, so the click handlers act on whichever card was
 * bound last. Which action icon shows depends first on the expired flag, then on edit mode.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import app.payment.card.CardModel
import com.daltetra.alsa.R
import datetime.DateTimeService
import app.di.checkout.CardsListener
import adapters.BaseViewHolder

class TokenizeCardsViewHolder(
    itemView: View,
    private val cardsListener: CardsListener,
    private val dateTimeService: DateTimeService
) : BaseViewHolder<CardModel>(itemView) {

    @BindView(R.id.card_encoded)
    @JvmField
    var cardEncoded: TextView? = null

    @BindView(R.id.card_expired)
    @JvmField
    var cardExpired: TextView? = null

    @BindView(R.id.image_card_type)
    @JvmField
    var imageCardType: ImageView? = null

    @BindView(R.id.image_priority)
    @JvmField
    var imagePriority: ImageView? = null

    @BindView(R.id.image_remove)
    @JvmField
    var imageRemove: ImageView? = null

    @BindView(R.id.image_remove_exp)
    @JvmField
    var imageRemoveExp: ImageView? = null

    /**
     * Kept after bind so the click handlers know which card the row shows; null before the first
     * bind.
     */
    private var model: CardModel? = null
    /**
     * Must be written before updateActionIcons runs, because that method reads it to pick the
     * visible icon.
     */
    private var isExpired = false

    override fun bind(model: CardModel) {
        this.model = model

        // A Google Pay entry shows a fixed label and is never treated as expired.
        if (model.getCardType() == "googlePay") {
            // Holders are reused for other rows, so the flag from a previously bound expired card
            // must be cleared here.
            isExpired = false
            cardExpired?.visibility = View.GONE
            cardEncoded?.setTextColor(
                ContextCompat.getColor(getContext(), 2131099688)
            )
            showGooglePayLabel()
            updateActionIcons()
        } else {
            updateCardInfo()
            updateActionIcons()
        }

        updatePriorityIcon()
        updateCardTypeIcon()
    }

    // --- UI helpers ---

    private fun updateCardInfo() {
        val setupCard = model?.getSetupCard() ?: "**** ****"
        // The shown text is capped at the first 8 characters of the setup card string.
        cardEncoded?.text = setupCard.take(8)

        val expiryRaw = model?.getExpDate() ?: ""
        val date = dateTimeService.parseDate(expiryRaw, "MM/yy")
        val dateTime = dateTimeService.toDateTime(date)
        val now = dateTimeService.today()
        // The card counts as expired only when the parsed expiry is strictly before today.
        val expired = dateTime.isBefore(now)
        isExpired = expired

        if (expired) {
            cardEncoded?.setTextColor(
                ContextCompat.getColor(getContext(), 2131099864)
            )
            cardExpired?.visibility = View.VISIBLE
            // For example, an expiry of "03/24" appends " (03/24)" to the localized label.
            cardExpired?.text =
                getContext().getString(2131952237) + " (" + expiryRaw + ")"
        } else {
            cardEncoded?.setTextColor(
                ContextCompat.getColor(getContext(), 2131099688)
            )
            cardExpired?.visibility = View.GONE
        }
    }

    private fun updateCardTypeIcon() {
        // A null model or any unlisted card type falls through to the else icon.
        val iconRes = when (model?.getCardType()) {
            "mastercard" -> 2131231409
            "amex" -> 2131231260
            "visa" -> 2131231482
            "googlePay" -> 2131231247
            else -> 2131231468
        }
        imageCardType?.setImageDrawable(ContextCompat.getDrawable(getContext(), iconRes))
    }

    private fun updateActionIcons() {
        // Checks run in order, so an expired card shows only the expired-remove icon even in edit
        // mode; exactly one of the three icons is visible in each branch.
        when {
            isExpired -> {
                imagePriority?.visibility = View.GONE
                imageRemove?.visibility = View.GONE
                imageRemoveExp?.visibility = View.VISIBLE
            }

            model?.isEditMode() == true -> {
                imagePriority?.visibility = View.GONE
                imageRemove?.visibility = View.VISIBLE
                imageRemoveExp?.visibility = View.GONE
            }

            else -> {
                imagePriority?.visibility = View.VISIBLE
                imageRemove?.visibility = View.GONE
                imageRemoveExp?.visibility = View.GONE
            }
        }
    }

    private fun showGooglePayLabel() {
        cardEncoded?.text = "Google Pay"
    }

    private fun updatePriorityIcon() {
        if (model?.isPriority() == true) {
            imagePriority?.setImageDrawable(
                ContextCompat.getDrawable(getContext(), 2131231334)
            )
            imagePriority?.contentDescription = getContext().getString(R.string.payment_methods_preferred)
        } else {
            imagePriority?.setImageDrawable(
                ContextCompat.getDrawable(getContext(), 2131231390)
            )
            imagePriority?.contentDescription = getContext().getString(R.string.payment_methods_make_preferred)
        }
    }

    // --- Click handlers ---

    @OnClick(R.id.image_priority)
    fun onPriorityClick() {
        // A null model makes this comparison false, so only a bound card that is not already
        // preferred is sent to the listener.
        if (model?.isPriority() == false) {
            cardsListener.onCardSelected(model)
        }
    }

    @OnClick(R.id.image_remove)
    fun onRemoveClick() {
        // Unlike the other handlers, this passes the model with no check, even if it is null.
        cardsListener.showDeleteCardDialog(model)
    }

    @OnClick(2131362134)
    fun onRemoveExpClick() {
        // The tap is ignored unless the last bind marked the card expired.
        if (isExpired) {
            cardsListener.showDeleteFailedDialog(model)
        }
    }

    companion object
}
