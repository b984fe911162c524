/*
 * Gathers a loyalty-programme sign-up inside a dialog, prefilled from a buyer, and passes the
 * result to a RegisterListener on accept. Construction runs initViews, which builds the button row
 * and disables accept. bindBuyer must then inflate the form, copy the buyer's values into fields
 * and views, and add the form as content. Password, birthday and privacy callbacks store their
 * value and re-check accept, which stays enabled only while all three pass. Accept sends a
 * snapshot of the stored fields to the listener; both buttons clear the form, log an event and
 * hide the dialog.
 */
package app.loyalty.register

import com.daltetra.alsa.R
import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import com.dorravo.inputs.edit.EditLayout
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import app.format.StringUtils
import app.resources.ResourceDimens
import app.tracking.AnalyticsTracker
import app.install.PasswordRules
import shared.models.JalraVikUserModel as LoyaltyUserModel
import shared.models.TermsTextModel
import strength.StrengthCalculator
import strength.StrengthLevel
import nu.zalnono.gustav.passwordstrengthmeter.PasswordStrengthMeter
import java.util.Locale

/**
 * Form state lives in private fields rather than being read back from views, so the listener
 * receives whatever the bind methods and change callbacks last stored. The two validators are
 * reused for every check, and each check sets a new input on them before reading isValid.
 */
class LoyaltyRegisterDialog(
    context: Context,
    private val inputPasswordValidation: InputPasswordValidation,
    private val inputBirthdayValidation: InputBirthdayValidation,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker
) : BaseDialog(context) {

    /**
     * These stay null until bindBuyer or the matching input callback sets them; they are read only
     * by buildLoyaltyUser and the validity checks.
     */
    private var name: String? = null
    private var surname: String? = null
    private var email: String? = null
    private var password: String? = null
    /**
     * bindDocumentType replaces this with the buyer's type, or PASSPORT when the buyer has none,
     * so NIF only holds before bindBuyer runs.
     */
    private var documentType: DocumentIdentityUserModel.TypeDocumentIdentity = DocumentIdentityUserModel.TypeDocumentIdentity.NIF
    private var documentNumber: String? = null
    private var birthDate: String? = null
    private var phoneNumber: String? = null
    /**
     * Only privacyAccepted gates the accept button; discountAccepted and loyaltyAccepted are just
     * passed through to the built model.
     */
    private var privacyAccepted: Boolean = false
    private var discountAccepted: Boolean = false
    private var loyaltyAccepted: Boolean = false

    /**
     * These are declared above init, so their null initializers run before initViews assigns the
     * buttons; moved below init, they would run afterwards and wipe the buttons initViews created.
     */
    private var acceptButton: RedButton? = null
    private var cancelButton: TransparentButton? = null

    private var emailLayout: EditLayout? = null
    private var passwordLayout: EditLayout? = null
    private var documentTypeLayout: EditLayout? = null
    private var documentNumberLayout: EditLayout? = null
    private var birthdayPicker: DatePickerInputView? = null
    private var termsTextView: TextView? = null

    private var passwordStrengthMeter: PasswordStrengthMeter? = null
    private var rootView: ViewGroup? = null
    private var discountCheckBox: CheckBox? = null
    private var privacyCheckBox: CheckBox? = null
    private var registerListener: RegisterListener? = null

    /**
     * Reads the live text of the password field; it is read only inside that field's text
     * listener, after bindPassword has assigned passwordLayout.
     */
    private val passwordText: String
        get() = passwordLayout?.text.toString()

    /**
     * Runs during construction, before bindBuyer, so initViews must not touch rootView or any view
     * from the inflated form.
     */
    init {
        initViews()
    }

    /**
     * Gives the accept button a left margin of default_margin; it ends up disabled because
     * initViews calls disableAcceptButton after building the row.
     */
    private fun createAcceptButton(context: Context, nameBtn: String): RedButton {
        val acceptButton = RedButton(context)
        acceptButton.setText(nameBtn)

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ResourceDimens(context).getDimensionPixels(R.dimen.default_margin), 0, 0, 0)
        acceptButton.layoutParams = layoutParams
        // The listener gets the snapshot before the form views are cleared; buildLoyaltyUser reads
        // only fields, so clearing the views does not change the model that was sent.
        acceptButton.setOnClickListener {
            registerListener?.onAccepted(buildLoyaltyUser())

            rootView?.removeAllViews()
            analytics.logEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Aceptar Registro Velora +",
                    "Undefined",
                    "Button"))
            hide()
        }

        return acceptButton
    }

    /**
     * Stores the discount choice and logs accept or reject; unlike the privacy box, it has no
     * effect on whether accept is enabled.
     */
    private fun onDiscountChecked(checked: Boolean) {
        discountAccepted = checked

        if (checked) {
            analytics.logEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Aceptar descuento Velora+",
                    "Undefined",
                    "Checkbox"))
        } else {
            analytics.logEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Rechazar descuento Velora+",
                    "Undefined",
                    "Checkbox"))
        }
    }

    /**
     * Re-checks the accept button before logging; unchecking the box disables accept even when the
     * password and birthday are valid.
     */
    private fun onPrivacyChecked(checked: Boolean) {
        privacyAccepted = checked
        updateAcceptButtonState()

        if (checked) {
            analytics.logEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Aceptar politica de privacidad",
                    "Undefined",
                    "Checkbox"))
        } else {
            analytics.logEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Rechazar politica de privacidad",
                    "Undefined",
                    "Checkbox"))
        }
    }

    /**
     * Arguments are positional, so their order must match the model's constructor, and the three
     * null slots stay unset. Email and documentNumber are the values bound from the buyer, since
     * nothing reads their input views back.
     */
    private fun buildLoyaltyUser(): LoyaltyUserModel {
        return LoyaltyUserModel(
            name, surname, documentNumber, birthDate, email, password, phoneNumber, null,
            discountAccepted, loyaltyAccepted, null, null
        )
    }

    private fun disableAcceptButton() {
        acceptButton?.isEnabled = false
    }

    private fun enableAcceptButton() {
        acceptButton?.isEnabled = true
    }

    /**
     * Runs when the password field loses focus and is the only place the error message text is
     * shown; setPassword, on each change, only hides the error or marks the field invalid.
     */
    private fun refreshPasswordError() {
        if (isPasswordValid) {
            passwordLayout?.hideError()
        } else {
            passwordLayout?.showError(passwordLayout?.resources?.getString(R.string.some_input_invalid_message))
        }
    }

    /**
     * Recomputed on every read by loading birthDate into the shared validator; before any date is
     * picked, birthDate is null and is passed in that way.
     */
    private val isBirthdayValid: Boolean
        get() = inputBirthdayValidation
            .setInput(birthDate)
            .isValid

    /**
     * Follows the same pattern with the stored password rather than the field's current text, so
     * it reflects the last setPassword call.
     */
    private val isPasswordValid: Boolean
        get() = inputPasswordValidation
            .setInput(password)
            .isValid

    /**
     * Shows the picker's check mark only for a valid date, then re-checks the accept button, which
     * needs that date to be valid.
     */
    private fun onBirthdaySelected(date: String?) {
        birthDate = date

        if (isBirthdayValid) {
            birthdayPicker?.showCheck()
        } else {
            birthdayPicker?.hideCheck()
        }

        updateAcceptButtonState()
    }

    /**
     * The cast needs rootView to be set already, which bindBuyer does before calling this; the
     * listener reads the picker's current text and passes that string on.
     */
    private fun bindBirthdayPicker() {
        birthdayPicker = rootView?.findViewById<View>(R.id.birthdayPickerInputView) as DatePickerInputView
        birthdayPicker?.setHint(context.getString(R.string.input_birth_date))
        birthdayPicker?.setListener {
            onBirthdaySelected(birthdayPicker?.text)
        }
    }

    /**
     * Must be called once after construction. Every bind step casts the result of
     * rootView?.findViewById with as, so rootView has to be assigned before them or the cast
     * throws.
     */
    @SuppressLint("InflateParams")
    fun bindBuyer(buyerModel: BuyerModel, termsModel: TermsTextModel) {
        val registerView =
            LayoutInflater.from(dialogContext).inflate(R.layout.loyalty_register_layout, null, true)

        rootView = registerView as ViewGroup

        //Name & surname
        bindNameSurname(buyerModel.name, buyerModel.surname)
        //Email
        bindEmail(buyerModel.email)
        //Password
        bindPassword()
        //DocumentType
        val documentType = buyerModel.documentType ?: "PASSPORT"
        // A buyer without a document type falls back to PASSPORT.
        bindDocumentType(documentType)
        //DocumentNumber
        bindDocumentNumber(buyerModel.documentNumber)
        //PhoneNumber
        storePhoneNumber(buyerModel.phoneNumber)
        //Birthday
        bindBirthdayPicker()
        // Terms and privacy policy
        bindTermsText()
        //Discount
        val giveDiscount = buyerModel.isAlsaPromotionPayment
        // The buyer's promotion flag becomes the starting discountAccepted; the terms model's
        // promotion text is shown only when it is non-empty.
        bindDiscount(giveDiscount, termsModel.promoText)
        //Loyalty
        bindLoyaltyText(termsModel.registerLoyalty)

        // Added last, so the form is already filled in when it becomes the dialog's content.
        rootView?.let { addContentView(it) }
    }

    /**
     * Stores name and surname, then shows them followed by ", " and the register prompt, with only
     * the name part spanned.
     */
    private fun bindNameSurname(name: String, surname: String) {
        this.name = name
        this.surname = surname
        val mainString = "$name $surname"

        val nameSurnameText = rootView?.findViewById<View>(R.id.registerTextView) as AppCompatTextView
        val newMessage = mainString + ", " + context.getString(R.string.register_button_loyalty)
        val spannableString = SpannableString(newMessage)
        // For name "Ab" and surname "Cd", mainString is "Ab Cd" (5 chars), so the span covers
        // indices 0 to 5 and leaves ", " and the prompt unspanned.
        spannableString.setSpan(TermsClickableSpan(), 0, mainString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        nameSurnameText.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan on the name receive taps.
        nameSurnameText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * With null or empty text, the loyalty section keeps its layout visibility, no checkbox
     * listener is attached and loyaltyAccepted stays false.
     */
    private fun bindLoyaltyText(loyaltyText: String?) {
        if (!loyaltyText.isNullOrEmpty()) {
            (rootView?.findViewById<View>(R.id.loyaltyLayout) as ConstraintLayout).visibility = View.VISIBLE
            val loyaltyTextView = rootView?.findViewById<View>(R.id.loyaltyMoreInfoText) as TextView
            loyaltyTextView.text = loyaltyText

            (rootView?.findViewById<View>(R.id.loyaltyCheckBox) as CheckBox).setOnCheckedChangeListener { _, b ->
                setLoyaltyAccepted(b)
            }
        }
    }

    /**
     * Stores the buyer's number and shows it with any error and state cleared; edits to this field
     * are never read back.
     */
    private fun bindDocumentNumber(documentNumber: String?) {
        this.documentNumber = documentNumber

        documentNumberLayout = rootView?.findViewById<View>(R.id.documentNumberInputView) as EditLayout
        documentNumberLayout?.setText(documentNumber)
        documentNumberLayout?.clearError()
        documentNumberLayout?.clearState()
        documentNumberLayout?.setInputTextColor(ContextCompat.getColor(context, R.color.dark_grey))
    }

    private fun storePhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    /**
     * Turns two phrases in the terms view's existing text into links, then wires the privacy
     * checkbox.
     */
    private fun bindTermsText() {
        termsTextView = rootView?.findViewById<View>(R.id.termsTextView) as TextView

        // The three arrays are parallel: position 0 is the conditions entry and position 1 the
        // privacy policy, and the click position indexes all of them, so they must keep the same
        // length and order. The conditions phrase is matched in lowercase using the default
        // locale, while termsFiles keeps its casing and capitalizes the privacy policy.
        val uniquePart = arrayOf(
            "${context.getString(R.string.conditions).lowercase(Locale.getDefault())}",
            context.getString(R.string.privacy_policy))

        val uniquePartReplacement =
            arrayOf(context.getString(R.string.more_info_conditions), context.getString(R.string.more_info_from_back))

        val termsFiles = arrayOf(context.getString(R.string.conditions), StringUtils.capitalizeFirst(context.getString(R.string.privacy_policy)))

        termsTextView?.movementMethod = LinkMovementMethod.getInstance()

        // The callback receives the tapped phrase's position; tapping the privacy policy passes 1,
        // which opens termsFiles[1] with uniquePartReplacement[1].
        val spannableString = SpannableListBuilder(context).buildSpannableListStringClickable(
            termsTextView?.text.toString(),
            uniquePart,
            R.color.grey_link
        ) { position ->
            navigator.openWebInformationWithJavascript(
                context,
                termsFiles[position],
                uniquePartReplacement[position],
                null
            )
        }

        termsTextView?.setText(spannableString, TextView.BufferType.SPANNABLE)

        // Privacy box changes go through onPrivacyChecked, which also re-checks the accept button.
        privacyCheckBox = rootView?.findViewById<View>(R.id.privacyCheckBox) as CheckBox
        privacyCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrivacyChecked(isChecked)
        }
    }

    private fun bindDiscount(giveData: Boolean, promotionText: String?) {
        // The checkbox's checked state is not set here, so the field holds giveData until a box
        // change overwrites it through onDiscountChecked.
        discountAccepted = giveData

        discountCheckBox = rootView?.findViewById<View>(R.id.discountCheckBox) as CheckBox
        discountCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onDiscountChecked(isChecked)
        }

        // With null or empty promotion text, promotionTextView keeps the text from the layout.
        if (!promotionText.isNullOrEmpty()) {
            val discountText = rootView?.findViewById<View>(R.id.promotionTextView) as TextView
            discountText.text = promotionText
        }
    }

    private fun bindDocumentType(documentType: String) {
        // valueOf needs an exact constant name, so a type string outside TypeDocumentIdentity,
        // including one that differs only in case, throws IllegalArgumentException and stops
        // bindBuyer.
        this.documentType = DocumentIdentityUserModel.TypeDocumentIdentity.valueOf(documentType)

        documentTypeLayout = rootView?.findViewById<View>(R.id.documentTypeInputView) as EditLayout
        documentTypeLayout?.setText(this.documentType.name)
        documentTypeLayout?.clearState()
        documentTypeLayout?.setInputTextColor(ContextCompat.getColor(context, R.color.dark_grey))
    }

    /**
     * Builds the button row first, so acceptButton and cancelButton exist before their texts are
     * set and accept is disabled; the screen-view event is logged once for each dialog
     * constructed.
     */
    private fun initViews() {
        val buttonLayout = buildButtonRow(context)
        addButtons(buttonLayout)

        setTitleText(context.getString(R.string.register_loyalty_title))
        titleLabel.setTextColor(ContextCompat.getColor(context, R.color.red))

        getAcceptButton()?.text = context.getString(R.string.accept)
        cancelButton?.text = context.getString(R.string.cancel)

        disableAcceptButton()

        setClosable(false)

        analytics.logScreenView(
            "Registro Velora + Postcompra",
            "Veloraplus",
            "Registro Veloraplus")
    }

    /**
     * Follows the same pattern as bindDocumentNumber: it stores the value, shows it, clears the
     * state and sets grey text, and later edits do not update email.
     */
    private fun bindEmail(email: String?) {
        this.email = email
        emailLayout = rootView?.findViewById<View>(R.id.emailInputView) as EditLayout
        emailLayout?.setText(email)
        emailLayout?.clearState()
        emailLayout?.setInputTextColor(ContextCompat.getColor(context, R.color.dark_grey))
    }

    private fun bindPassword() {
        passwordLayout = rootView?.findViewById<View>(R.id.passwordInputView) as EditLayout
        passwordStrengthMeter = rootView?.findViewById<View>(R.id.passwordStrengthMeter) as PasswordStrengthMeter

        // Each change stores the text through setPassword and shows the strength meter only while
        // the text is non-empty.
        passwordLayout?.setTextChangedListener {
            setPassword(passwordText)

            if (passwordText.isNotEmpty()) {
                passwordStrengthMeter?.visibility = View.VISIBLE
            } else {
                passwordStrengthMeter?.visibility = View.GONE
            }
        }
        passwordLayout?.setFocusLostListener { refreshPasswordError() }
        passwordStrengthMeter?.setEditText(passwordLayout?.editText)
        passwordStrengthMeter?.setPasswordStrengthCalculator(PasswordScorer())
        // Six entries run from an unlabelled grey one up to very secure;
        // PasswordScorer.calculateStrength returns values from 1 to 5.
        passwordStrengthMeter?.setStrengthLevels(
            arrayOf(
                StrengthLevel("", android.R.color.darker_gray),
                StrengthLevel(context.getString(R.string.very_weak), R.color.weak),
                StrengthLevel(context.getString(R.string.weak), R.color.poor),
                StrengthLevel(context.getString(R.string.normal), R.color.normal),
                StrengthLevel(context.getString(R.string.secure), R.color.ok),
                StrengthLevel(context.getString(R.string.very_secure), R.color.excellent)
            )
        )
    }

    /**
     * Accept is enabled only when all three hold; a valid password and birthday with the privacy
     * box unchecked leave it disabled. The discount and loyalty choices are not checked.
     */
    private fun updateAcceptButtonState() {
        if (isPasswordValid && isBirthdayValid && privacyAccepted) {
            enableAcceptButton()
        } else {
            disableAcceptButton()
        }
    }

    /**
     * Cancel goes at index 0 and accept at index 1 of the list given to createButtonLayout; both
     * are also kept in fields so later steps can change their text and enabled state.
     */
    private fun buildButtonRow(context: Context): LinearLayout {
        val buttons: MutableList<Button> = ArrayList()
        val cancelButtonName = context.getString(R.string.cancel)
        val cancelButton = createCancelButton(context, cancelButtonName)
        this.cancelButton = cancelButton
        buttons.add(0, cancelButton)
        val acceptButtonName = context.getString(R.string.accept)
        val acceptButton = createAcceptButton(context, acceptButtonName)
        this.acceptButton = acceptButton
        buttons.add(1, acceptButton)
        return createButtonLayout(context, buttons)
    }

    private fun createCancelButton(context: Context, nameBtn: String): TransparentButton {
        val cancelButton = TransparentButton(context)
        cancelButton.setText(nameBtn)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ResourceDimens(context).getDimensionPixels(R.dimen.default_margin), 0, 0, 0)
        cancelButton.layoutParams = layoutParams
        // Clears the form and hides the dialog without calling the listener, so cancelling
        // delivers no model.
        cancelButton.setOnClickListener {
            rootView?.removeAllViews()

            analytics.logEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Cancelar Registro Velora +",
                    "Undefined",
                    "Button"))

            hide()
        }

        return cancelButton
    }

    /**
     * buildButtonRow sets this during construction, so it is non-null by the time initViews calls
     * it.
     */
    fun getAcceptButton(): RedButton? {
        return acceptButton
    }

    /**
     * The strength levels use this scorer's calculateStrength result. onPasswordReset does nothing.
     */
    class PasswordScorer : StrengthCalculator {


        override fun onPasswordReset(password: String) {}

        override fun isStrongEnough(level: Int): Boolean {
            // Only levels 4 and 5 return true, and calculateStrength returns those only when
            // PasswordRules.isStrong or isVeryStrong matches.
            return level > 3
        }

        /**
         * Rules are tried strongest first and the first match wins, so a password passing
         * isVeryStrong scores 5 even if it also passes weaker rules. All three weak checks score
         * 2, and anything matching no rule scores 1, so the result is always between 1 and 5,
         * never 0.
         */
        override fun calculateStrength(password: String): Int {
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

    }

    /**
     * Public, so callers can set the choice directly; inside the dialog it follows the loyalty
     * checkbox, which is wired only when loyalty text is present.
     */
    fun setLoyaltyAccepted(loyaltyAccepted: Boolean) {
        this.loyaltyAccepted = loyaltyAccepted
    }

    fun setListener(registerListener: RegisterListener?) {
        this.registerListener = registerListener
    }

    /**
     * On a valid password it hides the error and marks the field valid; otherwise it marks the
     * field invalid without a message. Either way it then re-checks accept.
     */
    fun setPassword(password: String) {
        this.password = password

        if (isPasswordValid) {
            passwordLayout?.hideError()
            passwordLayout?.markValid()
        } else {
            passwordLayout?.markInvalid()
        }

        updateAcceptButtonState()
    }

    /**
     * Receives the snapshot from buildLoyaltyUser once per accept click.
     */
    interface RegisterListener {

        fun onAccepted(userModel: LoyaltyUserModel)
    }

    /**
     * Spans the name and surname part of the register text; its onClick has no body.
     */
    class TermsClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }
}
