/*
 * Shows a non-cancelable dialog that collects a birth date, a gender and consent checkboxes during
 * registration, and hands the collected values to a BirthdayListener when Continue is pressed. The
 * init block builds the title, body and a disabled Continue button. bindUser must then be called
 * to inflate the form, wire the spinner, date input and checkboxes, and add the form as content.
 * Each input change updates private fields, notifies the listener and re-evaluates whether
 * Continue is enabled, which requires a valid birth date and a ticked policies checkbox. On
 * Continue the fields are packed into an UpdateRegisterClientModel and the dialog hides.
 */
package app.jalravik.register

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.Navigator
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import com.daltetra.alsa.modules.login.domain.models.UserModel
import app.format.StringUtils
import app.model.gender.GenderValue
import app.resources.ResourceDimens
import app.ui.list.ListItem
import shared.models.UpdateRegisterClientModel
import java.util.Locale

class BirthdayDialog(context: android.content.Context, private val birthdayValidation: InputBirthdayValidation, private val navigator: Navigator) :
    BaseDialog(context),
    SpinnerLayout.SelectionListener {

    /**
     * Callbacks to the owner of the dialog: input changes are reported as they happen, and
     * onContinue receives the finished model.
     */
    interface BirthdayListener {

        fun onBirthDateEdited()

        fun onContinue(updateRegisterClient: UpdateRegisterClientModel)

        fun onGenderChanged()

        fun onPoliticsToggled(boolean: Boolean)

        fun onPromotionsToggled(boolean: Boolean)
    }

    /**
     * Root of the inflated form, which stays null until bindUser runs, so every setup step that
     * uses container!! must run after inflation.
     */
    private var container: ViewGroup? = null

    private var user: UserModel? = null

    private var listener: BirthdayListener? = null

    private var genderSpinner: SpinnerLayout? = null
    private var birthdayInput: DatePickerInputView? = null

    private var continueButton: RedButton? = null

    /**
     * Last text read from the date input; it is null until the first change, so validation sees
     * null before then.
     */
    private var birthDate: String? = null

    /**
     * Consent flags fed by the checkboxes. politicsAccepted gates the Continue button but is not
     * put in the update model, while promotionsAccepted and marketingAccepted are.
     */
    private var promotionsAccepted: Boolean = false
    private var politicsAccepted: Boolean = false
    private var marketingAccepted: Boolean = false
    /**
     * Gender label sent in the update model; it stays at U until the spinner reports a selection.
     */
    private var gender: String = "U"

    init {
        setupViews()
    }

    /**
     * Written as a Context extension so getString resolves against the dialog context. It also
     * stores the new button in continueButton so the enable and disable methods can reach it
     * later.
     */
    private fun Context.createButtonsLayout(): LinearLayout {
        val buttons: ArrayList<Button> = arrayListOf()
        val continueLabel = getString(R.string.continuar)

        continueButton = createContinueButton(continueLabel)

        buttons.add(0, continueButton!!)

        return createButtonLayout(this, buttons)
    }

    private fun Context.createContinueButton(label: String): RedButton {
        return RedButton(this).apply {
            text = label
            // Only the left margin is set, to medium_large; the other three margins stay zero.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { layoutParam ->
                layoutParam.setMargins(ResourceDimens(context).getDimensionPixels(R.dimen.medium_large), 0, 0, 0)
            }
            setOnClickListener {
                onContinueClicked()
            }
        }
    }

    private fun onContinueClicked() {
        // If no listener is set, the safe call skips the whole call, so buildUpdateModel is not
        // evaluated, yet the dialog still hides.
        listener?.onContinue(buildUpdateModel())

        hide()
    }

    private fun clearBirthdayInput() {
        birthdayInput?.hideCheck()
    }

    private fun resetBirthdayInput() {
        birthdayInput?.showCheck()
    }

    /**
     * Pushes the current birthDate into the validation object and reads its verdict every time it
     * is asked, so the result always reflects the latest date.
     */
    private fun isBirthdayValid(): Boolean {
        return birthdayValidation.setInput(this.birthDate).isValid()
    }

    fun enableContinueButton() {
        continueButton?.isEnabled = true
    }

    fun disableContinueButton() {
        continueButton?.isEnabled = false
    }

    /**
     * Continue is enabled only when both conditions hold. For example, a valid date with the
     * policies box unticked still leaves it disabled.
     */
    private fun updateContinueButton() {
        if (!isBirthdayValid() || !politicsAccepted) {
            disableContinueButton()
        } else {
            enableContinueButton()
        }
    }

    /**
     * Called by the date input listener with the field text. It shows the check mark for a valid
     * date and hides it otherwise, then re-checks the button.
     */
    fun onBirthDateChanged(birthDate: String) {
        Log.d("APP_", "FECHA NACIMIENTO")
        listener?.onBirthDateEdited()

        this.birthDate = birthDate

        if (isBirthdayValid()) {
            resetBirthdayInput()
        } else {
            clearBirthdayInput()
        }

        updateContinueButton()
    }

    private fun onPromotionsChanged(isChecked: Boolean) {
        Log.d("APP_", "PROMOCIONES")
        this.promotionsAccepted = isChecked
        listener?.onPromotionsToggled(isChecked)
    }

    fun setMarketingAccepted(boolean: Boolean) {
        this@BirthdayDialog.marketingAccepted = boolean
    }

    /**
     * Unlike the promotions toggle, this one re-evaluates the Continue button because
     * politicsAccepted is part of its condition.
     */
    private fun onPoliticsChanged(isChecked: Boolean) {
        Log.d("APP_", "POLITICAS")
        this.politicsAccepted = isChecked
        listener?.onPoliticsToggled(isChecked)
        updateContinueButton()
    }

    fun setListener(listener: BirthdayListener) {
        this.listener = listener
    }

    /**
     * This call is what inflates and attaches the form; until it runs, the spinner, date input and
     * checkboxes are null and their safe calls do nothing.
     */
    fun bindUser(user: UserModel) {
        this.user = user
        bindGenderSpinner()
    }

    @SuppressLint("InflateParams")
    private fun bindGenderSpinner() {
        // Inflated with a null parent, so the attachToRoot flag has no effect and the root's
        // layout attributes are not applied; addContentView attaches the view afterwards.
        container =
            LayoutInflater.from(context).inflate(R.layout.view_register_social_birthday, null, true) as ViewGroup

        // Each setup step looks up views in container, and the content is added only after all
        // listeners are wired.
        setupGenderSpinner()
        setupBirthdayInput()
        setupTermsText()
        setupPoliticsCheckbox()

        addContentView(container!!)
    }

    private fun setupGenderSpinner() {
        genderSpinner = container!!.findViewById(R.id.gender_spinner)

        setupGenderLabel()
        setupGenderSpinnerItems()
        // The listener is registered after item 0 is preselected, so the preselection happens
        // before this dialog is listening and gender keeps its default.
        setupGenderSelection()
    }

    private fun setupGenderLabel() {
        genderSpinner?.setLabelText(context.getString(R.string.genero))
        genderSpinner?.setLabelTextColor(ContextCompat.getColor(context, R.color.black_3))
    }

    private fun setupGenderSpinnerItems() {
        genderSpinner?.setItems(context.resources.getStringArray(R.array.gender))
        genderSpinner?.setItemPositionSelected(0)
    }

    private fun setupGenderSelection() {
        genderSpinner?.setListener(this)
    }

    private fun setupBirthdayInput() {
        birthdayInput = container!!.findViewById(R.id.birthday_input)

        setupBirthdayInputHint()
        setupBirthdayInputListener()
    }

    private fun setupBirthdayInputHint() {
        birthdayInput?.setHint(context.getString(R.string.fecha_nacimiento))
    }

    private fun setupBirthdayInputListener() {
        birthdayInput?.setListener(object : DatePickerInputView.DatePickerListener {
            override fun onValueChanged() {
                // A null text falls back to an empty string, which then goes through the same
                // validation path.
                onBirthDateChanged(birthdayInput?.text?.toString() ?: "")
            }
        })
    }

    private fun setupPoliticsCheckbox() {
        container!!.findViewById<ConstraintLayout>(R.id.layoutpoliticas).visibility = View.VISIBLE
        container!!.findViewById<TextView>(R.id.rp_texto_promociones).text =
            context.getString(R.string.sujeta_a_cambios_y_ofertas_limitadas)
        // This checkbox only updates marketingAccepted; it neither notifies the listener nor
        // re-checks the Continue button.
        container!!.findViewById<CheckBox>(R.id.rp_checkbox_legales).setOnCheckedChangeListener { _, checked ->
            setMarketingAccepted(
                checked
            )
        }
    }

    private fun setupTermsText() {
        val topView: TextView = container!!.findViewById(R.id.rp_texto_terminos_servicios)
        // Link labels for the span builder. The first entry is replaced below with the lowercased
        // help label, and the second is the offers label.
        val links = arrayOf(
            "",
            context.getString(R.string.visor_ofertas)
        )
        // The position passed back by the span builder indexes both topLocal and topLocalLinks, so
        // the arrays must keep the same order: position 0 opens the help title with
        // terms_of_service, and position 1 opens the capitalised offers title with promotions.
        val topLocal = arrayOf(
            context.getString(R.string.Ayuda),
            StringUtils.capitalizeFirst(context.getString(R.string.visor_ofertas))
        )

        val topLocalLinks = arrayOf(
            context.getString(R.string.terms_of_service),
            context.getString(R.string.promotions)
        )

        links[0] = context.getString(R.string.Ayuda).lowercase(Locale.getDefault())

        // LinkMovementMethod is needed so that taps on the clickable spans are dispatched.
        topView.movementMethod = LinkMovementMethod.getInstance()

        // Builds the clickable text from the text the layout already placed in the TextView,
        // colouring the links with red_0.
        val spanText: SpannableString = SpannableListBuilder(context)
            .buildSpannableListStringClickable(
                topView.text.toString(), links,
                R.color.red_0
            ) { position ->

                navigator.openWebInformationWithJavascript(
                    context,
                    topLocal[position],
                    topLocalLinks[position],
                    null
                )
            }

        topView.setText(spanText, TextView.BufferType.SPANNABLE)

        // The reg_check_politicas checkbox drives onPoliticsChanged, and rp_checkbox_terminos
        // below drives onPromotionsChanged.
        container!!.findViewById<CheckBox>(R.id.reg_check_politicas).setOnCheckedChangeListener { _, checked ->
            onPoliticsChanged(
                checked
            )
        }

        container!!.findViewById<CheckBox>(R.id.rp_checkbox_terminos).setOnCheckedChangeListener { _, checked ->
            onPromotionsChanged(
                checked
            )
        }
    }

    private fun setupViews() {
        // The buttons layout is created first so that continueButton exists before its text is set
        // and it is disabled.
        addButtons(context.createButtonsLayout())
        setupCloseButton()
        setTitleText(context.getString(R.string.intrp_bienvenidoAlsa))
        setBodyText(context.getString(R.string.intrp_completa_perfil))
        continueButton?.text = context.getString(R.string.continuar)
        disableContinueButton()
        // Keeps the dialog from being cancelled; the Continue handler hides it explicitly.
        setCancelable(false)
    }

    override fun onItemSelected(itemSpinnerLayout: ListItem) {
        // The item id is converted with toInt and mapped to a gender label by GenderValue.
        onGenderSelected(GenderValue.toLabel(itemSpinnerLayout.id.toInt()))
    }

    /**
     * Clearing the selection leaves the last chosen gender in place.
     */
    override fun onSelectionCleared() {
        // Do nothing
    }

    private fun onGenderSelected(gender: String) {
        this.gender = gender
        listener?.onGenderChanged()
        Log.d("APP_", "GENERO")
        // Gender is not part of the Continue condition, so this only repeats the existing check.
        updateContinueButton()
    }

    /**
     * Arguments are positional and must match the constructor order. birthDate is still null here
     * if the date input never changed.
     */
    private fun buildUpdateModel(): UpdateRegisterClientModel {
        return UpdateRegisterClientModel(
            this.birthDate,
            this.gender,
            promotionsAccepted,
            marketingAccepted,
        )
    }
}
