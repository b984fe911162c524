/*
 * Holds the edit form's state and rules. The activity feeds it each field as it changes; the
 * presenter validates that field, sets the view's valid or error mark, and rechecks the whole form
 * to enable or disable saving. setPassenger seeds the document type and shows the stored
 * passenger. savePassenger builds a new person from the latest field values and runs the insert
 * task as a job, which closes the view on success or shows a JobError. The job is built in
 * onModelUpdated, so savePassenger relies on that having run first.
 */
package com.daltetra.alsa.modules.obreNix.presentation.editPassenger

import app.common.id.PersonFactory
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import app.passengers.InsertFrecuencyPassengerTask
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import jobevents.JobError
import java.util.Date

class EditFrequentPassengerPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val inputNameValidation: InputNameValidation,
    private val inputPassportValidation: InputPassportValidation,
    private val inputDocumentValidation: InputDocumentValidation,
    private val inputNieValidation: InputNieValidation,
    private val persistFrecuencyPassengerUseCase: InsertFrecuencyPassengerTask
) : BasePresenter<EditFrequentPassengerView>(appViewInjector) {

    /**
     * These stay null until their first change callback. A null documentNumber always counts as
     * invalid, so saving stays disabled until the document field reports.
     */
    private var name: String? = null
    private var surname: String? = null
    private var documentNumber: String? = null
    private var documentType: TypeDocumentIdentity = TypeDocumentIdentity.NIF
    private var passenger: PassengerModel? = null
    private lateinit var jobPersistPassengerUseCase: JobExecution<FrecuencyPassengerAggregate>

    override fun onModelUpdated() {
        initJobs()
    }

    /**
     * Success closes the screen, and a JobError is passed to the view's showError.
     */
    private fun initJobs() {
        jobPersistPassengerUseCase =
            JobExecution(persistFrecuencyPassengerUseCase)
                .onSuccess { closeView() }
                .onError(JobError::class.java) { showError(it) }
                .events(eventJobExecution)

    }

    fun setPassenger(passengerModel: PassengerModel) {
        passenger = passengerModel
        documentType = passengerModel.documentIdentityUserModel.typeDocumentIdentity
        model.showPassenger(passengerModel)
    }

    fun savePassenger() {

        // The person is rebuilt from the current field values, the stored passenger's uniqueKey
        // value (null if there is none) and the current time. The document type is passed as its
        // ordinal.
        val uniqueKey = passenger?.personModel?.uniqueKey
        val personModel =
            PersonFactory.createPerson(
                uniqueKey?.value, name, surname, documentType.ordinal, documentNumber, Date()
            )
        passenger?.personModel = personModel
        persistFrecuencyPassengerUseCase.setPassenger(passenger)
        jobPersistPassengerUseCase.execute(jobInvoker)
    }


    fun onDocumentChanged(docIdentity: String) {
        documentNumber = docIdentity
        if (isDocumentValid()) {
            model.showDocumentValid()
        } else {
            model.showDocumentError()
        }
        updateSaveButton()
    }

    fun onNameChanged(inputName: String) {
        this.name = inputName
        if (isNameValid()) {
            model.showNameValid()
        } else {
            model.showNameError()
        }
        updateSaveButton()
    }

    fun onSurnameChanged(inputSurname: String) {
        this.surname = inputSurname
        if (isSurnameValid()) {
            model.showSurnameValid()
        } else {
            model.showSurnameError()
        }
        updateSaveButton()
    }

    /**
     * Only the save button is refreshed. The document field's valid or error mark is not
     * recomputed until the document text next changes, although isFormValid already checks the
     * number against the new type.
     */
    fun onDocumentTypeChanged(typeDocumentIdentity: TypeDocumentIdentity) {
        this.documentType = typeDocumentIdentity
        updateSaveButton()
    }

    private fun closeView() {
        model.closeView()
    }

    private fun updateSaveButton() {
        if (isFormValid()) {
            model.enableSaveButton()
        } else {
            model.disableSaveButton()
        }
    }

    private fun showError(jobError: JobError) {
        model.showError(jobError)
    }

    /**
     * Example: with PASSPORT the passport validator decides, with NIE the NIE validator decides,
     * and NIF or any other type falls to inputDocumentValidation.
     */
    private fun isDocumentValid(): Boolean = when {
        documentNumber == null -> false
        documentType == TypeDocumentIdentity.PASSPORT -> inputPassportValidation.setInput(
            documentNumber!!
        ).isValid()

        documentType
                == TypeDocumentIdentity.NIE -> inputNieValidation.setInput(documentNumber!!).isValid()

        else -> inputDocumentValidation.setInput(documentNumber!!).isValid()
    }

    /**
     * Name and surname share one validator, whose input is set just before isValid is read.
     */
    private fun isNameValid(): Boolean {
        return inputNameValidation.setInput(name).isValid()
    }

    private fun isSurnameValid(): Boolean {
        return inputNameValidation.setInput(surname).isValid()
    }

    private fun isFormValid(): Boolean {
        return isNameValid() && isSurnameValid() && isDocumentValid()
    }

}
