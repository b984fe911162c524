/*
 * Drives a quick-buy form by keeping one BookingModel in memory and telling the view which widgets
 * to show after every change. The booking is filled from the current user or from a bookmarked
 * booking, then updated by view setters and station results. onModelUpdated must run first: it
 * builds every JobExecution field, then starts the user and dialling-code loads. The user result,
 * or its error, triggers the bookmark load, which either copies a bookmarked booking or applies
 * defaults. Each setter writes into booking, runs its own check and ends in updateSubmitState;
 * saveQuickJourney and removeQuickJourney run the save and clear jobs.
 */
package com.daltetra.alsa.modules.quickBuy.presentation

import android.app.Activity
import android.content.Intent
import app.result2.ActivityResult
import app.booking.BookingsLoadTask
import app.booking.ClearBookingCall
import app.booking.SaveBookingCall
import app.calls.GetRegisterNamesCall
import app.common.id.PassengerFactory
import app.common.id.TypePassengerFactory
import injection.AppViewInjector
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.login.usecase.CurrentUserCallable

import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel

import kotlin.text.substringAfter

/**
 * Each validator is called as setInput(value).isValid(), and one instance serves several fields;
 * for example, nameValidation checks the passenger and buyer names and both surnames.
 */
class QuickBuyPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val nameValidation: InputNameValidation,
    private val emailValidation: InputEmailValidation,
    private val phoneNumberValidation: InputPhoneNumberValidation,
    private val passportValidation: InputPassportValidation,
    private val documentValidation: InputDocumentValidation,
    private val nieValidation: InputNieValidation,
    private var getUserUseCase: CurrentUserCallable,
    private var persistQuickJourneyUseCase: SaveBookingCall,
    private var removeQuickJourneyUseCase: ClearBookingCall,
    private var getApiQuickJourneyUseCase: BookingsLoadTask,
    private val diallingCodesUseCase: GetRegisterNamesCall

) : BasePresenter<QuickBuyView>(appViewInjector) {

    /**
     * The single booking edited by the whole presenter starts as an outbound journey with key 1.
     * fillFromUser and applyBookmark replace its passengers and payment info, not the object
     * itself.
     */
    private var booking = BookingModel(IntegerUniqueKey(1), TypeJourney.OUTBOUND_JOURNEY)
    /**
     * All five job fields are assigned only in the subscribe methods called from onModelUpdated.
     * Calling fetchUser, saveQuickJourney or removeQuickJourney earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var quickJourneyJob: JobExecution<Unit>
    private lateinit var userJob: JobExecution<UserModel>
    private lateinit var removeQuickJourneyJob: JobExecution<Unit>
    private lateinit var getApiQuickJourneyJob: JobExecution<ArrayList<BookingModel>>
    private lateinit var diallingCodesJob: JobExecution<ArrayList<String>>
    /**
     * Holds the number as last typed, apart from the buyer's composed phone, so setCountryCode can
     * rebuild "+prefix-number" when only the prefix changes.
     */
    private var phoneNumber: String? = null
    /**
     * The dialling prefix is stored without the plus sign; the default "34" selects the strict
     * branch of isPhoneValid.
     */
    private var countryCode: String = "34"


    /**
     * Scans the loaded bookings in order and copies the first BOOKMARKED one, but each
     * non-bookmarked entry seen before it applies the defaults again. For [other, other,
     * BOOKMARKED], defaults run twice and then the bookmark is applied. A null or empty list
     * applies the defaults once; a list with no bookmarked entry applies them once per entry.
     */
    private fun handleBookmarks(bookingModels: java.util.ArrayList<BookingModel>?) {
        when {
            bookingModels != null && bookingModels.isNotEmpty() -> {
                loop@ for (bookingModel in bookingModels) {
                    when (bookingModel.bookmarkType) {
                        BookingModel.BookmarkType.BOOKMARKED -> {
                            applyBookmark(bookingModel)
                            break@loop
                        }
                        else -> {
                            applyDefaultBookmark()
                        }
                    }
                }
            }
            else -> {
                applyDefaultBookmark()
            }
        }
    }

    /**
     * Builds a one-passenger booking from the user, using the same name, surname and document for
     * the passenger and the buyer. A missing passenger type becomes "1", and toInt throws on a
     * non-numeric type.
     */
    private fun fillFromUser(userModel: UserModel?) {
        if (userModel != null) {
            val typePassengerModel =
                TypePassengerModel(0, (userModel.passergerType ?: "1").toInt(), false, "", 0, 0, true)
            val passengers = java.util.ArrayList<PassengerModel>()
            val personModel = PersonModel(
                1,
                userModel.name,
                userModel.surname,
                userModel.documentIdentityUserModel,
                DateModel().date
            )

            passengers.add(
                PassengerModel(
                    PassengerFactory.newPositiveId(),
                    typePassengerModel,
                    personModel
                )
            )

            val buyer = BuyerModel(
                userModel.name, userModel.surname,
                userModel.documentIdentityUserModel.typeDocumentIdentity.name,
                userModel.documentIdentityUserModel.value, userModel.email,
                userModel.mobileNumber
            )
            booking.passengersBooking = PassengerBookingModel(passengers)
            booking.paymentInfo = PaymentModel(buyer, false)
            model.showPassengerAndContact(personModel, buyer)
        }
        // Runs whether or not a user arrived, so a bookmarked booking loaded next can overwrite
        // the passengers and buyer filled above.
        getApiQuickJourneyJob.execute(jobInvoker)
    }

    private fun showRouteNames() {
        this.model.showRoute(booking.originCityName, booking.destinationCityName)
    }

    private fun onQuickJourneyRemoved() {
        this.model.clearFields()
    }

    private fun executeApiQuickJourney() {
        getApiQuickJourneyJob.execute(jobInvoker)
    }

    /**
     * Copies stations, passenger type, passengers and buyer from a bookmarked booking. A missing
     * station leaves the current one unchanged and takes the other view branch. The departure name
     * goes to showDestination and the arrival name to showOrigin, the same pairing used by
     * showDepartFrom and showArriveTo.
     */
    private fun applyBookmark(bookingModel: BookingModel) {
        val stationOrigin = bookingModel.departFrom
        if (stationOrigin != null) {
            booking.departFrom = stationOrigin
            this.model.showDestination(stationOrigin.name)
        } else {
            model.showDatePicker()
        }
        val stationDestination = bookingModel.arriveTo
        if (stationDestination != null) {
            booking.arriveTo = stationDestination
            this.model.showOrigin(stationDestination.name)
            model.hideContact()
        } else {
            model.showBookingSuccess()
            model.showPayment()
        }
        this.setPassengerType(bookingModel.mainPassengerType)
        when (bookingModel.bookingType) {
            TypeJourney.OUTBOUND_JOURNEY -> model.showSeatMap()
            TypeJourney.OUTBOUND_RETURN_JOURNEY -> model.showPassengerForm()
            else -> {}
        }
        // Fresh PassengerBookingModel and PaymentModel objects wrap the bookmark's passenger list
        // and buyer, with the payment flag set to false; the bookmark's own holder objects are not
        // assigned.
        booking.passengersBooking = PassengerBookingModel(bookingModel.passengersBooking.passengerModels)
        booking.paymentInfo = PaymentModel(bookingModel.paymentInfo.buyerModel,false)
        this.model.showPassengerAndContact(booking.passengersBooking.getMainPassenger().personModel,
            booking.paymentInfo.buyerModel)
        // Runs last so the submit state reflects the stations and people just copied.
        updateSubmitState()
    }

    private fun showArriveTo() {
        this.model.showOrigin(booking.arriveTo?.name ?: "")
    }

    private fun showPersistError(error: JobError) {
        this.model.showError(error)
    }

    private fun showDepartFrom() {
        this.model.showDestination(booking.departFrom?.name ?: "")
    }

    private fun showRemoveError(error: JobError) {
        this.model.showError(error)
    }

    /**
     * Re-evaluates the whole form through isFormValid after every change: a valid form calls
     * showJourneyList, and any failing check calls showSummary.
     */
    private fun updateSubmitState() {
        if (isFormValid()) {
            model.showJourneyList()
        } else {
            model.showSummary()
        }
    }

    /**
     * Throws NullPointerException if the intent has no extras bundle. A value of another type
     * under this key fails the cast with ClassCastException, while an absent key gives null.
     */
    private fun getDestinationStation(data: Intent) =
        data.extras!!["key_destination_booking_selected"] as StationModel?

    private fun validateDocument() {
        // Does nothing until the buyer has a non-empty document type, so setting only a number
        // changes nothing in the view. Once a type exists, either buyer document setter re-runs
        // the check.
        if (booking.paymentInfo.buyerModel?.documentType != null && !booking.paymentInfo.buyerModel?.documentType.isNullOrEmpty()) {
            if (isDocumentValid()) {
                model.showDiscount()
            } else {
                model.hideBuyerForm()
            }
            updateSubmitState()
        }
    }

    private fun executeDiallingCodes() {
        diallingCodesJob.enqueue(jobInvoker)
    }

    private fun validateName() {
        if (isNameValid(booking.paymentInfo.buyerModel?.name)) {
            model.showContactForm()
        } else {
            model.showEmptyState()
        }
        updateSubmitState()
    }

    private fun getOriginStation(data: Intent) =
        data.extras!!["key_origin_booking_selected"] as StationModel?

    private fun validateSurname() {
        if (isSurnameValid(booking.paymentInfo.buyerModel?.surname)) {
            model.hideFares()
        } else {
            model.hideDiscount()
        }
        updateSubmitState()
    }

    /**
     * Public, and also called by onModelUpdated. Each call executes the user job again, which then
     * re-runs the bookmark load.
     */
    fun fetchUser() {
        userJob.execute(jobInvoker)
    }

    private fun validateEmail() {
        if (isEmailValid()) {
            model.showProgress()
        } else {
            model.hidePayment()
        }
        updateSubmitState()
    }

    /**
     * Compares the result's requestCode with Activity.RESULT_OK and requires only the destination
     * extra; an origin extra, if present, is applied as well.
     */
    fun onStationResult(activityResultModel: ActivityResult) {
        if (isResultOk(activityResultModel.requestCode) && hasDestinationExtra(activityResultModel.data)) {
            applyStationsFromIntent(activityResultModel.data)
        }
    }

    private fun validateDocumentType() {
        val typeDocumentIdentity =
            booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.typeDocumentIdentity
        // With no document type on the main passenger, neither the view nor the submit state is
        // touched.
        if (typeDocumentIdentity != null) {
            if (isPassengerDocumentValid()) {
                model.hideTerms()
            } else {
                model.showFares()
            }
            updateSubmitState()
        }
    }

    fun onPassengerResult(activityResultModel: ActivityResult) {
        // Unlike onStationResult, applies stations only when both the origin and destination
        // extras exist.
        if (isResultOk(activityResultModel.requestCode) && hasBothStationExtras(activityResultModel.data)) {
            applyStationsFromIntent(activityResultModel.data)
        }
    }

    private fun validatePassengerName() {
        if (isNameValid(booking.passengersBooking.getMainPassenger().personModel?.name)) {
            model.showPassengersDialog()
        } else {
            model.showNoResults()
        }
        updateSubmitState()
    }

    private fun validatePassengerSurname() {
        if (isSurnameValid(booking.passengersBooking.getMainPassenger().personModel?.surname)) {
            model.hideNoResults()
        } else {
            model.showTerms()
        }
        updateSubmitState()
    }

    private fun hasDestinationExtra(data: Intent?) =
        data != null && data.hasExtra("key_destination_booking_selected")

    private fun hasBothStationExtras(data: Intent) =
        hasOriginExtra(data) && hasDestinationExtra(data)

    private fun validatePhone() {
        if (isPhoneValid()) {
            model.hideKeyboard()
        } else {
            model.showDestinations()
        }
        updateSubmitState()
    }

    private fun hasOriginExtra(data: Intent?) =
        data != null && data.hasExtra("key_origin_booking_selected")

    private fun hideProgressAndShowSuccess() {
        model.hideProgress()
        model.showBookingSuccess()
    }

    /**
     * Ten checks must all pass and are evaluated left to right with short-circuit: both stations,
     * then the passenger and buyer names, both surnames, email, phone, and finally the passenger
     * and buyer documents.
     */
    private fun isFormValid(): Boolean {
        return booking.hasDepartureFromStation() &&
                booking.hasArriveToStation() &&
                isNameValid(booking.passengersBooking.getMainPassenger().personModel?.name) &&
                isNameValid(
                    booking.paymentInfo.buyerModel?.name
                ) &&
                isSurnameValid(
                    booking.passengersBooking.getMainPassenger().personModel?.surname
                ) &&
                isSurnameValid(
                    booking.paymentInfo.buyerModel?.surname
                ) &&
                isEmailValid() &&
                isPhoneValid() && isPassengerDocumentValid() &&
                isDocumentValid()
    }

    /**
     * Returns false only when both the type name and the number are null. Otherwise it dispatches
     * on the type name, and any value other than "PASSPORT" or "NIE" goes to the general document
     * validation.
     */
    private fun isDocumentValid(): Boolean {
        if (booking.paymentInfo.buyerModel?.documentType == null &&
            booking.paymentInfo.buyerModel?.documentNumber == null
        ) {
            return false
        } else {
            // The type is matched as a string. setBuyerDocumentType stores
            // typeDocument.toString(), so a match here depends on that enum's string form.
            return when (booking.paymentInfo.buyerModel?.documentType) {
                "PASSPORT" -> passportValidation.setInput(
                    booking.paymentInfo.buyerModel?.documentNumber
                ).isValid()
                "NIE" -> nieValidation.setInput(
                    booking.paymentInfo.buyerModel?.documentNumber
                ).isValid()
                else -> documentValidation.setInput(
                    booking.paymentInfo.buyerModel?.documentNumber
                ).isValid()
            }
        }
    }

    /**
     * Follows the same rule as isDocumentValid, but for the main passenger and matching the enum
     * itself. It returns false only when both the type and the value are null. PASSPORT and NIE
     * use their own validators; any other type, including a null type with a value present, goes
     * to documentValidation.
     */
    private fun isPassengerDocumentValid(): Boolean {
        if (booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.typeDocumentIdentity == null &&
            booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.value == null
        ) {
            return false
        } else {
            return when (booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.typeDocumentIdentity) {
                DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT -> passportValidation.setInput(
                    booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.value
                ).isValid()
                DocumentIdentityUserModel.TypeDocumentIdentity.NIE -> nieValidation.setInput(
                    booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.value
                ).isValid()
                else -> documentValidation.setInput(
                    booking.passengersBooking.getMainPassenger().personModel?.documentIdentityUserModel?.value
                ).isValid()
            }
        }
    }

    private fun isResultOk(resultCode: Int) = resultCode == Activity.RESULT_OK

    /**
     * Requires both the validator and a non-empty string, so an empty email fails even if the
     * validator accepts it.
     */
    private fun isEmailValid() =
        emailValidation.setInput(booking.paymentInfo.buyerModel?.email).isValid() && !booking.paymentInfo.buyerModel?.email.isNullOrEmpty()

    private fun isNameValid(name: String?) = nameValidation.setInput(name).isValid()

    private fun isPhoneValid(): Boolean {
        // Keeps the part after the first "-", so "+34-612345678" gives "612345678"; with no "-"
        // the whole string is kept. Under any prefix other than "34", any non-empty part passes:
        // "+44-" fails and "+44-7" passes.
        val phone = booking.paymentInfo.buyerModel?.phoneNumber?.substringAfter("-")
        // Only numbers with the "34" prefix are checked against the phone number validation
        if (countryCode.equals("34")) {
            return if (phone == null || phone.length == 0) {
                false
            } else {
                phoneNumberValidation.setInput(phone).isValid()
            }
        } else {
            return phone != null && phone.length != 0
        }
    }

    /**
     * Surnames go through the same name validator as names.
     */
    private fun isSurnameValid(surname: String?) = nameValidation.setInput(surname).isValid()

    /**
     * The swap happens inside booking; onSwapStations then refreshes both labels but does not call
     * updateSubmitState.
     */
    private fun swapStations() {
        booking.changeStations()
    }

    /**
     * A null station clears the arrival, and showArriveTo then passes an empty string to the view.
     */
    private fun applyArriveStation(station: StationModel?) {
        booking.arriveTo = station
        showArriveTo()
        updateSubmitState()
        model.hideContact()
    }

    /**
     * Sets the departure, refreshes its label, hides progress and shows booking success,
     * recomputes the submit state, and only then calls showConfirmation.
     */
    private fun applyDepartStation(station: StationModel?) {
        booking.departFrom = station
        showDepartFrom()
        hideProgressAndShowSuccess()
        updateSubmitState()
        model.showConfirmation()
    }

    /**
     * Origin is applied before destination, each only when its extra holds a station. Each getter
     * reads the intent twice.
     */
    private fun applyStationsFromIntent(data: Intent) {
        if (getOriginStation(data) != null) {
            applyDepartStation(getOriginStation(data))
        }
        if (getDestinationStation(data) != null) {
            applyArriveStation(getDestinationStation(data))
        }
    }

    /**
     * A null code list reaches the view as an empty list through showDiallingCodes, and no error
     * handler is attached to this job.
     */
    private fun subscribeDiallingCodes() {
        diallingCodesJob =
            JobExecution(diallingCodesUseCase)
                .events(eventJobExecution)
                .result { result ->
                    showDiallingCodes(result)
                }
    }

    private fun subscribeBookmarks() {
        getApiQuickJourneyJob =
            JobExecution(getApiQuickJourneyUseCase)
                .result { response -> handleBookmarks(response) }
                .events(eventJobExecution)
        // The booking type "BOOKMARKED" is set while subscribing, so it is already in place when
        // fillFromUser or the user error path executes the job.
        getApiQuickJourneyUseCase.setBookingType("BOOKMARKED")
    }

    /**
     * Both the success path and the JobError path execute the bookmark load, so bookmarks load
     * whether or not the current user is found.
     */
    private fun subscribeUser() {
        userJob =
            JobExecution(getUserUseCase)
                .result { userModel ->
                    fillFromUser(userModel)
                }
                .error(JobError::class.java) {
                    executeApiQuickJourney()
                }
                .events(eventJobExecution)
    }

    /**
     * On success only the route names are refreshed, and a JobError is passed to the view's
     * showError.
     */
    private fun subscribePersist() {
        quickJourneyJob =
            JobExecution(persistQuickJourneyUseCase)
                .result {
                    showRouteNames()
                }
                .error(JobError::class.java) { error ->
                    showPersistError(
                        error
                    )
                }
                .events(eventJobExecution)
    }

    /**
     * On success only the view fields are cleared; the booking object in this presenter keeps its
     * values.
     */
    private fun subscribeRemove() {
        removeQuickJourneyJob =
            JobExecution(removeQuickJourneyUseCase)
                .result { onQuickJourneyRemoved() }
                .error(JobError::class.java) { error ->
                    showRemoveError(
                        error
                    )
                }
                .events(eventJobExecution)
    }

    /**
     * Resets the main passenger to type 1 through setPassengerType, which also shows the passenger
     * in the view.
     */
    private fun applyDefaultBookmark() {
        model.showPayment()
        model.showConfirmation()
        setPassengerType("1")
    }

    private fun showDiallingCodes(result: ArrayList<String>?) {
        this.model.showCodes(result ?: arrayListOf())
    }

    fun setPassengerDocument(
        documentType: DocumentIdentityUserModel.TypeDocumentIdentity,
        documentNumber: String
    ) {
        // The whole document object is replaced rather than edited, then validateDocumentType
        // checks it against the enum-based rules.
        booking.passengersBooking.getMainPassenger().personModel.documentIdentityUserModel =
            DocumentIdentityUserModel(
                documentType,
                documentNumber
            )
        validateDocumentType()
    }

    fun setPassengerName(passengerName: String?) {
        booking.passengersBooking.getMainPassenger().personModel?.name = passengerName
        validatePassengerName()
    }

    fun setPassengerSurname(passengerSurnames: String?) {
        booking.passengersBooking.getMainPassenger().personModel?.surname = passengerSurnames
        validatePassengerSurname()
    }

    fun setJourneyType(typeJourney: TypeJourney) {
        booking.bookingType = typeJourney
    }

    fun removeQuickJourney() {
        removeQuickJourneyJob.execute(jobInvoker)
    }

    fun saveQuickJourney() {
        // The use case receives the booking object before the job executes, so the job works with
        // the presenter's current booking.
        persistQuickJourneyUseCase.setBookingModel(booking)
        quickJourneyJob.execute(jobInvoker)
    }

    fun onSwapStations() {
        swapStations()
        showDepartFrom()
        showArriveTo()
    }

    fun showDepartureSearch() {
        model.showStation(booking.departFrom)
    }

    fun setBuyerDocumentType(typeDocument: DocumentIdentityUserModel.TypeDocumentIdentity) {
        // Stores the enum's string form, which isDocumentValid then compares against "PASSPORT"
        // and "NIE".
        booking.paymentInfo.buyerModel?.documentType = typeDocument.toString()
        validateDocument()
    }

    fun setPassengerType(passengerType: String) {
        booking.passengersBooking.getMainPassenger().typePassengerModel =
            TypePassengerFactory.createDefaultType(passengerType.toInt())
        model.showPassenger(booking.passengersBooking.getMainPassenger())
    }

    /**
     * Rebuilds the composed phone from the new prefix and the last typed number. With prefix "44"
     * and no number typed yet, the result is "+44-", which isPhoneValid rejects.
     */
    fun setCountryCode(prefixPhone: String) {
        countryCode = prefixPhone
        booking.paymentInfo.buyerModel?.phoneNumber = "+" + prefixPhone + "-" + (phoneNumber ?: "")
        validatePhone()
    }

    /**
     * Every job is subscribed before any is run: fetchUser leads to the bookmark job, so
     * subscribeBookmarks must come first, and executeDiallingCodes needs subscribeDiallingCodes.
     */
    override fun onModelUpdated() {
        subscribeUser()
        subscribeBookmarks()
        subscribePersist()
        subscribeRemove()
        subscribeDiallingCodes()
        fetchUser()
        executeDiallingCodes()
    }

    fun setBuyerDocumentNumber(value: String?) {
        // With no buyer model the value is dropped, and validateDocument then finds no type and
        // returns without changes.
        booking.paymentInfo.buyerModel?.documentNumber = value
        validateDocument()
    }

    fun setBuyerEmail(email: String) {
        booking.paymentInfo.buyerModel?.email = email.trim { it <= ' ' }
        validateEmail()
    }

    fun setBuyerName(name: String?) {
        // With no buyer model the name is dropped, but validateName still runs, against a null
        // name.
        booking.paymentInfo.buyerModel?.name = name
        validateName()
    }

    fun setBuyerPhone(telephone: String?) {
        // Keeps the number as typed and stores the composed form on the buyer: prefix "34" and
        // "612345678" give "+34-612345678".
        phoneNumber = telephone
        booking.paymentInfo.buyerModel?.phoneNumber = "+" + countryCode + "-" + telephone
        validatePhone()
    }

    fun setBuyerSurname(surname: String?) {
        booking.paymentInfo.buyerModel?.surname = surname
        validateSurname()
    }

}
