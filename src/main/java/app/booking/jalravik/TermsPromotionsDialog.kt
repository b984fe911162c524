/*
 * Presents a non-cancelable dialog where the user must tick a terms checkbox before Accept is
 * enabled, and may opt in to commercial messages if not opted in already. The constructor sets up
 * the buttons and title with Accept disabled. showWithPromotions then inflates the body, wires the
 * clickable terms links and both checkboxes, and attaches the body. The promotionsAccepted field
 * carries the opt-in from the caller, through checkbox changes, to onTermsAccepted, which only
 * Accept sends. Analytics events are logged for the screen, the first terms link, checkbox toggles
 * and both buttons.
 */
package app.booking.jalravik

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ResourceDimens
import app.tracking.AnalyticsTracker
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog

class TermsPromotionsDialog(
    context: Context,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker
) : BaseDialog(context) {

    private var container: ViewGroup? = null
    private var termsText: TextView? = null
    private var termsCheckBox: CheckBox? = null
    private var promotionsLayout: LinearLayout? = null
    private var promotionsCheckBox: CheckBox? = null
    private var cancelButton: TransparentButton? = null

    private var acceptButton: RedButton? = null
    /**
     * Starts from the caller's value in showWithPromotions and is overwritten on each opt-in
     * toggle; Accept reports whatever it holds at click time.
     */
    private var promotionsAccepted: Boolean = false
    private var listener: TermsPromotionsListener? = null

    init {
        setupViews()
    }

    @SuppressLint("InflateParams")
    fun showWithPromotions(alsaPromotions: Boolean) {
        container = LayoutInflater.from(context).inflate(
            R.layout.dialog_terms_and_promotions,
            null,
            true
        ) as ViewGroup

        // Must follow inflation, because both setup methods look up views inside container, and
        // casting a null lookup with as would throw.
        setupTermsText()
        setupPromotionsCheckBox(alsaPromotions)

        addContentView(container!!)
    }

    /**
     * Unchecking the box here keeps a hidden opt-in from appearing ticked.
     */
    private fun hidePromotionsSection() {
        promotionsLayout?.visibility = View.GONE
        promotionsCheckBox?.isChecked = false
    }

    private fun setupTermsText() {
        termsText = container?.findViewById<View>(R.id.text_view_terms) as TextView
        // The lowercased titles are the phrases given to the span builder. The click callback's
        // index i selects the matching entries in termsTitleLabels and termsAndLabels, so the
        // three arrays must keep the same order and length.
        val termsOutLinks: Array<String> = arrayOf(
            context.getString(R.string.booking_exchange_contact_request_important_information_info).lowercase(),
            context.getString(R.string.booking_exchange_contact_request_terms_and_conditions).lowercase())
        val termsAndLabels: Array<String> = arrayOf(
            context.getString(R.string.booking_exchange_contact_request_terms_and_conditions_link),
            context.getString(R.string.booking_exchange_contact_request_ticket_conditions_link))
        val termsTitleLabels: Array<String> = arrayOf(
            context.getString(R.string.booking_exchange_contact_request_important_information_info),
            context.getString(R.string.booking_exchange_contact_request_terms_and_conditions)
        )
        // LinkMovementMethod lets taps on the clickable spans reach their handlers.
        termsText!!.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableListBuilder(context)
        termsText!!.setText(
            builder.buildSpannableListStringClickable(
                termsText!!.text.toString(),
                termsOutLinks,
                R.color.colorPrimary
            ) { i ->
                if(i == 0) {
                    // Only the link at index 0 logs a screen view and an interaction; every link
                    // opens its page through the navigator.
                    analytics.logScreenView("Condiciones compra", "Funnel", "Datos personales")
                    analytics.logEvent("interaction", analytics.buildLinkInteractionBundle(
                        "Condiciones compra", "Undefined", "Button"
                    ))
                }
                navigator.openWebInformationWithJavascript(context,termsTitleLabels[i],termsAndLabels[i],null)
            }, TextView.BufferType.SPANNABLE
        )
        termsCheckBox = container?.findViewById<View>(R.id.checkbox_terms) as CheckBox
        // Ties Accept's enabled state to the terms box, so unchecking it disables Accept again.
        termsCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            setAcceptEnabled(
                isChecked
            )
        }
        // Syncs Accept with the box's starting state from the layout, since the listener fires
        // only on later changes.
        setAcceptEnabled(termsCheckBox!!.isChecked)
    }

    private fun setupPromotionsCheckBox(alsaPromotions: Boolean) {
        // Example: called with true, the opt-in section is hidden and Accept reports true. Called
        // with false, the section shows and Accept reports true only if the box is checked when
        // Accept is clicked.
        promotionsAccepted = alsaPromotions
        promotionsLayout = container?.findViewById<View>(R.id.layout_promotions) as LinearLayout
        promotionsCheckBox = container?.findViewById<View>(R.id.checkbox_promotions) as CheckBox
        // Each toggle logs an accept or reject label and then stores the new opt-in state.
        promotionsCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            val label = if(isChecked) "Aceptar comunicaciones comerciales Nortebus" else "Rechazar comunicaciones comerciales Nortebus"
            analytics.logEvent("interaction", analytics.buildLinkInteractionBundle(
                label, "Undefined", "Checkbox")
            )
            setPromotionsAccepted(isChecked)
        }
        // The opt-in is only offered while promotions are not accepted yet
        if (promotionsAccepted) {
            hidePromotionsSection()
        } else {
            showPromotionsSection()
        }
    }

    private fun showPromotionsSection() {
        promotionsLayout?.visibility = View.VISIBLE
    }

    private fun setupViews() {
        addButtons(buildButtons(context))
        setTitleText(context.getString(R.string.common_accept) + " " + context.getString(R.string.common_conditions))
        titleLabel.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
        getAcceptButton()?.let { accept->
            accept.setText(context.getString(R.string.common_accept))
        }
        // Accept starts disabled here; setupTermsText later syncs it with the terms checkbox once
        // the body is inflated.
        acceptButton?.isEnabled = false
        cancelButton?.let { cancel->
            cancel.setText(context.getString(R.string.common_back));
        }
        setCancelable(false)

        // Logged once per dialog construction, not once per showWithPromotions call.
        analytics.logScreenView("Aceptar condiciones", "Funnel", "Finaliza tu compra")
    }

    private fun buildButtons(context: Context) : LinearLayout{
        val buttons = mutableListOf<Button>()

        // Back is placed first and Accept second in the button row.
        cancelButton = createCancelButton(context, context.getString(R.string.common_back))
        buttons.add(0, cancelButton!!)

        acceptButton = createAcceptButton(context, context.getString(R.string.common_accept))
        buttons.add(1, acceptButton!!)

        return createButtonLayout(context, buttons)
    }

    private fun createCancelButton(context: Context, text: String): TransparentButton {
        val bLet = TransparentButton(context)
        bLet.text = text
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val resourceDimens: ResourceDimens = ResourceDimens(context)
        layoutParams.setMargins(resourceDimens.getDimensionPixels(R.dimen.margin_ui_base), 0, 0, 0)
        bLet.layoutParams = layoutParams
        // Back logs, clears and hides without calling the listener, so the caller receives no
        // result on cancellation.
        bLet.setOnClickListener {
            analytics.logEvent("interaction", analytics.buildLinkInteractionBundle(
                "Cancelar condiciones", "Undefined", "Link")
            )
            container?.removeAllViews()
            hide()
        }
        return bLet
    }

    private fun createAcceptButton(context: Context, text: String): RedButton {
        val bLet = RedButton(context)
        bLet.text = text
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val resourceDimens: ResourceDimens = ResourceDimens(context)
        layoutParams.setMargins(resourceDimens.getDimensionPixels(R.dimen.margin_ui_base), 0, 0, 0)
        bLet.layoutParams = layoutParams
        bLet.setOnClickListener {
            analytics.logEvent("interaction", analytics.buildLinkInteractionBundle(
                "Aceptar condiciones", "Undefined", "Link")
            )
            // Passes the opt-in state, not the terms state; the terms box only decides whether
            // this button can be clicked.
            listener?.onTermsAccepted(promotionsAccepted)
            container?.removeAllViews()
            hide()
        }
        return bLet
    }

    private fun setAcceptEnabled(isChecked: Boolean) {
        acceptButton?.isEnabled = isChecked
    }

    private fun setPromotionsAccepted(isChecked: Boolean) {
        promotionsAccepted = isChecked
    }

    /**
     * Non-null once construction finishes, because setupViews builds the buttons from the init
     * block.
     */
    fun getAcceptButton(): RedButton? {
        return acceptButton
    }

    interface TermsPromotionsListener {
        fun onTermsAccepted(jalraVikPromotions: Boolean)
    }

    fun setListener(listener: TermsPromotionsListener) {
        this.listener = listener
    }
}
