package com.daltetra.alsa.modules.registry.presentation.registerclient

import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation
import com.daltetra.alsa.modules.login.domain.models.UserModel
import jobevents.JobError
import app.format.StringUtils
import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import shared.models.UpdateRegisterClientModel
import app.calls.UpdateRegisterClientCall
import app.state.BooleanState
import app.login.usecase.CurrentUserCallable

class UpdateRegisterClientPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val inputBirthdayValidation: InputBirthdayValidation,
    private val getUserUseCase: CurrentUserCallable,
    private val updateClientRegisterUseCase: UpdateRegisterClientCall
)
    : BasePresenter<UpdateRegisterClientView>(appViewInjector) {
    private lateinit var jobRegisterExecution: JobExecution<BooleanState>
    private lateinit var jobGetUser: JobExecution<UserModel>

    private var termsAccepted = false
    private var marketingConsent = false
    private var promotionsConsent = false
    private var birthDate: String? = null
    private var gender: String = "U"

    /**
     * Both jobs are created before loadUser because they are lateinit, and launching an
     * uninitialised job would throw.
     */
    override fun onModelUpdated() {
        initGetUserJob()
        initRegisterJob()
        loadUser()
    }

    private fun initRegisterJob() {
        jobRegisterExecution = JobExecution(updateClientRegisterUseCase).execution(eventJobExecution)
            .result { registerResponse: BooleanState? -> this.handleRegisterResponse(registerResponse) }
            .error(JobError::class.java) { jobError: JobError -> this.showJobError(jobError) }
    }

    private fun initGetUserJob() {
        jobGetUser = JobExecution(getUserUseCase).execution(eventJobExecution)
            .result { userModel: UserModel? -> this.handleUserModel(userModel) }
            .error(JobError::class.java) { jobError: JobError -> this.showJobError(jobError) }
    }

    /**
     * Only a non-null true result shows success. Null or false leaves the screen unchanged with no
     * message.
     */
    private fun handleRegisterResponse(registerResponse: BooleanState?) {
        if (registerResponse != null && registerResponse.getValue()) {
            model.showSuccessDialog()
        }
    }

    private fun handleUserModel(userModel: UserModel?) {
        // A missing or empty name still sets the description, with "" as the name argument.
        if (userModel == null || userModel.getName() == null || userModel.getName().length == 0) {
            model.setDescription("")
            return
        }

        val description: String = StringUtils.capitalizeFirst(userModel.getName())
        model.setDescription(description)
    }

    /**
     * Submit needs both a valid birthday and accepted terms. Gender and the consent flags never
     * gate it.
     */
    private fun updateSubmitState() {
        if (isBirthdayValid() && termsAccepted) {
            model.enableSubmit()
            return
        }
        model.disableSubmit()
    }

    private fun showJobError(jobError: JobError) {
        model.handleJobError(jobError)
    }

    private fun loadUser() {
        jobGetUser.launch(jobInvoker)
    }

    private fun isBirthdayValid(): Boolean {
        return inputBirthdayValidation.setInput(birthDate).isValid
    }

    fun setMarketingConsent(isChecked: Boolean) {
        marketingConsent = isChecked
    }

    fun setPromotionsConsent(isChecked: Boolean) {
        promotionsConsent = isChecked
    }

    fun setTermsAccepted(isChecked: Boolean) {
        termsAccepted = isChecked
        updateSubmitState()
    }

    fun submitRegistration() {

        // If no gender was chosen, the default "U" is sent. The model is set on the use case
        // before execute, so each submit sends the latest values.
        val updateModel = UpdateRegisterClientModel(birthDate, gender, marketingConsent, promotionsConsent)
        updateClientRegisterUseCase.setUpdateModel(updateModel)
        jobRegisterExecution.execute(jobInvoker)
    }

    /**
     * The field is validated on every change, and submit state is recomputed so it follows the
     * latest value.
     */
    fun setBirthDate(birthDate: String) {
        this.birthDate = birthDate
        if (isBirthdayValid()) {
            model.showBirthdayValid()
        } else {
            model.showBirthdayInvalid()
        }
        updateSubmitState()
    }

    fun setGender(gender: String) {
        this.gender = gender
        updateSubmitState()
    }
}
