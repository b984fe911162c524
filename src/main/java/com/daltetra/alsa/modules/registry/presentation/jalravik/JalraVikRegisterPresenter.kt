/*
 * Runs a registration form. Each on...Changed call stores the raw field value, checks it with the
 * matching injected validator, tells the view whether that field is valid, and then recomputes
 * whether the whole form can be submitted. onModelUpdated builds the three job executions and
 * starts the dialling-code and terms-text jobs, whose results are passed to the view.
 * submitRegistration packs the stored fields into a JalraVikUserModel, hands it to the register
 * call and starts the register job. onModelUpdated must therefore run first. A social user, if
 * set, skips password validation and adds a Google token.
 */
package com.daltetra.alsa.modules.registry.presentation.jalravik

import app.calls.GetAppInfoCall
import app.calls.GetRegisterNamesCall
import app.calls.RegisterUserCall
import app.state.BooleanState
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import shared.models.JalraVikUserModel
import shared.models.TermsTextModel

class JalraVikRegisterPresenter(appViewInjector: AppViewInjector,
                                private val jobInvoker: JobInvoker,
                                private val eventJobExecution: EventJobExecution,
                                private val inputNameValidation: InputNameValidation,
                                private val inputPassportValidation: InputPassportValidation,
                                private val inputNieValidation: InputNieValidation,
                                private val inputDocumentValidation: InputDocumentValidation,
                                private val inputBirthdayValidation: InputBirthdayValidation,
                                private val inputEmailValidation: InputEmailValidation,
                                private val inputPasswordValidation: InputPasswordValidation,
                                private val inputPhoneNumberValidation: InputPhoneNumberValidation,
                                private val jalraVikRegisterUseCase: RegisterUserCall,
                                private val diallingCodesUseCase: GetRegisterNamesCall,
                                private val promotionTextUseCase: GetAppInfoCall) : BasePresenter<JalraVikRegisterView>(appViewInjector) {

    /**
     * Defaults to "34", so phone checks start in full-validation mode. onPhonePrefixChanged
     * replaces it, and it is sent as "+<prefix>-<phone>".
     */
    private var phonePrefix: String = "34"

    /**
     * Kept apart from phonePrefix. It plays no part in validation and is only passed through to
     * the registered user model.
     */
    private var dialingCode: String? = null

    /**
     * The only checkbox that gates submission. promotionsAccepted and dataAccepted are only copied
     * into the register model.
     */
    private var termsAccepted: Boolean = false

    private var promotionsAccepted: Boolean = false

    private var dataAccepted: Boolean = false

    /**
     * When non-null, the password always counts as valid, the prefill reads from it and submission
     * adds a social token.
     */
    private var socialUser: SocialUserModel? = null

    /**
     * Assigned only in onModelUpdated. Executing or starting one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobJalraVikExecution: JobExecution<BooleanState>
    private lateinit var jobDiallingCodesExecution: JobExecution<ArrayList<String>>
    private lateinit var jobTermsTextExecution: JobExecution<TermsTextModel>

    private var name: String? = null

    private var surname: String? = null

    private var identityNumber: String? = null

    /**
     * NIF has no branch of its own in isDocumentValid, so it falls to the generic document
     * validator.
     */
    private var documentType: TypeDocumentIdentity = TypeDocumentIdentity.NIF

    private var birthDate: String? = null

    private var email: String? = null

    private var password: String? = null

    private var phone: String? = null

    private fun isPasswordValid(): Boolean {
        // Social sign-ups carry no password, so they pass. Otherwise the validator decides, and it
        // also receives null while nothing has been typed.
        return socialUser != null || inputPasswordValidation
            .setInput(password)
            .isValid
    }

    // Numbers with the Spanish prefix are fully validated; other prefixes only need a value
    private fun isPhoneValid(): Boolean {
        return if (phonePrefix == "34") {
            !phone.isNullOrEmpty() && inputPhoneNumberValidation
                .setInput(phone)
                .isValid
        } else {
            // Any non-empty value passes here. For example, prefix "44" with phone "1" counts as
            // valid.
            !phone.isNullOrEmpty()
        }
    }

    private fun createRegisterJob() {
        // A result whose value is false triggers no view call at all. Only JobError failures are
        // forwarded to the view.
        jobJalraVikExecution = JobExecution<BooleanState>(jalraVikRegisterUseCase)
            .withEventExecution(eventJobExecution)
            .result { registerResponse -> showRegistrationSuccess(registerResponse) }
            .error(JobError::class.java) { jobError -> showError(jobError) }
    }

    private fun createDiallingCodesJob() {
        // No error handler is registered, so a failure of this job leaves the view without a code
        // list.
        jobDiallingCodesExecution = JobExecution<ArrayList<String>>(diallingCodesUseCase)
            .withEventExecution(eventJobExecution)
            .result { codeList -> showDiallingCodes(codeList) }
    }

    private fun createTermsTextJob() {
        jobTermsTextExecution = JobExecution<TermsTextModel>(promotionTextUseCase)
            .withEventExecution(eventJobExecution)
            .result { termsTextModel -> showTermsText(termsTextModel) }
    }

    private fun showError(jobError: JobError) {
        model.showError(jobError)
    }

    private fun showRegistrationSuccess(registerResponse: BooleanState) {
        if (registerResponse.value) {
            model.showRegistrationSuccessView()
        }
    }

    private fun showDiallingCodes(codeList: ArrayList<String>) {
        model.showDiallingCodes(codeList)
    }

    private fun showTermsText(termsTextModel: TermsTextModel) {
        // Each text is shown only when non-empty. The ?: "" only satisfies the nullable type after
        // that check.
        if (!termsTextModel.promoText.isNullOrEmpty()) {
            model.showPromotionText(termsTextModel.promoText ?: "")
        }

        if (!termsTextModel.registerLoyalty.isNullOrEmpty()) {
            model.showLoyaltyTerms(termsTextModel.registerLoyalty ?: "")
        }
    }

    private fun updateSubmitState() {
        // Re-runs every validator on the stored values, and && stops at the first failing check.
        // Because the validators are shared and set per call, each check sets its own input before
        // reading isValid.
        if (isNameValid() && isSurnameValid() && isDocumentValid() && isBirthdayValid() && isEmailValid() && isPasswordValid() && isPhoneValid() && termsAccepted) {
            model.showFormValid()
        } else {
            model.showFormInvalid()
        }
    }

    private fun updatePhoneState() {
        // Shared by phone and prefix changes because phone validity depends on both values.
        if (isPhoneValid()) {
            model.showPhoneValid()
        } else {
            model.showPhoneInvalid()
        }

        updateSubmitState()
    }

    private fun executeDiallingCodesJob() {
        jobDiallingCodesExecution.execute(jobInvoker)
    }

    private fun executeTermsTextJob() {
        jobTermsTextExecution.execute(jobInvoker)
    }

    fun isBirthdayValid(): Boolean {
        return inputBirthdayValidation
            .setInput(birthDate)
            .isValid
    }

    fun isEmailValid(): Boolean {
        return inputEmailValidation
            .setInput(email)
            .isValid
    }

    fun isNameValid(): Boolean {
        return inputNameValidation
            .setInput(name)
            .isValid
    }

    fun isDocumentValid(): Boolean {
        // A number never entered counts as invalid. An empty string still goes to the validator.
        val documentValue = identityNumber
            ?: return false

        // For example, NIE uses the NIE validator, while NIF and any other type use the generic
        // document validator.
        return when (documentType) {
            TypeDocumentIdentity.PASSPORT -> inputPassportValidation.setInput(documentValue).isValid
            TypeDocumentIdentity.NIE -> inputNieValidation.setInput(documentValue).isValid
            else -> inputDocumentValidation.setInput(documentValue).isValid
        }
    }

    fun isSurnameValid(): Boolean {
        // Surnames are checked with the same validator as names.
        return inputNameValidation
            .setInput(surname)
            .isValid
    }

    fun onBirthdayChanged(birthDate: String) {
        this.birthDate = birthDate

        if (isBirthdayValid()) {
            model.showBirthdayValid()
        } else {
            model.showBirthdayInvalid()
        }

        updateSubmitState()
    }

    /**
     * Only stores the code. It does not trigger any validation or a submit-state update.
     */
    fun setDialingCode(code: String) {
        dialingCode = code
    }

    fun onEmailChanged(email: String) {
        this.email = email

        if (isEmailValid()) {
            model.showEmailValid()
        } else {
            model.showEmailInvalid()
        }

        updateSubmitState()
    }

    fun onIdentityNumberChanged(numIdentityValue: String) {
        identityNumber = numIdentityValue

        if (isDocumentValid()) {
            model.showDocumentValid()
        } else {
            model.showDocumentInvalid()
        }

        updateSubmitState()
    }

    fun onNameChanged(name: String) {
        this.name = name

        if (isNameValid()) {
            model.showNameValid()
        } else {
            model.showNameInvalid()
        }

        updateSubmitState()
    }

    fun onPasswordChanged(password: String) {
        this.password = password

        if (isPasswordValid()) {
            model.showPasswordValid()
        } else {
            model.showPasswordInvalid()
        }

        updateSubmitState()
    }

    fun onPhoneChanged(phone: String) {
        this.phone = phone

        updatePhoneState()
    }

    fun onPhonePrefixChanged(prefixPhone: String) {
        this.phonePrefix = prefixPhone

        updatePhoneState()
    }

    /**
     * Only stores the user. prefillFromSocialUser must be called afterwards to copy the user's
     * fields into the form.
     */
    fun setSocialUser(model: SocialUserModel?) {
        socialUser = model
    }

    fun onSurnameChanged(surname: String) {
        this.surname = surname

        if (isSurnameValid()) {
            model.showSurnameValid()
        } else {
            model.showSurnameInvalid()
        }

        updateSubmitState()
    }

    fun onDocumentTypeChanged(typeDocumentIdentity: TypeDocumentIdentity) {
        // The stored number is checked again under the new type's validator before the submit
        // state is recomputed.
        documentType = typeDocumentIdentity
        revalidateIdentityNumber()
        updateSubmitState()
    }

    /**
     * The register job is only built here. The other two jobs are each built immediately before
     * they are executed.
     */
    override fun onModelUpdated() {
        createRegisterJob()
        createDiallingCodesJob()
        executeDiallingCodesJob()
        createTermsTextJob()
        executeTermsTextJob()
    }

    /**
     * Stored for submission only; it does not affect whether the form can be submitted.
     */
    fun setPromotionsAccepted(isChecked: Boolean) {
        promotionsAccepted = isChecked
    }

    fun setDataAccepted(isChecked: Boolean) {
        dataAccepted = isChecked
    }

    fun onTermsChecked(isChecked: Boolean) {
        termsAccepted = isChecked
        updateSubmitState()
    }

    fun revalidateIdentityNumber() {
        // Skips null or empty numbers, so an untouched field is not flagged invalid when the
        // document type changes.
        if (identityNumber != null && identityNumber!!.isNotEmpty()) {
            if (isDocumentValid()) {
                model.showDocumentValid()
            } else {
                model.showDocumentInvalid()
            }
        }
    }

    fun prefillFromSocialUser() {
        // Valid values go through onNameChanged, so they are stored and the submit state updates.
        // Invalid ones are only shown to the view and leave the field unset. With no social user,
        // the validator receives null.
        if (inputNameValidation.setInput(socialUser?.name).isValid) {
            onNameChanged(socialUser?.name ?: "")
        } else {
            model.showPrefilledNameInvalid(socialUser?.name ?: "")
        }

        if (inputNameValidation.setInput(socialUser?.surname).isValid) {
            onSurnameChanged(socialUser?.surname ?: "")
        } else {
            model.showPrefilledSurnameInvalid(socialUser?.surname ?: "")
        }

        if (inputEmailValidation.setInput(socialUser?.email).isValid) {
            onEmailChanged(socialUser?.email ?: "")
        } else {
            model.showPrefilledEmailInvalid(socialUser?.email ?: "")
        }
    }

    fun submitRegistration() {
        // Does not re-check validity itself; it relies on the view gating submission. For example,
        // prefix "34" and phone "600111222" give "+34-600111222".
        val register = JalraVikUserModel(
            name,
            surname,
            identityNumber,
            birthDate,
            email,
            password,
            "+$phonePrefix-$phone",
            dialingCode,
            promotionsAccepted,
            dataAccepted,
            null,
            null)

        // Social sign-ups register through Google with the user's id token
        if (socialUser != null) {
            register.socialNetwork = "GOOGLE"
            register.socialToken = socialUser?.idToken
        }
        // The user must be set on the register call before the job starts, so the job runs with
        // this form's data.
        jalraVikRegisterUseCase.setUser(register)
        jobJalraVikExecution.start(jobInvoker)
    }

    fun validatePassword() {
        // Unlike onPasswordChanged, a failure here calls showPasswordError. Both outcomes also
        // report tracking, as "OK" or "KO" with empty error text.
        if (isPasswordValid()) {
            model.showPasswordValid()
            model.trackFieldStatus("Contrasena", "OK", "")
        }
        else {
            model.showPasswordError()
            model.trackFieldStatus("Contrasena", "KO", "")
        }
    }
}
