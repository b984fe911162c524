package com.daltetra.alsa.modules.registry.presentation.registerclient

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.presentation.toolbar.AppToolbar3
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.format.StringUtils
import app.model.gender.GenderValue
import java.util.Locale
import javax.inject.Inject
import app.ui.list.ListItem
import viewbinding.UpdateRegisterClientBinding

class UpdateRegisterClientActivity : BaseActivity2(), AppToolbar3.ToolbarListener, SpinnerLayout.SelectionListener, UpdateRegisterClientView {

    @Inject
    lateinit var presenter: UpdateRegisterClientPresenter
    @Inject
    lateinit var toolbar: AppToolbar3
    @Inject
    lateinit var dialog: OneButtonDialog

    private lateinit var binding: UpdateRegisterClientBinding

    /**
     * Order matters. The binding must exist before initViews touches it, and the presenter is
     * attached last because attaching starts the user load, which writes into the bound
     * description view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout()
        initViews()
        presenter.updateModel(this)
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, so returning from the terms web view counts as
        // another view.
        trackScreen("Crear usuario Rutaclub", "Cliente registrado", "Crear usuario Rutaclub")
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    override fun setDescription(name: String) {
        val descriptionText = getString(R.string.plus_register_title_user, name)
        binding.textDescription.text = descriptionText
    }

    private fun setupSubmitButton() {
        binding.buttonConfirm.text = StringUtils.toTitleCase(getString(R.string.registry_confirm_button))
        binding.buttonConfirm.setOnClickListener {
            trackEvent("interaction", analytics.buildLinkInteractionBundle("Confirmar registro Rutaclub", "Undefined", "Button"))
            presenter.submitRegistration()
        }
    }

    private fun bindLayout() {
        binding = UpdateRegisterClientBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupBackButton() {
        binding.buttonBack.setOnClickListener { finish() }
    }

    private fun setupToolbarBase() {
        toolbar.setListener(this)
        toolbar.setTitle(getString(R.string.registry_toolbar))
        setupToolbar(toolbar)
    }

    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbarContainer.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun setupGenderSpinner() {
        binding.spinnerGender.setLabelText(getString(R.string.registry_gender_title))
        binding.spinnerGender.setLabelTextColor(ContextCompat.getColor(this, R.color.neutral_light))
        binding.spinnerGender.setItems(resources.getStringArray(R.array.genders))
        binding.spinnerGender.setItemPositionSelected(0)
        binding.spinnerGender.setListener(this)
    }

    private fun setupBirthdayInput() {
        binding.inputBirthdate.setHint(getString(R.string.registry_birthdate_title))
        binding.inputBirthdate.setListener {
            trackEvent("interaction", analytics.buildLinkInteractionBundle("Sexo", "Undefined", "Button"))
            // An empty field is passed as "" rather than null, so the presenter always validates a
            // string from this path.
            val userBirthdayFormatted: String = binding.inputBirthdate.getText() ?: ""
            presenter.setBirthDate(userBirthdayFormatted)
        }
    }

    private fun setupTermsCheckboxes() {
        val privacyTerms = arrayOf(getString(R.string.terms_privacy).lowercase(Locale.getDefault()), getString(R.string.terms_legal_notice))
        val urls = arrayOf(getString(R.string.terms_privacy_url), getString(R.string.terms_legal_notice_url))
        val texts = arrayOf(getString(R.string.terms_privacy), StringUtils.capitalizeFirst(getString(R.string.terms_legal_notice)))
        // Without a LinkMovementMethod, the clickable spans built below would not receive taps.
        binding.layoutTerms.textTerms.movementMethod = LinkMovementMethod.getInstance()
        // The base text comes from the layout's current text. The callback index picks from texts
        // and urls, so those arrays must stay in the same order as privacyTerms.
        val spannableString = SpannableListBuilder(this)
            .buildSpannableListStringClickable(binding.layoutTerms.textTerms.text.toString(), privacyTerms, R.color.accent_emerald) { clickedTermIndex: Int ->
                navigator.openWebView(
                    this, texts[clickedTermIndex], urls[clickedTermIndex],
                    null,
                )
            }
        binding.layoutTerms.textTerms.setText(spannableString, TextView.BufferType.SPANNABLE)
        binding.layoutTerms.checkPrivacy.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                trackEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar politica de privacidad", "Undefined", "Checkbox"))
            } else {
                trackEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar politica de privacidad", "Undefined", "Checkbox"))
            }
            // Only the privacy checkbox affects whether submit is enabled. The marketing and
            // promotions boxes just record consent.
            presenter.setTermsAccepted(isChecked)
        }
        binding.layoutTerms.checkMarketing.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            presenter.setMarketingConsent(isChecked)
        }
        binding.layoutTerms.layoutPromotions.visibility = View.VISIBLE
        binding.layoutTerms.textPromotions.text = getString(R.string.promotions_consent)
        binding.layoutTerms.checkPromotions.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            presenter.setPromotionsConsent(isChecked)
        }
    }

    private fun setupPrivacyLink() {
        binding.textMoreInfo.paintFlags = binding.textMoreInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textMoreInfo.setOnClickListener { navigator.openUrl(this, "https://www.rutaclub.example/club") }
    }

    /**
     * Accepting the dialog closes the screen. No other action is offered after a successful
     * update.
     */
    override fun showSuccessDialog() {
        dialog.setBodyText(getString(R.string.client_profile_update_success))
        dialog.acceptButton.setOnClickListener { finish() }
        dialog.show()
    }

    override fun onSelectionCleared() {}

    /**
     * The item id is converted to Int and used as a GenderValue ordinal, so ids must fit in Int
     * and match that enum's order.
     */
    override fun onItemSelected(itemSpinnerLayout: ListItem) {
        trackEvent("interaction", analytics.buildLinkInteractionBundle("Fecha de nacimiento", "Undefined", "Button"))
        val gender: String = GenderValue.toLabel(itemSpinnerLayout.getId().toInt())
        presenter.setGender(gender)
    }

    /**
     * Order matters. Submit is disabled before its listener is attached, so the button starts off
     * until the presenter enables it.
     */
    private fun initViews() {
        setupToolbarBase()
        setupGenderSpinner()
        setupBirthdayInput()
        setupTermsCheckboxes()
        setupPrivacyLink()
        disableSubmit()
        setupSubmitButton()
        setupBackButton()
    }

    override fun disableSubmit() {
        binding.buttonConfirm.isEnabled = false
    }

    override fun enableSubmit() {
        binding.buttonConfirm.isEnabled = true
    }

    override fun showBirthdayInvalid() {
        binding.inputBirthdate.showError()
    }

    override fun showBirthdayValid() {
        binding.inputBirthdate.showValid()
    }

    fun closeScreen() {
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UpdateRegisterClientActivity::class.java)
        }
    }
}
