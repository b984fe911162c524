/*
 * Shows a non-cancelable dialog that asks whether the user wants promotions and reports the answer
 * to a registered NoPromotionsListener. The two buttons are built once in the constructor. The
 * content layout is inflated only when showDialog runs, so showDialog must be called before the
 * dialog has a body. Either button reports its answer, clears the inflated content and hides the
 * dialog. Because the click handlers read the listener field at click time, a listener set after
 * construction still receives the result.
 */
package app.booking.jalravik

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.resources.ResourceDimens
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog

class NoPromotionsDialog(
    context: Context,
) : BaseDialog(context) {

    /**
     * Holds the view inflated by showDialog and stays null until then, which is why the button
     * handlers clear it with safe calls.
     */
    private var container: ViewGroup? = null
    private var cancelButton: TransparentButton? = null

    private var acceptButton: RedButton? = null
    /**
     * Optional: with no listener set, the buttons still clear and hide the dialog but report
     * nothing.
     */
    private var listener: NoPromotionsListener? = null

    init {
        setupViews()
    }

    @SuppressLint("InflateParams")
    fun showDialog() {
        // With a null root the attach flag has no effect, and the layout params declared on the
        // XML root are not applied; the inflated view is handed to addContentView.
        container = LayoutInflater.from(context).inflate(
            R.layout.dialog_no_promotions,
            null,
            true
        ) as ViewGroup

        addContentView(container!!)
    }

    private fun setupViews() {
        addButtons(buildButtons(context))
        setTitleText("¡No te pierdas nada!")
        titleLabel.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
        setCancelable(false)

    }

    private fun buildButtons(context: Context) : LinearLayout{
        val buttons = mutableListOf<Button>()

        // The insertion indexes put the decline button first and the accept button second in the
        // row given to createButtonLayout.
        cancelButton = createNoButton(context, "No, gracias")
        buttons.add(0, cancelButton!!)

        acceptButton = createYesButton(context, context.getString(R.string.common_accept))
        buttons.add(1, acceptButton!!)

        return createButtonLayout(context, buttons)
    }

    private fun createNoButton(context: Context, text: String): TransparentButton {
        val bLet = TransparentButton(context)
        bLet.text = text
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val resourceDimens: ResourceDimens = ResourceDimens(context)
        layoutParams.setMargins(resourceDimens.getDimensionPixels(R.dimen.margin_ui_base), 0, 0, 0)
        bLet.layoutParams = layoutParams
        // Reports false before clearing and hiding, so the listener runs while the dialog is still
        // on screen.
        bLet.setOnClickListener {
            listener?.onPromotionsResult(false)
            container?.removeAllViews()
            hide()
        }
        return bLet
    }

    private fun createYesButton(context: Context, text: String): RedButton {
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
            listener?.onPromotionsResult(true)
            container?.removeAllViews()
            hide()
        }
        return bLet
    }

    interface NoPromotionsListener {
        fun onPromotionsResult(granted: Boolean)
    }

    fun setListener(listener: NoPromotionsListener) {
        this.listener = listener
    }
}
