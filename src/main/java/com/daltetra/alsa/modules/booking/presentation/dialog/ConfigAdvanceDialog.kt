/*
 * Turns a ModalConfig into a dialog with a title, a body that is either text or an image, and up
 * to two buttons. createView inflates the layout and binds the views through ButterKnife, which
 * bindModal needs first. bindModal sets closability from closeType and picks the body by content
 * type. Each button that is present opens its URL through UrlNavigator when its action is
 * redirect, then hides the dialog.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import butterknife.BindView
import butterknife.ButterKnife
import coil.load
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import app.client.ModalConfig
import app.ticket.navigation.UrlNavigator

class ConfigAdvanceDialog(context: Context?, private val listener: UrlNavigator) : BaseDialog(context) {

    @BindView(R.id.icon_close)
    lateinit var iconClose: ImageView

    @BindView(R.id.imgService)
    lateinit var imgService: ImageView

    @BindView(R.id.textTitle)
    lateinit var textTitle: TextView

    @BindView(R.id.textDescription)
    lateinit var textDescription: TextView

    @BindView(R.id.buttonOne)
    lateinit var buttonOne: RedButton

    @BindView(R.id.buttonTwo)
    lateinit var buttonTwo: RedButton

    fun bindModal(modalConfigModel: ModalConfig) {
        // Only "withAspa" and "blocking" change anything. Any other closeType leaves the close
        // icon and closability as the layout and BaseDialog set them.
        when (modalConfigModel.closeType) {
            "withAspa" -> {
                iconClose.visibility = View.VISIBLE
                setClosable(true)
            }

            "blocking" -> {
                iconClose.visibility = View.GONE
                setClosable(false)
            }
        }

        // The listener is set even for "blocking", where the icon is hidden and so cannot be
        // tapped.
        iconClose.setOnClickListener { hide() }
        textTitle.text = modalConfigModel.title

        // A null content or an unknown type leaves both body views at their layout visibility.
        when (modalConfigModel.content?.type) {
            "text" -> {
                textDescription.visibility = View.VISIBLE
                textDescription.text = modalConfigModel.content?.value

                imgService.visibility = View.GONE
            }

            "image" -> {
                textDescription.visibility = View.GONE
                imgService.visibility = View.VISIBLE
                // Coil loads the value as the image source asynchronously and shows the same
                // drawable resource while loading and on failure.
                imgService.load(modalConfigModel.content?.value) {
                    placeholder(2131231462)
                    error(2131231462)
                }
            }
        }

        // A null or empty list leaves both buttons as the layout defines them. Index 0 is read
        // directly because the list is non-empty here. Index 1 uses getOrNull, so a one-button
        // list fills only buttonOne.
        modalConfigModel.buttons?.takeIf { it.isNotEmpty() }?.let { buttons ->

            buttons[0]?.let { buttonModel ->
                buttonOne.visibility = View.VISIBLE
                buttonOne.textSize = 12f
                buttonOne.text = buttonModel.text
                buttonOne.setOnClickListener {
                    // A redirect with a null or empty url opens nothing, and any other action only
                    // closes. In every case the dialog hides after the tap.
                    if (buttonModel.action == "redirect" && buttonModel.typeUrl != null) {
                        buttonModel.typeUrl?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                            listener.openUrl(url)
                        }
                    }
                    hide()
                }
            }

            buttons.getOrNull(1)?.let { buttonModel ->
                buttonTwo.visibility = View.VISIBLE
                buttonTwo.textSize = 12f
                buttonTwo.text = buttonModel.text
                // buttonTwo follows the same rule as buttonOne, using the second entry's text and
                // URL.
                buttonTwo.setOnClickListener {
                    if (buttonModel.action == "redirect" && buttonModel.typeUrl != null) {
                        buttonModel.typeUrl?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                            listener.openUrl(url)
                        }
                    }
                    hide()
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {

        val dialog =
            LayoutInflater.from(context).inflate(R.layout.dialog_config_advance, null, false)
        ButterKnife.bind(this, dialog)
        return dialog
    }

}
