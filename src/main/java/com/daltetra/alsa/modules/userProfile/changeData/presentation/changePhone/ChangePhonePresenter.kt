/*
 * Holds the change-phone form state, validates the new number and decides when the request button
 * is enabled. Two jobs are built at construction. One loads the current user to show and compare
 * the existing phone. The other requests an OTP and routes its response either to OTP navigation
 * or to an error dialog. setNewPhone and setSelectedPrefix store their value and recompute both
 * the field error and the submit state, while setRecoveryType recomputes only the submit state.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone

import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import com.daltetra.alsa.modules.login.domain.models.UserModel
import injection.AppViewInjector
import javax.inject.Inject
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.login.usecase.CurrentUserCallable
import recovery.models.RecoveryResponse as RequestOtpResponse
import recovery.usecases.RecoveryCodeCallable.RecoveryType
import recovery.usecases.UpdateDataCallable

class ChangePhonePresenter @Inject constructor(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getUserUseCase: CurrentUserCallable,
    private val requestOtpUseCase: UpdateDataCallable,
    private val inputPhoneNumberValidation: InputPhoneNumberValidation
): BasePresenter<ChangePhoneView>(appViewInjector){

    private var user: UserModel? = null

    private lateinit var jobUserUseCase: JobExecution<UserModel>

    /**
     * Builds both jobs at construction, so the lateinit fields exist before onModelUpdated or
     * requestOtp execute them.
     */
    init {
        subscribeOtp()
        subscribeUser()
    }

    override fun onModelUpdated(){
        executeUserJob()
    }

    /**
     * The current number as loaded from the user, compared against the newly built number so that
     * an unchanged phone never counts as valid.
     */
    private var mobileNumber: String? = null
    private var newPhone: String? = null
    private var recoveryType: RecoveryType? = null
    private var defaultPrefix: String? = "34"
        private set
    /**
     * The prefix used to build and validate the new number; only this one, not defaultPrefix,
     * enters buildFullPhone.
     */
    private var selectedPrefix: String? = "34"

    private lateinit var jobRequestOtp: JobExecution<RequestOtpResponse>

    private fun subscribeOtp(){
        jobRequestOtp = JobExecution(requestOtpUseCase)
            .onSuccess { data -> handleOtpResponse(data) }
            .onError (JobError::class.java) { error -> showJobError(error) }
            .bind(eventJobExecution)
    }

    private fun subscribeUser(){
        jobUserUseCase = JobExecution(getUserUseCase)
            .onSuccess { data -> handleUser(data) }
            .bind(eventJobExecution)
    }

    fun setRecoveryType(type: RecoveryType?){
        recoveryType = type
        updateSubmitState()
    }

    fun requestOtp(){
        // Does nothing until a recovery type is chosen, and updateSubmitState also keeps the
        // submit button disabled in that case.
        recoveryType?.let {
            requestOtpUseCase.setType(it.toString())
            jobRequestOtp.execute(jobInvoker)
        }
    }

    fun submit(){
        if(isPhoneValid()){
            model.hideInputError()
        } else {
            model.showInvalidPhone()
        }
    }

    fun setDefaultPrefix(prefix: String){
        defaultPrefix = prefix
    }

    fun setNewPhone(phone: String){
        newPhone = phone
        updatePhoneError()
        updateSubmitState()
    }

    fun setSelectedPrefix(prefix: String){
        selectedPrefix = prefix
        updatePhoneError()
        updateSubmitState()
    }

    private fun hasRecoveryType(): Boolean{
        return recoveryType != null
    }

    private fun handleUser(userModel: UserModel){
        user = userModel
        // Both branches give the stored number, with null mapped to an empty string.
        mobileNumber = userModel.mobileNumber.takeIf { !it.isNullOrEmpty() } ?: userModel.mobileNumber.orEmpty()
        model.showPhone(mobileNumber.orEmpty())
        updateSubmitState()
    }

    private fun handleOtpResponse(response: RequestOtpResponse){
        // Navigation needs both a "200" code string and a chosen type. Otherwise a non-empty
        // message opens the dialog, and an empty one is ignored.
        if(response.code == "200" && recoveryType != null){
            // buildFullPhone returns null when the prefix or number is empty, and that case is
            // passed on as an empty phone.
            val phone = buildFullPhone() ?: ""
            val type = recoveryType?.type ?: RecoveryType.SMS.type
            val otpToken = response.recoveryToken.orEmpty()
            model.navigateToOtp(type, otpToken, phone)
        }else if (!response.message.isNullOrEmpty()) {
            model.showErrorDialog(response.message.orEmpty())
        }
    }

    private fun updatePhoneError() {
        if (isPhoneValid()) {
            model.hideInputError()
        } else {
            model.showInputError()
        }
    }

    private fun updateSubmitState() {
        if (isPhoneValid() && hasRecoveryType()) {
            model.enableSubmitButton()
        } else {
            model.disableSubmitButton()
        }
    }

    private fun buildFullPhone(): String? =
        buildPhone(selectedPrefix, newPhone)

    private fun buildPhone(prefix: String?, phone: String?): String? =
        if (!prefix.isNullOrEmpty() && !phone.isNullOrEmpty()) {
            "+$prefix-$phone"
        } else {
            null
        }

    /**
     * Example: with a stored "+34-600111222", selected prefix "34" and new number "600111222", the
     * built string is the same, so the number is rejected and submit stays off. Typing "600111223"
     * passes if the national validator accepts it.
     */
    private fun isPhoneValid(): Boolean {
        val phone = newPhone.orEmpty()
        if (phone.isEmpty()) {
            return false
        }

        // Only the 34 prefix runs the national number validator; any other prefix accepts any
        // non-empty text.
        if (selectedPrefix == "34") {
            if (!inputPhoneNumberValidation.setInput(phone).isValid()) {
                return false
            }
        }

        val fullPhone = buildFullPhone() ?: return false
        return fullPhone != mobileNumber
    }

    private fun executeUserJob() {
        jobUserUseCase.execute(jobInvoker)
    }

    private fun showJobError(error: JobError) {
        model.handleJobError(error)
    }

}
