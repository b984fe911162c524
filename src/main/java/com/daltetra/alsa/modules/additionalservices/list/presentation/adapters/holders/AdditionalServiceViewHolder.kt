/*
 * Binds one additional-service row for a list shared by two presenters,
 * AdditionalServicesPresenter and AdditionalServicesChangesPresenter. bind stores the model, then
 * runs the background, title, description, footer, image and switch helpers, and each of them
 * reads that stored model. Clicks go back through the presenter. Every handler checks which of the
 * two presenter types it holds and calls that type's own method, and does nothing for any other
 * presenter. Footer clicks go through companion functions that take the holder and cast its model
 * to the type the footer was wired for.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.additionalservices.model.AdditionalService
import app.additionalservices.model.ChangeSeatService
import app.additionalservices.model.PremiumService
import app.additionalservices.model.TextAdditionalService
import butterknife.BindView
import butterknife.OnClick
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesPresenter
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesPresenter
import coil.Coil
import coil.request.ImageRequest
import adapters.BaseViewHolder

class AdditionalServiceViewHolder<P : AdditionalService<*>> : BaseViewHolder<P> {

    /**
     * Set by bind and read by every helper. It is null only before the first bind.
     */
    private var model: P? = null

    private val presenter: BasePresenter<*>

    @JvmField
    @BindView(R.id.view_service_parent)
    var viewServiceParent: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.switch_add_extra)
    var switchAddExtra: SwitchCompat? = null

    @JvmField
    @BindView(R.id.label_title)
    var labelTitle: TextView? = null

    @JvmField
    @BindView(R.id.label_description)
    var labelDescription: TextView? = null

    @JvmField
    @BindView(R.id.label_footer)
    var labelFooter: TextView? = null

    @JvmField
    @BindView(R.id.img_service)
    var imgService: ImageView? = null

    constructor(itemView: View, presenter: BasePresenter<*>) : super(itemView) {
        this.presenter = presenter
    }


    /**
     * A PremiumService row uses a bundled drawable when drawableForCodeType knows its sortOrder,
     * and a remote image otherwise. Every other model shows its own icon.
     */
    private fun loadImage() {
        // Local copy so the smart cast to PremiumService holds, since the field is a mutable var.
        val model = model
        if (model is PremiumService) {
            drawableForCodeType(model.sortOrder)?.let { drawableCode ->
                imgService?.setImageDrawable(drawableCode)
                // Returns from loadImage, not only from the let, so no network request is made for
                // codes with a bundled drawable.
                return
            }
            // No bundled icon for this code: load it from the CDN
            val prefixUrl = when (presenter) {
                is AdditionalServicesPresenter -> presenter.documentUrl
                is AdditionalServicesChangesPresenter -> presenter.getAlsaCdnUrlOrDefault()
                else -> ""
            }
            val imageUrl = prefixUrl + model.sortOrder + "@2x.png"
            // The placeholder logo shows while loading and stays there if the request fails.
            imgService?.let { imgService ->
                Coil.imageLoader(imgService.context).enqueue(
                    ImageRequest.Builder(imgService.context)
                        .data(imageUrl)
                        .target(imgService)
                        .placeholder(R.drawable.placeholder_default_logo)
                        .error(R.drawable.placeholder_default_logo)
                        .build()
                )
            }
        } else {
            imgService?.setImageDrawable(model?.icon)
        }
    }

    private fun bindTitle() {
        // The title label shows the model's subtitle, while bindFooter puts the model's title in
        // the footer.
        labelTitle?.text = model?.subtitle
    }

    private fun bindFooter() {
        labelFooter?.visibility = View.VISIBLE
        // ORs the underline flag onto the existing flags so other paint flags survive.
        labelFooter?.paintFlags = (labelFooter?.paintFlags ?: 0) or Paint.UNDERLINE_TEXT_FLAG
        labelFooter?.text = model?.title
    }

    /**
     * Codes 305 and 310 give back_seat, 500 and 511 give vegan_seat, and 201 gives
     * order_foldable_seat. Any other code, or null, gives null, which sends loadImage to the
     * remote image.
     */
    private fun drawableForCodeType(codeType: Int?): Drawable? {
        return when {
            codeType == 305 ||
                    codeType == 310 -> {
                ContextCompat.getDrawable(context, R.drawable.back_seat)
            }
            codeType == 500 ||
                    codeType == 511 -> {
                ContextCompat.getDrawable(context, R.drawable.vegan_seat)
            }
            codeType == 201 -> {
                ContextCompat.getDrawable(context, R.drawable.order_foldable_seat)
            }
            else -> {
                null
            }
        }
    }

    private fun openMoreInfo(title: String, url: String) {
        when (presenter) {
            is AdditionalServicesPresenter -> {
                presenter.openWebView(title, url)
            }
            is AdditionalServicesChangesPresenter -> {
                presenter.showServiceLink(title, url)
            }
        }
    }

    private fun openObservations(title: String, observations: String) {
        when (presenter) {
            is AdditionalServicesPresenter -> {
                presenter.showInfoDialog(title, observations)
            }
            is AdditionalServicesChangesPresenter -> {
                presenter.showServiceObservations(title, observations)
            }
        }
    }

    private fun updateSwitch() {
        // Enabled only when isSelectable is true and checked only when required is true. A null
        // model leaves the switch disabled and unchecked.
        switchAddExtra?.isEnabled = model?.isSelectable == true

        switchAddExtra?.isChecked = model?.required == true
    }

    private fun updateBackground() {
        // Codes 305 and 310 share one colour and 511 has another. Every other value, including
        // null, gets the app background, so each bind sets a colour.
        val lastSortOrder = model?.sortOrder
        if (lastSortOrder == 305 || lastSortOrder == 310) {
            viewServiceParent?.setBackgroundColor(ContextCompat.getColor(context, R.color.additional_service_background))
        } else if (lastSortOrder == 511) {
            viewServiceParent?.setBackgroundColor(ContextCompat.getColor(context, R.color.background_change_service))
        } else {
            viewServiceParent?.setBackgroundColor(ContextCompat.getColor(context, R.color.app_background))
        }
    }

    private fun bindDescription() {
        var description: String? = model?.description
        // A price of exactly 0.0 replaces the description with the free-service text. A required
        // service gets a "+ " prefix in red, and anything else is grey.
        if (model?.price == 0.0) {
            description = context.getString(R.string.service_free)
        } else if (model?.required == true) {
            description = "+ $description"
            labelDescription?.setTextColor(ContextCompat.getColor(context, R.color.red_al75))
        } else {
            labelDescription?.setTextColor(ContextCompat.getColor(context, R.color.gray_al80))
        }
        labelDescription?.text = description
    }

    private fun bindFooterAction() {
        // Premium info comes first: a PremiumService with info gets an observations footer.
        // Otherwise a model with a code shows the footer, clickable only for TextAdditionalService
        // and cleared of listeners for any other type. With neither, the footer is hidden.
        model.let {
            if (it is PremiumService && it.hasInfo()) {
                bindFooter()
                // Inside this lambda "this" is the holder, which the companion handler needs to
                // reach the model and the presenter.
                labelFooter?.setOnClickListener {onObservationsClick(this)}
            } else if (model?.hasCode() == true) {
                bindFooter()
                if (model is TextAdditionalService<*>)
                    labelFooter?.setOnClickListener { onMoreInfoClick(this) }
                else
                    labelFooter?.setOnClickListener(null)
            } else {
                labelFooter?.visibility = View.GONE
            }
        }
    }

    override fun bind(model: P) {
        // The model must be stored first because every helper below reads the field rather than a
        // parameter.
        this.model = model
        updateBackground()
        bindTitle()
        bindDescription()
        bindFooterAction()
        loadImage()
        updateSwitch()
    }

    @OnClick(R.id.label_description)
    fun onDescriptionClick() {
        // Only the row at adapter position 0 under the list presenter opens the seat change. The
        // changes presenter ignores description taps.
        if (bindingAdapterPosition == 0 && presenter is AdditionalServicesPresenter)
            presenter.onModifySeatsClick()
    }


    @OnClick(R.id.switch_add_extra)
    fun onSwitchExtraClick() {
        // The changes presenter receives the model for every row, seat rows included.
        when (presenter) {
            // The seat row has no service model to add: its switch opens the bus map, as its description does.
            is AdditionalServicesPresenter ->
                if (model is ChangeSeatService) presenter.onModifySeatsClick() else presenter.onServiceClick(model)
            is AdditionalServicesChangesPresenter ->
                presenter.onServiceSelected(model)
        }
    }

    companion object {
        /**
         * The cast and !! expect a row bound as a PremiumService with non-null info; any other
         * model throws. Both companion handlers use the same change-restriction title.
         */
        private fun onObservationsClick(holder: AdditionalServiceViewHolder<*>) {
            holder.openObservations(
                holder.context.getString(R.string.additional_service_change_restriction),
                (holder.model as PremiumService).info!!
            )
        }

        private fun onMoreInfoClick(holder: AdditionalServiceViewHolder<*>) {
            holder.openMoreInfo(
                holder.context.getString(R.string.additional_service_change_restriction),
                (holder.model as TextAdditionalService<*>).code!!
            )
        }
    }
}
