/*
 * Drives a passenger form in a booking flow by chaining asynchronous loads: the booking first,
 * then the current user, then the saved frequent passengers, then the discounts offered for the
 * passenger type. Each load runs through its own JobExecution, and that job's success callback
 * starts the next step. The passenger, booking and user are held in fields and read by many
 * methods. setPassenger must therefore be called before loadBooking, because the chain
 * dereferences passenger in loadDiscounts and onPassengerLoaded. Typed name, surname and document
 * values are checked by the injected validators, and the result drives updateSubmitState. Saving
 * maps the form into the passenger and stores it either as a frequent passenger or in the booking,
 * and two flags decide what the view does when the store finishes.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

import jobs.JobExecution;

import jobs.JobInvoker;

import jobs.EventJobExecution;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.DiscountCardModel;
import com.daltetra.alsa.modules.passengers.domain.models.FrecuencyPassengerAggregate;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.responses.PersistPassengerInBookingResponse;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import app.googlepay.response.BookingSummaryHolder;

import app.booking.payment.BookingSummaryTask;

import shared.results.PairedItemLists;

import app.passengers.PersistPassengerUseCase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.passenger.model.PassengerDiscount;
import discounts.LargeFamiliesCardView;
import jobevents.JobError;
import passenger.item.PassengerItem;
import passenger.item.NullExtendedItem;
import passenger.item.EmptyPassengerItem;
import passenger.item.PassengerViewModel;
import passenger.item.PassengerFormData;

import app.tasks.BookingTrackingTask;

import booking.BookingWithTracking;

import app.booking.models.PassengerInfo;

import mapper.PaymentTypeMapper;

import app.booking.tasks2.PassengerDiscountsTask;

import app.passengers.LoadFrecuencyPassengersTask;
import app.passengers.InsertFrecuencyPassengerTask;
import app.passengers.DeleteFrecuencyPassengerTask;

import app.login.usecase.CurrentUserCallable;

import app.mapping3.JourneyMapper;
import app.mapping3.PassengerMapper;
import app.mapping3.PersonMapper;

import injection.AppViewInjector;

public class FormPassengerPresenter extends BasePresenter<FormPassengerView> {
    /**
     * Entries shown as selectable passengers. The list is cleared and rebuilt on every frequency
     * load, and the user or promo entry is inserted at index 0.
     */
    private final List<PassengerViewModel> passengers;
    /**
     * Chooses the validator in isDocumentValid. It starts as NIF, so the general document
     * validator applies until a type is selected or copied from a passenger.
     */
    private DocumentIdentityUserModel.TypeDocumentIdentity documentType = DocumentIdentityUserModel.TypeDocumentIdentity.NIF;
    private final PersonMapper personMapper;
    private final PassengerMapper passengerMapper;
    private final LoadFrecuencyPassengersTask frequencyUseCase;
    private final PassengerDiscountsTask discountsUseCase;
    private final InsertFrecuencyPassengerTask updateUseCase;
    /**
     * Last aggregate from the frequent-passenger load or delete, read by
     * addPassengersFromAggregate.
     */
    private FrecuencyPassengerAggregate frequency;
    private final BookingSummaryTask summaryProvider;
    /**
     * Each JobExecution field is built once in initJobs and reused on every run. The matching task
     * receives its inputs just before run is called.
     */
    private JobExecution<BookingSummaryHolder> summaryJob;
    /**
     * When true, isSingleUserPassenger ignores the user's isJalraVikUser flag.
     */
    private boolean ignorePlus = false;
    /**
     * Set by checkYoungDiscount and never cleared in this class. While true, the document check
     * always passes and loading goes straight to discounts, skipping the user and
     * frequent-passenger loads.
     */
    private boolean youngDiscountApplied = false;
    /**
     * True from savePerson until the store finishes or fails. onPersisted uses it to open the next
     * step only after a save that started from the form.
     */
    private boolean persistPending;
    /**
     * Marks a store started by a discount change, so onPersisted does not reload the summary for
     * it. Reset after every successful store.
     */
    private boolean discountsSaved = false;
    private JobExecution<BookingWithTracking> bookingJob;
    private BookingModel booking;
    /**
     * Null until the user load succeeds and stays null if it fails. The checks below treat null as
     * no account.
     */
    private UserModel user;
    private final PersistPassengerUseCase persistence;
    private final DeleteFrecuencyPassengerTask personUseCase;
    private final CurrentUserCallable userUseCase;
    private JobExecution<FrecuencyPassengerAggregate> personJob;
    private JobExecution<UserModel> userJob;
    private JobExecution<PairedItemLists> discountsJob;
    private PersonModel person;
    /**
     * Discount rows shown by the view: header items followed by mapped discounts. Null until
     * discounts load, and replaced on each load.
     */
    private List<LargeFamiliesCardView> sections;
    private JobExecution<PersistPassengerInBookingResponse> persistJob;
    private JobExecution<FrecuencyPassengerAggregate> updateJob;
    /**
     * The passenger being edited, supplied by setPassenger. Its person and discounts are replaced
     * as the form changes.
     */
    private PassengerModel passenger;
    private boolean editMode;
    /**
     * Raw form inputs, validated on every change and set to null by clearInputs.
     */
    private String name;
    private String surname;
    private String documentNumber;
    private final BookingTrackingTask bookingSource;

    private final InputNameValidation nameValidation;
    private final InputPassportValidation passportValidation;
    private final InputDocumentValidation documentValidation;
    private final InputNieValidation nieValidation;

    private final PaymentTypeMapper<PassengerDiscount, PassengerItem> discountMapper;

    private JobExecution<FrecuencyPassengerAggregate> frequencyJob;
    private final JobInvoker jobContext;

    private final EventJobExecution scheduler;

    public FormPassengerPresenter(AppViewInjector presenterContext,
                                  JobInvoker jobContext,
                                  BookingTrackingTask bookingSource,
                                  LoadFrecuencyPassengersTask frequencyUseCase,
                                  InsertFrecuencyPassengerTask updateUseCase,
                                  PassengerDiscountsTask discountsUseCase,
                                  CurrentUserCallable userUseCase,
                                  EventJobExecution scheduler,
                                  PersistPassengerUseCase persistence,
                                  DeleteFrecuencyPassengerTask personUseCase,
                                  PersonMapper personMapper,
                                  PassengerMapper passengerMapper,
                                  JourneyMapper discountMapper,
                                  InputNameValidation nameValidation,
                                  InputDocumentValidation documentValidation,
                                  InputPassportValidation passportValidation,
                                  InputNieValidation nieValidation,
                                  BookingSummaryTask summaryProvider) {
        super(presenterContext);
        this.jobContext = jobContext;
        this.bookingSource = bookingSource;
        this.frequencyUseCase = frequencyUseCase;
        this.discountsUseCase = discountsUseCase;
        this.updateUseCase = updateUseCase;
        this.scheduler = scheduler;
        this.persistence = persistence;
        this.personUseCase = personUseCase;
        this.userUseCase = userUseCase;
        this.personMapper = personMapper;
        this.passengerMapper = passengerMapper;
        // The JourneyMapper is wrapped so that lists of PassengerDiscount map to PassengerItem
        // rows.
        this.discountMapper = new PaymentTypeMapper<>(discountMapper);
        this.nameValidation = nameValidation;
        this.passportValidation = passportValidation;
        this.documentValidation = documentValidation;
        this.nieValidation = nieValidation;
        this.summaryProvider = summaryProvider;
        // Created before initJobs so every callback has a list to fill. The field is final and is
        // only cleared, never replaced.
        passengers = new ArrayList<>();
        initJobs();
    }

    private void addUserPassenger() {
        // The user's entry copies name, surname and document from the account, uses id 1 and
        // today's date, and takes the form passenger's type.
        PersonModel personModel = new PersonModel(1, user.getName(), user.getSurname(), user.getDocumentIdentityUserModel(), new DateModel().getDate());
        PassengerModel passengerModel = new PassengerModel(1, passenger.getTypePassengerModel(), personModel);
        // The user entry starts with no discounts of its own.
        passengerModel.setDiscountModels(null);
        // The user is only offered when they are this passenger or not already another passenger of the booking
        if (isUserPassenger() || !isUserAlreadyPassenger() && !isUserPassenger()) {
            PassengerViewModel passengerItemModel = passengerMapper.reverse(passengerModel);
            // If any listed entry is already selected, the user entry is marked selected too. It
            // is then placed first.
            if (hasSelectedPassenger()) {
                passengerItemModel.setSelected(true);
            }
            passengers.add(0, passengerItemModel);
        }
    }

    private void updatePassenger() {
        // The task gets the passenger before the job runs. Success goes to onPersistUpdated and
        // failure to onUpdateError.
        updateUseCase.setPassenger(passenger);
        updateJob.run(jobContext);
    }

    private void persistPassenger() {
        // Stores in the booking. Success goes to onPersisted and failure to onPersistError.
        persistence.setPassenger(passenger);
        persistJob.run(jobContext);
    }

    /**
     * Integer.parseInt throws NumberFormatException when the passenger type code is null or not
     * numeric. The entry is editable, visible when the promo lets it be redeemed, and goes to index 0 so it
     * leads the list.
     */
    private void addPassengerFromData(PassengerInfo data) {
        // The document type comes from the promo's id type code and the number from its personal
        // id. Id 1 and today's date match the user entry.
        PersonModel personModel = new PersonModel(1, data.getPassengerFirstName(), data.getPassengerLastName(), new DocumentIdentityUserModel(DocumentIdentityUserModel.getDocumentByCodeType(data.getPassengerPersonalIdType()), data.getPassengerPersonalId()), new DateModel().getDate());
        TypePassengerModel typePassengerModel = new TypePassengerModel(0, Integer.parseInt(data.getPassengerType()), false, "", 0, 0, true);
        PassengerModel passengerModel = new PassengerModel(1, typePassengerModel, personModel);
        PassengerViewModel passengerItemModel = passengerMapper.reverse(passengerModel);
        passengerItemModel.setEditable(true);
        passengerItemModel.setVisible(data.isAbleToChangeRedeem());
        passengers.add(0, passengerItemModel);
    }

    private void deselectRequiredCards() {
        if (hasSections()) {
            Iterator<LargeFamiliesCardView> iterator = sections.iterator();

            // Skips items whose isLargeFamiliesCardRequired is false, deselects the rest, and
            // returns when the iterator runs out.
            while (true) {
                LargeFamiliesCardView item;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    item = iterator.next();
                } while (!item.isLargeFamiliesCardRequired());

                item.setSelected(false);
            }
        }
    }

    private void clearInputs() {
        name = null;
        surname = null;
        documentNumber = null;
    }

    /**
     * A visible item is refused as soon as any hidden item is in the list. Hidden items
     * and an empty list are always accepted.
     */
    private boolean canAddPassenger(PassengerViewModel itemModel) {
        for (PassengerViewModel passengerItem : passengers) {
            // Example: with the list [hidden A, visible B], a visible C returns false at A, while
            // a hidden D returns true.
            if (!passengerItem.isVisible() && itemModel.isVisible()) {
                return false;
            }
        }
        return true;
    }

    private void deselectAllPassengers() {
        if (passengers != null) {
            for (PassengerViewModel p : passengers) {
                p.setSelected(false);
            }
        }
    }

    /**
     * Hidden only for a visible item when the form is not for the user and at least two entries
     * exist.
     */
    private void updateAgeWarning(PassengerViewModel itemModel) {
        if (!isUserPassenger() && passengers.size() >= 2 && itemModel.isVisible()) {
            this.getView().hideAgeWarning();
        } else {
            this.getView().showLoadingB();
        }
    }

    private void deselectDisabled() {
        if (hasSections()) {
            for (LargeFamiliesCardView sectionItem : sections) {
                // Items whose isPassengerValid is false are deselected; valid ones keep their
                // state.
                if (!sectionItem.isPassengerValid()) {
                    sectionItem.setSelected(false);
                }
            }
        }
    }

    private boolean hasIncompleteDiscounts() {
        if (passenger.hasDiscounts()) {
            for (PassengerDiscount discount : passenger.getDiscountModels()) {
                // Only prepaid discounts are checked. A missing card number or expiry date on any
                // one of them makes savePerson stop.
                if (discount.isPrepaid() && (discount.getLargeFamiliesCardNumberExpiryDate().isEmpty() || discount.getLargeFamiliesCardNumber().isEmpty())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void deselectWithoutExpiry() {
        if (hasSections()) {
            for (LargeFamiliesCardView sectionItem : sections) {
                // Items whose isLargeFamiliesCardValid is false are deselected.
                if (!sectionItem.isLargeFamiliesCardValid()) {
                    sectionItem.setSelected(false);
                }
            }
        }
    }

    private void clearPassengerData() {
        // Drops the person and discounts so the form starts from an empty person. The type stays,
        // because loadDiscounts still reads it.
        passenger.setPersonModel(null);
        passenger.setDiscountModels(null);
    }

    private boolean isUserAlreadyPassenger() {
        // Reads booking, so the booking must already be loaded. A null user or a null passenger
        // list returns false.
        if (user != null && booking.getPassengersBooking().getPassengerModels() != null) {
            for (PassengerModel model : booking.getPassengersBooking().getPassengerModels()) {
                // A booking passenger matches when name, surname and document value all equal the
                // user's. Entries without a person are skipped.
                if (model.getPersonModel() != null && model.getName().equals(user.getName()) && model.getSurname().equals(user.getSurname()) && model.getDocumentIdentityUserModel().getValue().equals(user.getDocumentIdentityUserModel().getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void trackEditPassenger(BookingTrackingModel tracking) {
        // The screen name appends the passenger's tracking order and sends the booking's passenger
        // total as text.
        analytics.logScreenViewWithPassengers("Editar datos pasajeros " + passenger.getTrackingOrder(), "Funnel", "Datos personales", String.valueOf(booking.getPassengersBooking().getTotalPassengers()));
        analytics.logEvent("purchase_route_process", analytics.buildFunnelBundle("02 - Datos personales", tracking));
    }

    private PassengerViewModel findSelectedItem() {
        for (PassengerViewModel passengerItem : passengers) {
            // Returns the first entry whose PersonModel equals the current passenger's, or null
            // when none does.
            if (isSamePerson(passengerItem.getPassenger(), passenger)) {
                return passengerItem;
            }
        }
        return null;
    }

    private void addUserIfJalraVik() {
        // The user is offered only for an account flagged by isJalraVikUser and only when no valid
        // promo exists. A valid promo instead adds its own entry in updatePromoState, so the two
        // never both run in one load.
        if (user != null && user.isJalraVikUser() && (booking.getPromoAggregate() == null || !booking.getPromoAggregate().isValid())) {
            addUserPassenger();
        }
    }

    private void checkYoungDiscount() {
        // Each guard avoids reading a missing journey, fare or traveller list. Any traveller whose
        // promotion code equals the booking's young-discount code sets the flag and ends the scan.
        if (booking.hasOutboundJourney() && booking.getOutboundJourney().hasFare() && booking.getOutboundJourney().getFare().hasTravellers()) {
            for (TravellerModel traveller : booking.getOutboundJourney().getFare().getTraveller().getTravellers()) {
                if (traveller.getPromotionCode().equals(booking.getYoungDiscountPromotionCode())) {
                    youngDiscountApplied = true;
                    break;
                }
            }
        }
        // A non-empty young-discount personal id prefills the document field.
        if (youngDiscountApplied && booking.getYoungDiscountPersonalId() != null && !booking.getYoungDiscountPersonalId().isEmpty()) {
            this.getView().setDocumentNumber(booking.getYoungDiscountPersonalId());
        }
    }

    private void openPassengerOrDiscounts() {
        // After a store, edit mode refills the form with the passenger; otherwise the view moves
        // on to the discount options.
        if (editMode) {
            this.getView().fillPassenger(passenger);
        } else {
            this.getView().showDiscountOptions();
        }
    }

    private List<PassengerItem> mapDiscounts(List<PassengerDiscount> discounts) {
        List<PassengerItem> discountsModels = discountMapper.map(discounts);
        // Prefill needs a user and a passenger that already has a person. Each non-null card
        // number or expiry date from the user is then copied to every primary discount row.
        if (user != null && passenger.hasPerson()) {
            for (PassengerItem toEdit : discountsModels) {
                if (user.getLargeFamiliesCardNumber() != null) {
                    toEdit.setLargeFamiliesCardNumber(user.getLargeFamiliesCardNumber());
                }
                if (user.getLargeFamiliesCardNumberExpiryDate() != null) {
                    toEdit.setLargeFamiliesCardNumberExpiryDate(user.getLargeFamiliesCardNumberExpiryDate());
                }
            }
        }

        return discountsModels;
    }

    private void buildSections(PairedItemLists sectionsModel) {
        // A null model leaves the list empty, so hasSections is false and checkDiscountSections
        // calls showPhoneError.
        sections = new ArrayList<>();
        if (sectionsModel != null) {
            List<PassengerDiscount> selectedDiscounts = sectionsModel.getPrimaryItems();
            if (sectionsModel.hasItems(selectedDiscounts)) {
                // Primary discounts follow an EmptyPassengerItem header and get the user's card
                // data. Secondary ones follow a NullExtendedItem header and are mapped as they
                // are. Example: two primary discounts and one secondary give five rows.
                sections.add(new EmptyPassengerItem());
                sections.addAll(mapDiscounts(selectedDiscounts));
            }
            List<PassengerDiscount> otherDiscounts = sectionsModel.getSecondaryItems();
            if (sectionsModel.hasItems(otherDiscounts)) {
                sections.add(new NullExtendedItem());
                sections.addAll(discountMapper.map(otherDiscounts));
            }
        }
    }

    private void saveDiscounts() {
        // The flag is set first so that onPersisted, reached after persistPassenger, skips the
        // summary reload. The saved discounts are the rows that are selected and enabled at this
        // moment.
        discountsSaved = true;
        passenger.setDiscountModels(getSelectedDiscounts());
    }

    private void selectDiscount(PassengerItem discountModel, boolean isSelected) {
        // A row without ticket text clears every card-required row, and a card-required row also
        // clears invalid-card and disabled rows. These run before setSelected, so the clicked row
        // ends with the requested state even if it was cleared above.
        if (discountModel.getData().getTicketText() == null) {
            deselectRequiredCards();
        }
        if (discountModel.isLargeFamiliesCardRequired()) {
            deselectWithoutExpiry();
            deselectRequiredCards();
            deselectDisabled();
        }
        discountModel.setSelected(isSelected);
        this.getView().showSaveButton();
    }

    private void addPassengersFromAggregate() {
        // Saved passengers are appended in aggregate order onto the list that onFrequencyLoaded
        // just cleared.
        if (frequency.hasPassengers()) {
            for (PassengerModel model : frequency.getPassengers()) {
                passengers.add(passengerMapper.reverse(model));
            }
        }
    }

    private void clearLargeFamilyCards() {
        if (hasSections()) {
            for (LargeFamiliesCardView sectionItem : sections) {
                // Only card-required rows have their card number and expiry set to empty strings.
                // The save button is shown only when rows exist.
                if (sectionItem.isLargeFamiliesCardRequired()) {
                    sectionItem.setLargeFamiliesCardNumber("");
                    sectionItem.setLargeFamiliesCardNumberExpiryDate("");
                }
            }
            this.getView().showSaveButton();
        }
    }

    private void onPersonError(JobError jobError) {
        this.getView().showError(jobError);
    }

    private void onDiscountsError(JobError jobError) {
        // A failed discount load gets the same view call as a load that returns no rows.
        this.getView().showPhoneError();
    }

    private void onBookingError(JobError jobError) {
        this.getView().showError(jobError);
    }

    private void onFrequencyError(JobError jobError) {
        this.getView().showError(jobError);
    }

    private void selectMatchingPassenger() {
        for (PassengerViewModel passengerItem : passengers) {
            // Every matching entry is selected, not only the first.
            if (isSamePerson(passengerItem.getPassenger(), passenger)) {
                passengerItem.setSelected(true);
            }
        }
    }

    private void onSummaryError(JobError jobError) {
        this.getView().showError(jobError);
    }

    private void updatePromoState() {
        // With a valid promo, the seat-required flag is true only when getOnlyNifNie equals "S".
        if (booking.getPromoAggregate() != null && booking.getPromoAggregate().isValid()) {
            this.getView().setSeatRequired(Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S"));
            // The promo's own passenger goes first unless the passenger has no person or its
            // document value equals "PASSPORT".
            if (passenger.hasPerson() && !Objects.equals(passenger.getDocumentIdentityUserModel().getValue(), "PASSPORT")) {
                addPassengerFromData(booking.getPromoAggregate());
            }
        }
    }

    private void onUserError(JobError jobError) {
        // A failed user load does not stop the flow: the form is laid out and frequent passengers
        // load with user left as it was, which is null on a first load.
        updateFormVisibility();
        loadFrequencyPassengers();
    }

    private void updateAdultFlag(boolean isAdult) {
        this.getView().setAdultFlag(isAdult);
    }

    private void onUpdateError(JobError jobError) {
        // The pending save has ended, so the flag is cleared before the error is shown.
        persistPending = false;
        this.getView().showError(jobError);
    }

    private void onPersistError(JobError jobError) {
        persistPending = false;
        this.getView().showError(jobError);
    }

    private void selectDiscountsOfPassenger() {
        // A row is selected for each discount the passenger already holds. Resident rows are never
        // selected here, and a card-required row also clears disabled rows.
        if (passenger != null && passenger.hasDiscounts() && hasSections()) {
            for (PassengerDiscount discount : passenger.getDiscountModels()) {
                PassengerItem discountToEdit = findDiscountItem(discount);
                if (discountToEdit != null) {
                    if (!discountToEdit.isResident()) {
                        discountToEdit.setSelected(true);
                    }
                    if (discountToEdit.isLargeFamiliesCardRequired()) {
                        deselectDisabled();
                    }
                }
            }
        }
    }

    private PassengerItem findDiscountItem(PassengerDiscount discount) {
        if (hasSections()) {
            for (LargeFamiliesCardView sectionItem : sections) {
                if (sectionItem instanceof PassengerItem) {
                    PassengerItem discountModel = (PassengerItem) sectionItem;
                    // Matching uses PassengerDiscount.equals on the row's data, and the first
                    // equal row wins.
                    if (discountModel.getData().equals(discount)) {
                        return discountModel;
                    }
                }
            }
        }
        return null;
    }


    private boolean isSamePerson(PassengerModel passengerModel, PassengerModel currentPassenger) {
        // Two entries are the same person when their PersonModel objects are equal by equals.
        return passengerModel.getPersonModel().equals(currentPassenger.getPersonModel());
    }

    private void onSectionsLoaded(PairedItemLists sectionsModel) {
        // Order matters: the rows are built first, then the passenger's discounts are marked, and
        // only then does the view receive the rows.
        buildSections(sectionsModel);
        selectDiscountsOfPassenger();
        checkDiscountSections();
    }

    private boolean isUserPassenger() {
        return passenger != null && passenger.getPersonModel() != null && user != null && passenger.getPersonModel().getName().equals(user.getName()) && passenger.getPersonModel().getSurname().equals(user.getSurname()) && passenger.getPersonModel().getDocumentIdentityUserModel().getValue().equals(user.getDocumentIdentityUserModel().getValue());
    }

    private void onPersonCreated(FrecuencyPassengerAggregate frequencyAggregate) {
        // person is the one passed to deleteFrequentPassenger. The first entry is selected from
        // the list as it stands before onFrequencyLoaded clears and rebuilds it. An empty list
        // makes get(0) throw IndexOutOfBoundsException.
        this.getView().setEmail(person.getFullName());
        selectPassenger(passengers.get(0));
        onFrequencyLoaded(frequencyAggregate);
    }

    public boolean isInternational() {
        return booking.isInternationalTravel();
    }

    private void onBookingLoaded(BookingWithTracking bookingData) {
        booking = bookingData.getBooking();
        // Without an outbound journey or package, nothing more loads and no tracking is sent. With
        // the young discount, the user and frequent-passenger loads are skipped and discounts load
        // at once.
        if (booking.hasOutboundJourney() || booking.hasOutboundJourneyPackage()) {
            checkYoungDiscount();
            if (youngDiscountApplied) {
                loadDiscounts();
            } else {
                loadUser();
            }
            trackEditPassenger(bookingData.getTracking());
        }
    }

    private boolean isFormValid() {
        // All three fields must pass, and the && chain stops at the first failure.
        return isNameValid() && isSurnameValid() && isDocumentValid();
    }

    private void onFrequencyLoaded(FrecuencyPassengerAggregate aggregate) {
        // Cleared first, so a reload after a delete does not duplicate entries. Example: aggregate
        // [A, B] with a flagged user and no promo gives [U, A, B]. With a valid promo whose
        // passenger P is added, it gives [P, A, B].
        passengers.clear();
        frequency = aggregate;
        addPassengersFromAggregate();
        addUserIfJalraVik();
        updatePromoState();
        this.getView().showSeatOptions(passengers);
        onPassengerLoaded();
        // The summary loads here only when isSingleUserPassenger holds, while discounts load in
        // every case.
        if (isSingleUserPassenger()) {
            loadSummary();
        }
        loadDiscounts();
        if (!passengers.isEmpty()) {
            this.getView().showBirthdateError();
        }
    }

    private void onPassengerLoaded() {
        // A passenger with a person restores its document state, and the adult flag is false only
        // for the user's own entry. Without a person, the form is reset, an empty list triggers
        // onEmptyAction, and a flagged user gets the first entry selected.
        if (passenger.hasPerson()) {
            applyDocumentState();
            updateAdultFlag(!isUserPassenger());
            this.getView().showSurnameError();
        } else {
            resetPassengerForm();
            updateAdultFlag(true);
            if (passengers.isEmpty()) {
                this.getView().onEmptyAction();
            }
            if (user != null && user.isJalraVikUser() && !passengers.isEmpty()) {
                selectPassenger(passengers.get(0));
            }
        }
    }

    private void onSummaryLoaded(BookingSummaryHolder result) {
        if (result != null) {
            SummaryBookingModel model = result.getSummary();
            // Non-empty information text goes to showNameError before the summary is shown. A null
            // result shows nothing.
            if (model.getInformation() != null && !model.getInformation().isEmpty()) {
                this.getView().showNameError(model.getInformation());
            }
            this.getView().showSummary(model);
        }
    }

    private void loadSummary() {
        summaryJob.run(jobContext);
    }

    private void checkDiscountSections() {
        if (hasSections()) {
            this.getView().showTermsError();
            // The view gets a copy of the rows, so it holds its own list rather than this field.
            this.getView().showDocumentTypes(new ArrayList<>(sections));
        } else {
            this.getView().showPhoneError();
        }
    }

    private void onUserLoaded(UserModel user) {
        this.user = user;
        // The user is stored before updateFormVisibility, because isSingleUserPassenger and
        // showPlusPoints read it.
        this.getView().hideDiscountOptions();
        updateFormVisibility();
        loadFrequencyPassengers();
    }

    private void onPersisted(PersistPassengerInBookingResponse response) {
        // A save from the form opens the next step. Any other store refreshes the summary only for
        // a single-passenger booking, and not after a discount change. Both flags are then reset
        // for the next store.
        if (persistPending) {
            openPassengerOrDiscounts();
        } else if (isSingleUserPassenger() && !discountsSaved) {
            loadSummary();
        }
        persistPending = false;
        discountsSaved = false;
    }

    private void selectExistingPassenger(PassengerViewModel itemModel) {
        this.getView().showSeatSelection(itemModel);
        // All entries are deselected first, so only entries equal to the current person end up
        // selected.
        deselectAllPassengers();
        selectMatchingPassenger();
        updateAgeWarning(itemModel);
        this.getView().showDocumentError();
        this.getView().showFormA();
        this.getView().showPassengerCount();
    }

    private void onPersistUpdated(FrecuencyPassengerAggregate aggregate) {
        // Without a booking that has an outbound journey or package, the passenger is not stored
        // in the booking and the view moves on at once.
        this.getView().setPhone(passenger.getNameSurname());
        if (booking != null && (booking.hasOutboundJourney() || booking.hasOutboundJourneyPackage())) {
            persistPassenger();
        } else {
            openPassengerOrDiscounts();
        }
    }

    private void applyDocumentState() {
        // The type is copied from the passenger so later validation uses the passenger's document
        // type.
        documentType = passenger.getDocumentIdentityUserModel().getTypeDocumentIdentity();
        PassengerViewModel matched = findSelectedItem();
        // With a promo whose getOnlyNifNie equals "S" and a document value equal to "PASSPORT",
        // the fields are hidden. Otherwise a listed match is selected, or a new row is built from
        // the passenger.
        if (booking.getPromoAggregate() != null && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S") && Objects.equals(passenger.getDocumentIdentityUserModel().getValue(), "PASSPORT")) {
            this.getView().hideRequiredFields();
            this.getView().hideFormB();
        } else if (matched != null) {
            selectExistingPassenger(matched);
        } else {
            createPassengerFromForm();
        }
    }

    private void createPassengerFromForm() {
        // The row built here is shown but not added to passengers, and every listed entry is
        // deselected.
        PassengerViewModel createdItem = passengerMapper.reverse(passenger);
        this.getView().showSeatSelection(createdItem);
        deselectAllPassengers();
        this.getView().showDocumentError();
        this.getView().showFormA();
        this.getView().showPassengerCount();
    }

    private boolean isDocumentValid() {
        // The young discount skips the document checks entirely, and a null number fails. PASSPORT
        // and NIE have their own validators; NIF and any other type use the general document
        // validator.
        if (youngDiscountApplied) {
            return true;
        } else if (documentNumber == null) {
            return false;
        } else if (DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT.equals(documentType)) {
            return passportValidation.setInput(documentNumber).isValid();
        } else if (DocumentIdentityUserModel.TypeDocumentIdentity.NIE.equals(documentType)) {
            return nieValidation.setInput(documentNumber).isValid();
        } else {
            return documentValidation.setInput(documentNumber).isValid();
        }
    }

    private boolean isNameValid() {
        // Each validator is fluent: setInput stores the value and isValid checks it.
        return nameValidation.setInput(name).isValid();
    }

    private boolean isSurnameValid() {
        // Name and surname share one validator, which gives correct results because each check
        // sets its input just before isValid.
        return nameValidation.setInput(surname).isValid();
    }

    private void showPlusPoints() {
        if (user == null) {
            return;
        }

        // Points are shown only for PLUS accounts. With no user, nothing is shown.
        if (user.getType() == TypeUser.PLUS) {
            this.getView().showPriceForPassenger(user.getPoints(), user.getCashPoints());
        }
    }

    private boolean isSingleUserPassenger() {
        // Example: one passenger with a flagged user gives false unless ignorePlus is set, and one
        // passenger with no user gives true. Two passengers always give false.
        return booking.getTotalPassenger() == 1 && (user == null || !user.isJalraVikUser() || ignorePlus);
    }

    private void updateFormVisibility() {
        // Single passenger: the next step and points are shown. Otherwise the form is cleared and
        // the empty state is shown. International trips also call showErrorA, and showGenericError
        // as well when the current type is NIE.
        if (isSingleUserPassenger()) {
            this.getView().showNextStep();
            showPlusPoints();
        } else {
            this.getView().clearFormA();
            this.getView().showEmptyState();
        }
        if (isInternational()) {
            this.getView().showErrorA();
            if (DocumentIdentityUserModel.TypeDocumentIdentity.NIE.equals(documentType)) {
                this.getView().showGenericError();
            }
        }
    }

    private boolean hasSelectedPassenger() {
        if (passengers != null) {
            for (PassengerViewModel p : passengers) {
                if (p.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This only builds the executions. The run order comes from the callbacks, starting with
     * loadBooking.
     */
    private void initJobs() {
        initBookingJob();
        initPersistJob();
        initFrequencyJob();
        initUserJob();
        initUpdateJob();
        initPersonJob();
        initDiscountsJob();
        initSummaryJob();
    }

    private void initSummaryJob() {
        // Success goes to onSummaryLoaded and failure to onSummaryError.
        summaryJob = new JobExecution<>(summaryProvider).withScheduler(scheduler)
                .onSuccess(summaryResult -> onSummaryLoaded(summaryResult))
                .onError(JobError.class, jobError -> onSummaryError(jobError));
    }

    /**
     * Has no body, so model updates trigger nothing in this presenter.
     */
    @Override
    protected void onModelUpdated() {

    }

    private void initPersonJob() {
        // On success, the list is rebuilt from the aggregate returned after the delete.
        personJob = new JobExecution<>(personUseCase).onSuccess(frecuencyPassengerAggregate -> onPersonCreated(frecuencyPassengerAggregate)).onError(JobError.class, jobError -> onPersonError(jobError)).withScheduler(scheduler);
    }

    private void initUserJob() {
        userJob = new JobExecution<>(userUseCase).onSuccess(user -> onUserLoaded(user)).onError(JobError.class, jobError -> onUserError(jobError)).withScheduler(scheduler);
    }

    private void initBookingJob() {
        bookingJob = new JobExecution<>(bookingSource).onSuccess(bookingData -> onBookingLoaded(bookingData)).onError(JobError.class, jobError -> onBookingError(jobError)).withScheduler(scheduler);
    }

    private void initUpdateJob() {
        updateJob = new JobExecution<>(updateUseCase).onSuccess(aggregate -> onPersistUpdated(aggregate)).onError(JobError.class, jobError -> onUpdateError(jobError)).withScheduler(scheduler);
    }

    private void initPersistJob() {
        persistJob = new JobExecution<>(persistence).onSuccess(response -> onPersisted(response)).onError(JobError.class, jobError -> onPersistError(jobError)).withScheduler(scheduler);
    }

    private void initFrequencyJob() {
        frequencyJob = new JobExecution<>(frequencyUseCase).onSuccess(aggregate -> onFrequencyLoaded(aggregate)).onError(JobError.class, jobError -> onFrequencyError(jobError)).withScheduler(scheduler);
    }

    private void initDiscountsJob() {
        discountsJob = new JobExecution<>(discountsUseCase).onSuccess(sectionsModel -> onSectionsLoaded(sectionsModel)).onError(JobError.class, jobError -> onDiscountsError(jobError)).withScheduler(scheduler);
    }

    private void loadDiscounts() {
        // The discount options depend on the passenger type and on both journeys and both
        // packages, so passenger and booking must both be set.
        discountsUseCase.setParameters(passenger.getTypePassengerModel(), booking.getOutboundJourney(), booking.getReturnJourney(), booking.getOutboundJourneyPackageModel(), booking.getReturnJourneyPackageModel());
        discountsJob.run(jobContext);
    }

    private void loadFrequencyPassengers() {
        // The task receives the passenger and the booking's passengers before it runs.
        frequencyUseCase.setContext(passenger, booking.getPassengersBooking());
        frequencyJob.run(jobContext);
    }

    public boolean hasSpecialDiscount() {
        // The young discount alone is enough. Otherwise the result needs a loaded booking with a
        // promo whose getOnlyNifNie equals "S".
        return youngDiscountApplied || booking != null && booking.getPromoAggregate() != null && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S");
    }

    public void updateDiscountCard(DiscountCardModel discountCardModel) {
        // A null or -1 type, or a passenger without discounts, changes nothing. The submit state
        // is refreshed before the card data is written.
        if (discountCardModel.getDiscountType() != null && discountCardModel.getDiscountType() != -1 && passenger.hasDiscounts()) {
            updateSubmitState();
            for (PassengerDiscount discount : passenger.getDiscountModels()) {
                if (discountCardModel.getDiscountType() == discount.getTypeCode()) {
                    // Every discount with the same type code gets the card. Family types keep the
                    // number as discount code, special types keep it as subtitle with the expiry
                    // as note, and all others get card number and expiry.
                    if (discount.isFamilyType()) {
                        discount.setDiscountCode(discountCardModel.getCardNumber());
                    } else if (discount.isSpecialType()) {
                        discount.setSubtitle(discountCardModel.getCardNumber());
                        discount.setNote(discountCardModel.getCardNumberExpiryDate());
                    } else {
                        discount.setLargeFamiliesCardNumber(discountCardModel.getCardNumber());
                        discount.setLargeFamiliesCardNumberExpiryDate(discountCardModel.getCardNumberExpiryDate());
                    }
                }
            }
        }
    }


    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void resetPassengerForm() {
        // Clears inputs, person and selection, then walks the view back to a blank form.
        clearInputs();
        clearPassengerData();
        deselectAllPassengers();
        this.getView().showRequiredFields();
        this.getView().hideFormB();
        clearLargeFamilyCards();
        this.getView().showDocumentError();
        this.getView().hideSaveButton();
        this.getView().hideProgress();
        updateAdultFlag(true);
        // The submit state is recomputed from the cleared inputs.
        updateSubmitState();
        this.getView().showSurnameError();
        this.getView().showLoadingB();
        // This hides the required fields again after showRequiredFields above, so the later call
        // decides what is shown.
        if (booking.getPromoAggregate() != null && Objects.equals(booking.getPromoAggregate().getOnlyNifNie(), "S")) {
            this.getView().hideRequiredFields();
        }
    }

    public void clearForm() {
        this.getView().clearFormA();
    }

    public void setIgnorePlus(boolean ignorePlus) {
        this.ignorePlus = ignorePlus;
    }

    public void onIdentityNumberChanged(String value) {
        // Changing an existing number clears the typed card data on card-required rows; the first
        // value typed does not.
        if (documentNumber != null && !documentNumber.equals(value)) {
            clearLargeFamilyCards();
        }

        documentNumber = value;
        // An empty field is never flagged. value must be non-null, because isEmpty is reached
        // whenever the number fails validation.
        if (!isDocumentValid() && !value.isEmpty()) {
            this.getView().clearFormB();
        } else {
            this.getView().showEmailError();
        }

        updateSubmitState();
    }

    public void onNameChanged(String value) {
        name = value;
        // Empty input goes to the else branch whatever the validator returns. value must be
        // non-null whenever the name is invalid.
        if (!isNameValid() && !value.isEmpty()) {
            this.getView().showProgress();
        } else {
            this.getView().hideSaveButton();
        }

        updateSubmitState();
    }

    public void onSurnameChanged(String value) {
        surname = value;
        // Same rule as for the name: an empty surname is not flagged, and value must be non-null
        // when invalid.
        if (!isSurnameValid() && !value.isEmpty()) {
            this.getView().showCountries();
        } else {
            this.getView().showRequiredFields();
        }

        updateSubmitState();
    }

    public void setPassenger(PassengerModel passenger) {
        this.passenger = passenger;
    }

    public void onDocumentTypeSelected(DocumentIdentityUserModel.TypeDocumentIdentity docType) {
        documentType = docType;
        // Switching type rechecks the number already typed against the new type's validator.
        revalidateDocument();
        updateSubmitState();
    }

    public void revalidateDocument() {
        // Nothing is shown for a null or empty number.
        if (documentNumber != null && !documentNumber.isEmpty()) {
            if (!isDocumentValid()) {
                this.getView().clearFormB();
            } else {
                this.getView().showEmailError();
            }
        }
    }

    public void selectPassenger(PassengerViewModel itemModel) {
        // A refused entry leaves the form unchanged. Otherwise the person is copied into the
        // passenger, and the typed fields and document type are taken from the entry, so
        // validation matches what is shown.
        if (canAddPassenger(itemModel)) {
            passenger.setPersonModel(itemModel.getPassenger().getPersonModel());
            selectExistingPassenger(itemModel);
            name = itemModel.getPersonName();
            surname = itemModel.getSurname();
            documentNumber = itemModel.getDocumentNumber();
            documentType = itemModel.getPassenger().getDocumentIdentityUserModel().getTypeDocumentIdentity();
            updateAdultFlag(!isUserPassenger());
            updateSubmitState();
        }
    }

    /**
     * Uses the return departure when the booking has a return date, otherwise the outbound
     * departure; a journey saved as a fare package holds its departure in the package's journey.
     * Calendar.add rolls over month and year ends, so the last day of a month becomes the first
     * day of the next.
     */
    public DateModel getMinExpirationDate() {
        JourneyModel journey = booking.hasReturnDate()
                ? (booking.hasReturnJourney() ? booking.getReturnJourney().getJourney() : booking.getReturnJourneyPackageJourneyModel())
                : (booking.hasOutboundJourney() ? booking.getOutboundJourney().getJourney() : booking.getOutboundJourneyPackageJourneyModel());
        // The departure's time of day is kept; only the date moves forward.
        DateModel date = journey.getDepartureDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date.getDate());
        calendar.add(Calendar.DATE, 1);
        return new DateModel(calendar.getTime());
    }


    /**
     * The last matching name wins, and null means no match. Requires sections to have been built.
     */
    public PassengerItem findDiscountByName(String name) {
        PassengerItem discountMatcher = null;
        for (LargeFamiliesCardView sectionItem : getSections()) {
            if (sectionItem instanceof PassengerItem) {
                PassengerItem discount = (PassengerItem) sectionItem;
                if (discount.getName().equals(name)) {
                    discountMatcher = discount;
                }
            }
        }
        return discountMatcher;
    }

    public void loadUser() {
        userJob.run(jobContext);
    }

    public void savePerson(PassengerFormData personFormData) {
        // Set before anything else so the store reports back as a form save. It is cleared again
        // when discounts are incomplete.
        persistPending = true;
        PersonModel personModel = personMapper.map(personFormData);
        passenger.setPersonModel(personModel);
        if (hasIncompleteDiscounts()) {
            this.getView().resetForm();
            persistPending = false;
        } else if (personFormData.id == null) {
            updatePassenger();
        } else {
            persistPassenger();
        }
    }

    public void onDiscountSelected(PassengerItem discountModel, boolean checked) {
        // Rows with a valid card go through the full clearing rules, while other rows clear only
        // invalid-card and card-required rows. Either way the selection is saved and stored at
        // once.
        if (discountModel.isLargeFamiliesCardValid()) {
            selectDiscount(discountModel, checked);
        } else {
            selectSimpleDiscount(discountModel, checked);
        }

        saveDiscounts();
        persistPassenger();
    }

    private void selectSimpleDiscount(PassengerItem discountModel, boolean checked) {
        deselectWithoutExpiry();
        deselectRequiredCards();
        discountModel.setSelected(checked);
        this.getView().showSaveButton();
    }

    public void updateSubmitState() {
        // Called after every input change, type change, passenger selection, discount card update
        // and reset, so the submit state follows the latest fields.
        if (isFormValid()) {
            this.getView().onContinue();
            this.getView().hideFormA();
        } else {
            this.getView().onBack();
            this.getView().clearFormA();
        }
    }

    /**
     * A discount card number that fails validation blocks the submit until a valid one is typed.
     */
    public void onInvalidDiscountCard() {
        this.getView().showEmptyState();
    }

    private List<LargeFamiliesCardView> getSections() {
        return sections;
    }

    /**
     * Keeps only items that are selected, are PassengerItem instances and are enabled, in section
     * order. Header and footer items are skipped.
     */
    private List<PassengerDiscount> getSelectedDiscounts() {
        List<PassengerDiscount> discounts = new ArrayList<>();
        if (hasSections()) {
            Iterator<LargeFamiliesCardView> iterator = sections.iterator();
            while (true) {
                LargeFamiliesCardView item;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return discounts;
                        }
                        item = iterator.next();
                    } while (!item.isSelected());
                } while (!(item instanceof PassengerItem));
                // Example: rows [header, A selected, B selected but not passenger-valid, C
                // unselected] give [A's data].
                if (item.isPassengerValid()) {
                    PassengerItem discountModel = (PassengerItem) item;
                    discounts.add(discountModel.getData());
                }
            }
        }
        return discounts;
    }

    public void loadBooking() {
        bookingJob.run(jobContext);
    }

    private boolean hasSections() {
        // Sections are null before the first discount load and empty when none were found; both
        // count as no rows.
        return sections != null && !sections.isEmpty();
    }

    public void deleteFrequentPassenger(PersonModel personModel) {
        // Kept so onPersonCreated can show the removed person's full name.
        person = personModel;
        personUseCase.setPerson(personModel);
        personJob.run(jobContext);
    }
}
