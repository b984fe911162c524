/*
 * Runs a registration screen in one of two setups, chosen in onCreate from the launching intent.
 * If the intent carries a social user under "key_social_user", a reduced set of fields is wired
 * and the presenter prefills from that user. Otherwise the full form is wired, including a Google
 * One Tap button. Each field's listeners push values into the presenter, which answers through the
 * show…Valid/Invalid callbacks and enables or disables the create-account button. A One Tap
 * credential with an ID token is handed to the navigator and this instance finishes. The binding
 * must be inflated and the presenter given this activity before any setup runs.
 */
package com.daltetra.alsa.modules.registry.presentation.jalravik

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity
import app.presentation.toolbar.AppToolbar3
import app.ui.binding.SectionBinding
import app.format.StringUtils
import app.ui.list.ListItem
import tracking.TrackingEvent
import strength.StrengthLevel
import java.util.Locale

/**
 * Acts as the presenter's view and as the listener for the title spinner, whose selections set the
 * document type.
 */
class JalraVikRegisterActivity :
    BaseActivity2(), JalraVikRegisterView,
    SpinnerLayout.SelectionListener {
    companion object {
        /**
         * Starts the full e-mail form setup, because no social-user extra is attached.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, JalraVikRegisterActivity::class.java)
        }

        /**
         * The extra key must match the one read in onCreate, or the screen falls back to the full
         * form.
         */
        fun newIntentWithSocialUser(context: Context, socialUserModel: SocialUserModel): Intent {
            val intent = Intent(context, JalraVikRegisterActivity::class.java)
            intent.putExtra("key_social_user", socialUserModel)
            return intent
        }
    }

    /**
     * Both fields are assigned only in setupGoogleSignIn, which only initFormFlow calls.
     * startGoogleSignIn and onSignInCredentialReceived depend on them being set first.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    /**
     * Never assigned in this class; it must be set before showRegistrationSuccessView configures
     * and shows it.
     */
    lateinit var dialog: OneButtonDialog

    /**
     * Must be set before onCreate, which calls presenter.updateModel; providePresenter also
     * returns it.
     */
    lateinit var presenter: JalraVikRegisterPresenter

    lateinit var toolbar: AppToolbar3
    private lateinit var binding: SectionBinding
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The result code is ignored and only the returned data is passed on.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        onSignInCredentialReceived(result.data)
    }

    /**
     * Each of these getters reads the live widget text on every access, with no caching. Only
     * documentNumber is trimmed, so " X12 " is sent as "X12" while the other fields keep their
     * spaces.
     */
    private val phoneNumber: String
        get() = binding.footerBinding.phoneNumberField.text.toString()

    private val email: String
        get() = binding.footerBinding.emailField.text.toString()

    private val name: String
        get() = binding.footerBinding.nameField.text.toString()

    private val documentNumber: String
        get() = binding.footerBinding.documentNumberField.text.toString().trim()

    private val password: String
        get() = binding.footerBinding.passwordField.text.toString()

    private val secondSurname: String
        get() = binding.footerBinding.secondSurnameField.text.toString()

    private val firstSurname: String
        get() = binding.footerBinding.firstSurnameField.text.toString()

    /**
     * Wraps the pending intent from a successful beginSignIn into a request for signInLauncher.
     */
    private fun launchOneTapUi(result: BeginSignInResult) {
        try {
            // The interaction is tracked before the launch, so it is recorded even when the launch
            // then fails.
            trackEvent(
                "interaction", analytics.buildLinkInteractionBundle(
                    "Registro con Google ",
                    "Undefined", "Button"
                )
            )
            val intentSender = result.pendingIntent.intentSender
            signInLauncher.launch(
                IntentSenderRequest.Builder(intentSender).build()
            )
        } catch (e: IntentSender.SendIntentException) {
            // The failure is only logged; the user sees no message and stays on the form.
            Log.e(
                TrackingAppCompatActivity.TAG,
                "Couldn't start One Tap UI: ${e.localizedMessage}"
            )
        }
    }

    /**
     * Logs only when the exception has a message, so a beginSignIn failure with no message leaves
     * no trace.
     */
    private fun logFailure(e: Exception) {
        e.localizedMessage?.let { Log.d(TrackingAppCompatActivity.TAG, it) }
    }

    /**
     * Builds a SocialUserModel from the One Tap credential's ID token, id, given name and family
     * name.
     */
    private fun onSignInCredentialReceived(data: Intent?) {
        try {
            val credential = oneTapClient.getSignInCredentialFromIntent(data)
            val socialUserModel = SocialUserModel(
                credential.googleIdToken,
                credential.id,
                credential.givenName,
                credential.familyName
            )
            val idToken = socialUserModel.idToken
            // Only a credential with an ID token leads anywhere; with a null token the screen
            // stays as it is and nothing is shown.
            if (idToken != null) {
                navigator.navigateToRegisterWithSocialUser(this, socialUserModel)
                // Finishing here removes this form instance once the social-user registration has
                // been started.
                finish()
            }
        } catch (e: ApiException) {
            // Failed or cancelled sign-ins are only logged with their status code.
            Log.w(
                TrackingAppCompatActivity.TAG, "signInResult:failed " +
                        "code=" + e.statusCode
            )
        }
    }


    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * initComponents must run before the inner toolbar is attached to the included layout and set
     * as the support action bar.
     */
    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.includeBinding.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun setupBirthDateField() {
        binding.footerBinding.birthDateField.setHint(getString(R.string.register_jalravik_birthdate_placeholder_label))
        // The date is passed to the presenter before its validity is read back, so the tracked
        // OK/KO status reflects the new value.
        binding.footerBinding.birthDateField.setListener {
            presenter.onBirthdayChanged(binding.footerBinding.birthDateField.text)
            if (presenter.isBirthdayValid()) {
                trackFieldStatus("Fecha de nacimiento", "OK", "")
            } else {
                trackFieldStatus("Fecha de nacimiento", "KO", "")
            }
        }
    }

    /**
     * Each checkbox change goes to its own handler below, which updates the presenter and, for two
     * of the three, sends tracking.
     */
    private fun setupConsentCheckboxes() {
        binding.footerBinding.consentSection.privacyCheckbox.setOnCheckedChangeListener { _, checked ->
            privacyPolicy(checked)
        }

        binding.footerBinding.consentSection.commercialCheckbox.setOnCheckedChangeListener { _, checked ->
            onCommercialConsentChanged(checked)
        }

        binding.footerBinding.consentSection.marketingCheckbox.setOnCheckedChangeListener { _, checked ->
            onMarketingConsentChanged(checked)
        }
    }

    private fun initToolbar() {
        // Back finishes without calling setResult, unlike the success dialog's accept button.
        toolbar.setOnBackClickListener { finish() }
        toolbar.setTitle(getString(R.string.register_jalravik_header_title2))
        setupToolbar(toolbar)
    }

    /**
     * The presenter is asked to submit first, and the tracking label is chosen afterwards.
     */
    private fun setupCreateAccountButton() {
        binding.footerBinding.createAccountButton.setOnClickListener {
            presenter.submitRegistration()

            // The Google button is only shown in the e-mail form flow
            if (binding.footerBinding.googleSignInButton.visibility == View.VISIBLE) {
                trackFunnelStep(
                    TrackingEvent.SIGN_UP,
                    "Mail",
                    "02 - Inicio registro Rutaclub - click crear cuenta habilitado"
                )
            } else {
                trackFunnelStep(
                    TrackingEvent.SIGN_UP,
                    "Google",
                    "02 - Inicio registro Rutaclub - click crear cuenta Google habilitado"
                )
            }
        }
    }

    /**
     * setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
     * accounts already used with this app. The server client id sets which backend the returned ID
     * token is issued for.
     */
    private fun setupGoogleSignIn() {
        oneTapClient = Identity.getSignInClient(this)
        signInRequest =
            BeginSignInRequest.builder().setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            ).build()

        // Showing the button here is what the create-account tracking later relies on to tell the
        // two setups apart.
        binding.footerBinding.googleSignInButton.visibility = View.VISIBLE
        binding.footerBinding.googleSignInButton.setOnClickListener { view: View ->
            if (view.id == R.id.registerFormGoogleSignInButton) {
                startGoogleSignIn()
            }
        }
    }

    private fun setupDocumentField() {
        binding.footerBinding.documentNumberField.setUp()
        // Every keystroke sends the trimmed document number to the presenter.
        binding.footerBinding.documentNumberField.setTextChangedListener {
            presenter.onIdentityNumberChanged(documentNumber)
        }
        binding.footerBinding.documentNumberField.setFocusLostListener {
            // On focus loss the presenter revalidates first, so the tracked status reflects that
            // check.
            presenter.revalidateIdentityNumber()

            if (presenter.isDocumentValid()) {
                trackFieldStatus("Numero documento", "OK", "")
            } else {
                trackFieldStatus("Numero documento", "KO", "")
            }
        }
    }

    private fun setupSecondSurnameField() {
        // The result comes back through showPhoneValid/showPhoneInvalid, which mark this same
        // second-surname field.
        binding.footerBinding.secondSurnameField.setTextChangedListener {
            presenter.onPhoneChanged(secondSurname)
        }
    }

    private fun setupCountryField() {
        // Country "ES" is the preferred default. Only a user change sends the selected code to the
        // presenter, and this field is set up only in the full form.
        binding.footerBinding.countryField.setCountryPreference("ES")
        binding.footerBinding.countryField.setOnCountryChangeListener {
            presenter.onPhonePrefixChanged(binding.footerBinding.countryField.selectedCountryCode)
        }
    }

    /**
     * The three arrays are parallel: the builder reports the position of the tapped bolded text,
     * and that index picks the web view's title and target. Position 1 matches the conditions
     * text, opens with that text's first letter capitalised, and uses the second entry of
     * textsToNavigate. Keep the arrays the same length and order.
     */
    private fun setupTermsText() {
        // The first entry is lowercased with the default locale to match its appearance in the
        // terms sentence, while its title keeps the original case.
        val textsToBoldStart: Array<String?> =
            arrayOf(
                getString(2131953367).lowercase(Locale.getDefault()),
                getString(R.string.feedback_legal_text_conditions)
            )
        val textsToNavigate: Array<String> =
            arrayOf(getString(2131953591), getString(2131953590))
        val textsToTitle: Array<String?> = arrayOf(
            getString(2131953367),
            StringUtils.capitalizeFirst(getString(R.string.feedback_legal_text_conditions))
        )

        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.footerBinding.consentSection.termsText.movementMethod = LinkMovementMethod.getInstance()
        val spannableListBuilder = SpannableListBuilder(this)
        val text = spannableListBuilder.buildSpannableListStringClickable(
            binding.footerBinding.consentSection.termsText
                .text.toString(), textsToBoldStart, R.color.font_clickable
        ) { position: Int ->
            navigator.openWebView(
                this,
                textsToTitle[position],
                textsToNavigate[position],
                null
            )
        }

        // SPANNABLE keeps the click and colour spans applied to the stored text.
        binding.footerBinding.consentSection.termsText.setText(
            text,
            TextView.BufferType.SPANNABLE
        )
    }

    private fun setupPhoneNumberField() {
        binding.footerBinding.phoneNumberField.setTextChangedListener {
            // Each change of the phone text is forwarded to the presenter through setDialingCode.
            presenter.setDialingCode(
                phoneNumber
            )
        }
    }

    private fun setupTitleSpinner() {
        binding.footerBinding.titleSpinner.setLabelText(getString(R.string.register_jalravik_title_placeholder_label))
        binding.footerBinding.titleSpinner.setLabelTextColor(
            ContextCompat.getColor(this, R.color.disabled)
        )
        // The items come from the form_title array, and index 0 is selected before the listener is
        // attached.
        binding.footerBinding.titleSpinner.setItems(resources.getStringArray(R.array.form_title))
        binding.footerBinding.titleSpinner.setItemPositionSelected(0)
        binding.footerBinding.titleSpinner.setListener(this)
    }

    private fun setupFirstSurnameField() {
        // Besides the full form, this method also runs from showPrefilledSurnameInvalid in the
        // social setup, which is how the field becomes visible there. The same applies to the
        // email and name setups below.
        binding.footerBinding.firstSurnameField.setVisibility(View.VISIBLE)
        binding.footerBinding.firstSurnameField.setLabelText(getString(R.string.form_passenger_surname))
        binding.footerBinding.firstSurnameField.setTextChangedListener {
            presenter.onSurnameChanged(
                firstSurname
            )
        }
        binding.footerBinding.firstSurnameField.setFocusLostListener {
            if (presenter.isSurnameValid()) {
                trackFieldStatus("Primer apellido", "OK", "")
            } else {
                trackFieldStatus("Primer apellido", "KO", "")
            }
        }
    }

    private fun setupEmailField() {
        binding.footerBinding.emailField.setVisibility(View.VISIBLE)
        binding.footerBinding.emailField.setLabelText(getString(R.string.email))
        binding.footerBinding.emailField.setTextChangedListener { presenter.onEmailChanged(email) }
        binding.footerBinding.emailField.setFocusLostListener {
            if (presenter.isEmailValid()) {
                trackFieldStatus("Email", "OK", "")
            } else {
                trackFieldStatus("Email", "KO", "")
            }
        }
    }

    /**
     * Each change forwards the password and shows the strength meter only while the field holds at
     * least one character; clearing it hides the meter.
     */
    private fun setupPasswordField() {
        binding.footerBinding.passwordField.setVisibility(View.VISIBLE)
        binding.footerBinding.passwordField.setLabelText(getString(R.string.password))
        binding.footerBinding.passwordField.setTextChangedListener {
            presenter.onPasswordChanged(password)
            val isEmpty = (password.length > 0)

            if (isEmpty) {
                binding.footerBinding.passwordStrengthMeter.visibility = View.VISIBLE
            } else {
                binding.footerBinding.passwordStrengthMeter.visibility = View.GONE
            }
        }

        binding.footerBinding.passwordField.setFocusLostListener {
            // Validation on focus loss answers through showPasswordValid, showPasswordError or
            // showPasswordInvalid.
            presenter.validatePassword()
        }

        // The meter reads the field's EditText directly and scores it with
        // PasswordStrengthCalculator, which returns 1 to 5. Six levels are supplied here; the
        // first has an empty label and a gray colour.
        binding.footerBinding.passwordStrengthMeter.setEditText(binding.footerBinding.passwordField.editText)
        binding.footerBinding.passwordStrengthMeter.setPasswordStrengthCalculator(PasswordStrengthCalculator())
        binding.footerBinding.passwordStrengthMeter.setStrengthLevels(
            arrayOf(
                StrengthLevel("", android.R.color.darker_gray),
                StrengthLevel(
                    getString(R.string.terciary_label_adviceWeakPasswordDescription),
                    R.color.password_weak
                ),
                StrengthLevel(
                    getString(R.string.terciary_label_adviceMediumPasswordDescription),
                    R.color.password_medium
                ),
                StrengthLevel(
                    getString(R.string.terciary_label_adviceStrongPasswordDescription),
                    R.color.password_strong
                ),
                StrengthLevel(
                    getString(R.string.terciary_label_adviceVeryStrongPasswordDescription),
                    R.color.password_very_strong
                ),
                StrengthLevel(
                    getString(R.string.terciary_label_adviceAmazingPasswordDescription),
                    R.color.password_amazing
                )
            )
        )
    }

    private fun setupNameField() {
        binding.footerBinding.nameField.setVisibility(View.VISIBLE)
        binding.footerBinding.nameField.setLabelText(getString(R.string.form_passenger_name))
        binding.footerBinding.nameField.setTextChangedListener { presenter.onNameChanged(name) }
        binding.footerBinding.nameField.setFocusLostListener {
            if (presenter.isNameValid()) {
                trackFieldStatus("Nombre", "OK", "")
            } else {
                trackFieldStatus("Nombre", "KO", "")
            }
        }
    }

    /**
     * The request runs asynchronously. The listeners are bound to this activity, so they are
     * removed if it stops before the task completes.
     */
    private fun startGoogleSignIn() {
        val task = oneTapClient.beginSignIn(signInRequest)
        task
            .addOnSuccessListener(this) { result -> launchOneTapUi(result) }
            .addOnFailureListener(this) { e -> logFailure(e) }
    }

    /**
     * The social setup skips the Google button and the name, surname, email, password and country
     * fields. Prefilling runs last, and its showPrefilled…Invalid callbacks can set up and reveal
     * the name, surname and email fields.
     */
    private fun initSocialFlow() {
        initToolbar()
        // The button starts disabled until the presenter calls showFormValid.
        showFormInvalid()
        setupTitleSpinner()
        setupDocumentField()
        setupBirthDateField()
        setupTermsText()
        setupSecondSurnameField()
        setupPhoneNumberField()
        setupConsentCheckboxes()
        setupCreateAccountButton()
        presenter.prefillFromSocialUser()
    }

    private fun inflateBinding() {
        // Every setup method and view callback reads binding, so it must be inflated before
        // anything else.
        binding = SectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires every field, with the button disabled until the presenter reports the form valid.
     */
    private fun initFormFlow() {
        initToolbar()
        showFormInvalid()
        setupGoogleSignIn()
        setupNameField()
        setupFirstSurnameField()
        setupTitleSpinner()
        setupDocumentField()
        setupBirthDateField()
        setupEmailField()
        setupPasswordField()
        setupTermsText()
        setupSecondSurnameField()
        setupCountryField()
        setupPhoneNumberField()
        setupConsentCheckboxes()
        setupCreateAccountButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        // The presenter receives this view before any listener can call it.
        presenter.updateModel(this)

        // A missing extra gives null and selects the full form; a present one is stored in the
        // presenter before the social setup prefills from it.
        val socialUser =
            intent.extras?.getSerializable("key_social_user") as SocialUserModel?
        if (socialUser != null) {
            presenter.setSocialUser(socialUser)
            initSocialFlow()
        } else {
            initFormFlow()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from One Tap, and always reports the "Mail"
        // funnel step whichever setup is active.
        trackScreen("Inicio registro Rutaclub", "Rutaclub", "Registro Rutaclub")
        trackFunnelStep(
            TrackingEvent.SIGN_UP, "Mail",
            "01 - Inicio registro Rutaclub"
        )
    }

    /**
     * The show… callbacks below map presenter results onto field states. Only showFormValid and
     * showFormInvalid touch the create-account button.
     */
    override fun showDocumentInvalid() {
        binding.footerBinding.documentNumberField.showError()
    }

    override fun showDocumentValid() {
        binding.footerBinding.documentNumberField.clearError()
    }

    override fun showBirthdayValid() {
        binding.footerBinding.birthDateField.showValid()
    }

    override fun showBirthdayInvalid() {
        binding.footerBinding.birthDateField.showError()
    }

    override fun showEmailValid() {
        binding.footerBinding.emailField.clearError()
        binding.footerBinding.emailField.showValidIcon()
    }

    override fun showFormValid() {
        binding.footerBinding.createAccountButton.isEnabled = true
    }

    override fun showFormInvalid() {
        binding.footerBinding.createAccountButton.isEnabled = false
    }

    override fun showNameValid() {
        binding.footerBinding.nameField.clearError()
    }

    override fun showPasswordValid() {
        binding.footerBinding.passwordField.clearError()
        binding.footerBinding.passwordField.showValidIcon()
    }

    override fun showPasswordError() {
        // Uses the field's own resources to show the minimum-length message, which is more
        // specific than the generic showPasswordInvalid.
        binding.footerBinding.passwordField.showErrorMessage(binding.footerBinding.passwordField.resources.getString(R.string.password_min_length_error_message))
    }

    override fun showPasswordInvalid() {
        binding.footerBinding.passwordField.showError()
    }

    override fun showPhoneValid() {
        binding.footerBinding.secondSurnameField.clearError()
        binding.footerBinding.secondSurnameField.showValidIcon()
    }

    override fun showPhoneInvalid() {
        binding.footerBinding.secondSurnameField.showError()
    }

    override fun showEmailInvalid() {
        binding.footerBinding.emailField.showError()
    }


    override fun showNameInvalid() {
        binding.footerBinding.nameField.showError()
    }

    /**
     * The dialog body is formatted with the current email field text.
     */
    override fun showRegistrationSuccessView() {
        trackScreen(
            "Email enviado registro Rutaclub",
            "Rutaclub",
            "Registro Rutaclub"
        )

        trackFunnelStep(
            TrackingEvent.SIGN_UP, "Mail",
            "03 - Email enviado registro Rutaclub"
        )
        dialog.setBodyFormat(
            R.string.alsa_plus_register_view_confirm_message,
            binding.footerBinding.emailField.text.toString()
        )
        // Accepting returns RESULT_OK with "extra.FROM_REGISTER" set to true to whichever caller
        // started this screen for a result, then closes it.
        dialog.acceptButton.setOnClickListener {
            trackEvent(
                "interaction", analytics.buildLinkInteractionBundle(
                    "Aceptar email enviado registro Rutaclub",
                    "Undefined", "Button"
                ),
            )
            val returnIntent = Intent()
            returnIntent.putExtra("extra.FROM_REGISTER", true)
            this@JalraVikRegisterActivity.setResult(RESULT_OK, returnIntent)
            dialog.hide()
            finish()
        }
        dialog.show()
    }

    /**
     * Clearing the selection leaves the presenter's document type unchanged.
     */
    override fun onSelectionCleared() {
    }

    /**
     * Compares the selected title with three document-type labels; choosing the passport label
     * sets PASSPORT. A title matching none of them leaves the type as it was.
     */
    override fun onItemSelected(itemSpinnerLayout: ListItem) {
        if (itemSpinnerLayout.title == getText(R.string.form_title_sign_value_non_resident_number)
                .toString()
        ) {
            presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIE)
        } else if (itemSpinnerLayout.title == getText(R.string.form_title_sign_value_passport).toString()) {
            presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT)
        } else if (itemSpinnerLayout.title == getText(R.string.form_title_sign_value_identity_number)) {
            presenter.onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIF)
        }
    }

    /**
     * The codes are passed as a comma-separated list. For example, a list of "ES" and "PT"
     * becomes "ES,PT".
     */
    override fun showDiallingCodes(codeList: ArrayList<String>) {
        // Replaces the country picker's selectable list with only these codes.
        binding.footerBinding.countryField.setCustomMasterCountries(codeList.joinToString(","))
    }

    override fun showLoyaltyTerms(registerLoyalty: String) {
        // The loyalty block becomes visible only when the presenter supplies loyalty terms.
        binding.footerBinding.consentSection.loyaltyContainer.visibility = View.VISIBLE
        binding.footerBinding.consentSection.loyaltyText.text = registerLoyalty
    }

    override fun showPromotionText(promotionText: String) {
        binding.footerBinding.consentSection.promotionText.text = promotionText
    }

    /**
     * These three callbacks are used when a prefilled social value is invalid. The field is set up
     * and shown first, so its listeners are attached when the value appears.
     */
    override fun showPrefilledEmailInvalid(email: String) {
        setupEmailField()
        binding.footerBinding.emailField.setText(email)
    }

    override fun showPrefilledNameInvalid(name: String) {
        setupNameField()
        binding.footerBinding.nameField.setText(name)
    }

    override fun showPrefilledSurnameInvalid(surname: String) {
        setupFirstSurnameField()
        binding.footerBinding.firstSurnameField.setText(surname)
    }

    override fun showSurnameValid() {
        binding.footerBinding.firstSurnameField.clearError()
    }

    override fun showSurnameInvalid() {
        binding.footerBinding.firstSurnameField.showError()
    }

    /**
     * Every field-validation event is filed under the "Registro" form; all shown callers pass an
     * empty error string.
     */
    override fun trackFieldStatus(fieldName: String, fieldStatus: String, fieldError: String) {
        trackEvent(
            "form_validation",
            analytics.buildFormFieldBundle(
                "Registro",
                fieldName,
                fieldStatus,
                fieldError
            )
        )
    }

    fun privacyPolicy(isChecked: Boolean) {
        // The presenter is updated before tracking, with separate accept and reject events.
        presenter.onTermsChecked(isChecked)
        if (isChecked) {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Aceptar politica de privacidad",
                    "NO_SET",
                    "Checkbox"
                )
            )
        } else {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Rechazar politica de privacidad",
                    "NO_SET",
                    "Checkbox"
                )
            )
        }
    }

    fun onCommercialConsentChanged(isChecked: Boolean) {
        // Commercial consent goes to setPromotionsAccepted, with accept and reject events.
        presenter.setPromotionsAccepted(isChecked)
        if (isChecked) {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Aceptar comunicaciones comerciales Rutabus",
                    "Undefined",
                    "Checkbox"
                )
            )
        } else {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Rechazar comunicaciones comerciales Rutabus",
                    "Undefined",
                    "Checkbox"
                )
            )
        }
    }

    fun onMarketingConsentChanged(isChecked: Boolean) {
        // Marketing consent only updates the presenter through setDataAccepted and sends no
        // tracking.
        presenter.setDataAccepted(isChecked)
    }

}
