/*
 * Shows a registration dialog during purchase that collects a password, a birth date and consent
 * choices for an already known buyer, then hands a complete user model to a listener. The
 * constructor builds the Cancel and Confirm buttons once, and each bindBuyer call resets the form
 * state and inflates a fresh content layout. Every input change updates its private field and, for
 * password, birthday and terms, re-runs updateConfirmState, so Confirm is enabled only while all
 * three are valid. Confirm builds the model from the buyer plus these fields, notifies the
 * listener, then clears and hides the dialog. Cancel clears and hides without notifying.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.format.StringUtils
import app.install.PasswordRules
import app.resources.ResourceDimens
import com.dorravo.inputs.edit.EditLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import nu.zalnono.gustav.passwordstrengthmeter.PasswordStrengthMeter
import shared.models.JalraVikUserModel
import shared.models.TermsTextModel
import strength.StrengthCalculator
import strength.StrengthLevel
import java.util.ArrayList
import java.util.Locale

class BuyerDataDialog(
    context: Context,
    private val passwordValidation: InputPasswordValidation,
    private val birthdayValidation: InputBirthdayValidation,
    private val navigator: Navigator
) : BaseDialog(context) {

    /**
     * Receives the assembled user model only when Confirm is clicked; Cancel never calls it.
     */
    interface Listener {
        fun onJalraVikUserReady(user: JalraVikUserModel)
    }

    /**
     * Set by bindBuyer and read by buildUserModel; if Confirm were reached before any binding, the
     * buyer-derived fields of the model would be null.
     */
    private var buyer: BuyerModel? = null

    private var transparentButton: TransparentButton? = null
    /**
     * Readable from outside but assigned only by createButtonLayout.
     */
    var redButton: RedButton? = null
        private set
    private var listener: Listener? = null
    private var contentView: ViewGroup? = null
    private var editLayout: EditLayout? = null
    private var strengthMeter: PasswordStrengthMeter? = null
    private var birthdayPicker: DatePickerInputView? = null
    private var termsText: TextView? = null
    private var termsCheckBox: CheckBox? = null
    private var promotionCheckBox: CheckBox? = null

    /**
     * Form state, reset by bindBuyer and updated by the view listeners; these are the values
     * copied into the user model.
     */
    private var password: String? = null
    private var birthDate: String? = null
    private var termsAccepted: Boolean = false
    private var giveData: Boolean = false
    private var loyaltySelected: Boolean = false

    /**
     * Buttons exist before any bindBuyer call, so Confirm starts out disabled even with no
     * content.
     */
    init {
        setupButtons()
    }

    private fun setupButtons() {
        // Must run before the text assignments below, because createButtonLayout is what assigns
        // transparentButton and redButton.
        addButtons(createButtonLayout(context))

        setTitleText(context.getString(R.string.register))
        titleLabel.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.dark_blue
            )
        )

        transparentButton?.text = context.getString(R.string.cancel)
        redButton?.text = context.getString(R.string.confirm_button)

        disableConfirm()
        // The dialog cannot be dismissed from outside, so it closes only through Cancel or
        // Confirm.
        setDismissible(false)
    }

    @SuppressLint("InflateParams")
    fun bindBuyer(info: BuyerModel, data: TermsTextModel) {
        buyer = info
        password = null
        birthDate = null
        termsAccepted = false
        loyaltySelected = false
        disableConfirm()

        // With a null root, attachToRoot is ignored and the inflated view itself is returned.
        contentView = LayoutInflater.from(dialogContext)
            .inflate(R.layout.dialog_buyer_data, null, true) as ViewGroup

        showGreeting(info.name, info.surname)
        bindPasswordViews()
        bindBirthdayPicker()
        bindTerms()
        bindPromotion(info.isAlsaPromotionPayment, data.promoText)
        showRegisterLoyalty(data.registerLoyalty)

        addContentView(contentView)
    }

    private fun bindPasswordViews() {
        // The non-null casts require these views to be present in the inflated layout.
        editLayout = contentView?.findViewById<View>(R.id.password_edit) as EditLayout
        strengthMeter = contentView?.findViewById<View>(R.id.password_strength) as PasswordStrengthMeter

        editLayout?.setTextChangedListener { onPasswordChanged() }
        editLayout?.setFocusLostListener { onPasswordFocusLost() }

        // Six levels are supplied, from an unlabeled gray one through five labeled colors; the
        // calculator below yields values from 1 to 5.
        strengthMeter?.run {
            setEditText(this@BuyerDataDialog.editLayout?.editText)
            setPasswordStrengthCalculator(PasswordStrengthCalculator())
            setStrengthLevels(
                arrayOf(
                    StrengthLevel("", android.R.color.darker_gray),
                    StrengthLevel(
                        this@BuyerDataDialog.context.getString(R.string.empty_password_strength),
                        R.color.cherry_red
                    ),
                    StrengthLevel(
                        this@BuyerDataDialog.context.getString(R.string.weak_password_strength),
                        R.color.dark_orange
                    ),
                    StrengthLevel(
                        this@BuyerDataDialog.context.getString(R.string.normal_password_strength),
                        R.color.bright_green
                    ),
                    StrengthLevel(
                        this@BuyerDataDialog.context.getString(R.string.high_password_strength),
                        R.color.dark_red
                    ),
                    StrengthLevel(
                        this@BuyerDataDialog.context.getString(R.string.very_high_password_strength),
                        R.color.dark_green
                    )
                )
            )
        }
    }

    private fun bindBirthdayPicker() {
        birthdayPicker = contentView?.findViewById<View>(R.id.dialog_buyer_data_birthday_picker) as DatePickerInputView
        birthdayPicker?.setHint(context.getString(R.string.birthday))

        // Each picker event re-reads the picker's displayed text as the birth date.
        birthdayPicker?.setListener { onBirthdayPickerClick() }
    }

    private fun bindTerms() {
        termsText = contentView?.findViewById<View>(R.id.dialog_buyer_data_terms) as TextView
        // linksText, linksUrl and linksTitle are parallel arrays: the span position passed to the
        // click callback indexes all three, so their order must match.
        val linksText = arrayOf(
            context.getString(R.string.rgpdTerms).lowercase(Locale.getDefault()),
            context.getString(R.string.alsa_plus_terms_title)
        )
        val linksUrl = arrayOf(
            context.getString(R.string.alsa_plus_terms_url_legal),
            context.getString(R.string.alsa_plus_terms_url)
        )
        // Titles shown by the web page opened from each link
        val linksTitle = arrayOf(
            context.getString(R.string.rgpdTerms),
            StringUtils.capitalizeFirst(context.getString(R.string.alsa_plus_terms_title))
        )
        // Needed for the clickable spans in the terms text to receive taps.
        termsText?.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableListBuilder(context)
        // The clickable words are located inside the text already set in the layout and styled
        // black; the callback receives the index of the tapped link.
        val text = builder.buildSpannableListStringClickable(
            termsText?.text.toString(),
            linksText,
            R.color.black
        ) { position -> onTermsLinkClick(linksTitle, linksUrl, position) }
        termsText?.setText(text, TextView.BufferType.SPANNABLE)

        termsCheckBox = contentView?.findViewById<View>(R.id.dialog_buyer_data_terms_checkbox) as CheckBox
        // Every toggle updates termsAccepted and re-evaluates whether Confirm is enabled.
        termsCheckBox?.setOnCheckedChangeListener { _, b -> setTermsAccepted(b) }
    }


    private fun bindPromotion(boolean: Boolean, text: String?) {
        // giveData starts from the buyer's promotion flag and afterwards follows the promotion
        // checkbox.
        setGiveData(boolean)
        promotionCheckBox = contentView?.findViewById<View>(R.id.dialog_buyer_alsa_promo_checkbox) as CheckBox
        promotionCheckBox?.setOnCheckedChangeListener { _, b -> setGiveData(b) }

        // The layout's default promotion text is replaced only when a non-empty text is supplied.
        if (!text.isNullOrEmpty()) {
            val promotionTextView =
                contentView?.findViewById<View>(R.id.dialog_buyer_alsa_promo_text) as TextView
            promotionTextView.text = text
        }
    }

    private fun showGreeting(name: String, surname: String) {
        // For example, name "Ana" and surname "Ruiz" give "Ana Ruiz", which is inserted into the
        // greeting string.
        val owner = "$name $surname"

        (contentView?.findViewById<View>(R.id.dialog_buyer_greeting) as AppCompatTextView).text =
            context.getString(R.string.purchase_dialog_buyer_greeting, owner)
    }

    private fun showRegisterLoyalty(text: String?) {
        // When the text is null or empty, the loyalty container is not shown and loyaltySelected
        // keeps the false value set in bindBuyer.
        if (!text.isNullOrEmpty()) {
            (contentView?.findViewById<View>(R.id.register_loyalty_container) as ConstraintLayout).visibility =
                View.VISIBLE
            (contentView?.findViewById<View>(R.id.register_loyalty_text) as TextView).text = text
            (contentView?.findViewById<View>(R.id.register_loyalty_checkbox) as CheckBox)
                .setOnCheckedChangeListener { _, isChecked ->
                    setLoyaltySelected(isChecked)
                }
        }
    }

    /**
     * Rates a password for the strength meter using the PasswordRules checks.
     */
    private class PasswordStrengthCalculator : StrengthCalculator {
        override fun calculateStrength(password: String): Int {
            // Maps the password to a level from 1 (weakest) to 5 (strongest)
            return when {
                PasswordRules.isVeryStrong(password) -> 5
                PasswordRules.isStrong(password) -> 4
                PasswordRules.isMedium(password) -> 3
                PasswordRules.isWeak(password) -> 2
                PasswordRules.isFairlyWeak(password) -> 2
                PasswordRules.isSomewhatWeak(password) -> 2
                else -> 1
            }
        }

        override fun onPasswordReset(password: String) {

        }

        /**
         * Only levels 4 and 5 count as strong enough.
         */
        override fun isStrongEnough(level: Int): Boolean {
            return level > 3
        }
    }

    private fun updateConfirmState() {
        // Only password, birthday and terms gate Confirm; the promotion and loyalty choices are
        // optional.
        if (isPasswordValid() && isBirthdayValid() && termsAccepted) {
            enableConfirm()
        } else {
            disableConfirm()
        }
    }

    private fun disableConfirm() {
        redButton?.isEnabled = false
    }

    private fun enableConfirm() {
        redButton?.isEnabled = true
    }

    private fun buildUserModel(): JalraVikUserModel {
        // The constructor arguments are positional; the two nulls and the fixed "PURCHASE_PROCESS"
        // value are passed on every confirm.
        return JalraVikUserModel(
            buyer?.name,
            buyer?.surname,
            buyer?.documentNumber,
            birthDate,
            buyer?.email,
            password,
            buyer?.phoneNumber,
            null,
            giveData,
            loyaltySelected,
            "PURCHASE_PROCESS",
            null
        )
    }

    private fun isBirthdayValid(): Boolean {
        // Both checks reuse the injected validation objects, re-setting their input on each call,
        // so the result always reflects the latest field value.
        return birthdayValidation.setInput(birthDate).isValid
    }

    private fun isPasswordValid(): Boolean {
        return passwordValidation.setInput(password).isValid
    }

    private fun getPasswordText(): String {
        return editLayout?.text.toString()
    }

    private fun showPasswordError() {
        // Called when focus is lost, this shows the format message; while typing, setPassword only
        // toggles the valid and invalid markers.
        if (isPasswordValid()) {
            editLayout?.hideError()
        } else {
            val text = editLayout?.resources?.getString(R.string.password_wrong_format)
            editLayout?.showError(text)
        }
    }

    private fun onTransparentButtonClick() {
        // The views are cleared and nothing is reported to the listener; a later bindBuyer
        // inflates new content.
        contentView?.removeAllViews()
        hide()
    }

    private fun onPasswordChanged() {
        setPassword(getPasswordText())

        // The strength meter is hidden whenever the field is empty and shown as soon as it holds
        // any character.
        if (getPasswordText().isNotEmpty()) {
            strengthMeter?.visibility = View.VISIBLE
        } else {
            strengthMeter?.visibility = View.GONE
        }
    }

    private fun onPasswordFocusLost() {
        showPasswordError()
    }

    private fun onBirthdayPickerClick() {
        val date = birthdayPicker?.text
        onBirthDateSelected(date)
    }

    private fun onBirthDateSelected(date: String?) {
        // The date is stored even when invalid, so buildUserModel would use it; the check mark
        // appears only for a valid date.
        birthDate = date
        if (isBirthdayValid()) {
            birthdayPicker?.showCheck()
        } else {
            birthdayPicker?.hideCheck()
        }
        updateConfirmState()
    }

    private fun setTermsAccepted(checked: Boolean) {
        termsAccepted = checked
        updateConfirmState()
    }

    private fun setGiveData(checked: Boolean) {
        giveData = checked
    }

    private fun onTermsLinkClick(linksTitles: Array<String>, linksUrl: Array<String>, index: Int) {
        // index comes from the tapped span, selecting the matching title and URL.
        navigator.openWebInformationWithJavascript(context, linksTitles[index], linksUrl[index], null)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Public, so callers can set the password directly; it updates the field markers and the
     * Confirm state just as typing does.
     */
    fun setPassword(password: String) {
        this.password = password
        if (isPasswordValid()) {
            editLayout?.hideError()
            editLayout?.markValid()
        } else {
            editLayout?.markInvalid()
        }
        updateConfirmState()
    }

    /**
     * Stored for the user model only; it does not affect whether Confirm is enabled.
     */
    fun setLoyaltySelected(boolean: Boolean){
        this.loyaltySelected = boolean
    }

    /**
     * Builds both buttons, stores them in the fields, and wraps them in a bar through the
     * two-argument overload.
     */
    private fun createButtonLayout(context: Context): LinearLayout {
        val buttonList: MutableList<Button> = ArrayList()
        transparentButton = createTransparentButton(
            context,
            context.getString(R.string.cancel)
        )
        // Cancel goes at index 0 and Confirm at index 1 of the list passed to createButtonLayout.
        buttonList.add(0, transparentButton!!)
        redButton = createRedButton(context, context.getString(R.string.confirm_button))
        buttonList.add(1, redButton!!)

        return createButtonLayout(context, buttonList)
    }

    private fun createRedButton(context: Context, text: String): RedButton {
        val button = RedButton(context)
        button.text = text

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Both buttons get the same left margin and no other margins.
        params.setMargins(ResourceDimens(context).getDimensionPixels(R.dimen.button_bar_margin_left), 0, 0, 0)
        button.layoutParams = params
        // The listener is notified with a model built from the current state before the content is
        // cleared and the dialog hidden.
        button.setOnClickListener {
            listener?.onJalraVikUserReady(buildUserModel())
            contentView?.removeAllViews()
            hide()
        }

        return button
    }

    private fun createTransparentButton(context: Context, text: String): TransparentButton {
        val button = TransparentButton(context)
        button.text = text
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(ResourceDimens(context).getDimensionPixels(R.dimen.button_bar_margin_left), 0, 0, 0)
        button.layoutParams = params
        // Cancel delegates to onTransparentButtonClick, which hides the dialog without building a
        // model.
        button.setOnClickListener { onTransparentButtonClick() }

        return button
    }

}
