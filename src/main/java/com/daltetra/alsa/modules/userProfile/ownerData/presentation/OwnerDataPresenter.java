/*
 * Holds the edited values of the user's profile form, validates each value as the view reports it,
 * and drives the view's valid/invalid markers and the state of its submit action. The constructor
 * builds three jobs and binds them to the scheduler, but none of them runs until later. The
 * current-user load starts in onModelUpdated after initViews, the save job runs when saveData is
 * called, and the local user update runs after a save succeeds. Loaded data seeds documentType and
 * gender. A successful save copies the edited fields into the loaded UserModel, runs the update
 * job and closes the screen.
 */
package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import app.login.usecase.CurrentUserCallable;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import jobevents.JobError;

import injection.AppViewInjector;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import app.model.gender.OwnerDataModelRequest;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.model.gender.GenderValue;

import kotlin.Unit;

public class OwnerDataPresenter extends BasePresenter<OwnerDataView> {

    private final LoginUserCall updateUserUseCase;
    private final UserDataUpdateTask saveUserUseCase;
    private final InputNameValidation nameValidation;
    private final InputPassportValidation passportValidation;
    private final InputDocumentValidation documentValidation;
    private final InputNieValidation nieValidation;
    private final InputBirthdayValidation birthdayValidation;

    private final EventJobExecution scheduler;
    private final JobInvoker subscriptionManager;

    private final CurrentUserCallable userGateway;
    /**
     * Created once in the constructor; saveSubscription is executed on each saveData call that
     * passes the null-user check.
     */
    private JobExecution<UserModel> userSubscription;
    private JobExecution<Unit> saveSubscription;
    private JobExecution<UserModel> documentSubscription;

    private String name;
    private String surnames;
    private String identityNumber;
    private String birthDate;
    /**
     * These defaults apply until data arrives; onUserLoaded replaces the gender "U" and the NIF
     * type with the loaded values.
     */
    private String gender = "U";
    /**
     * Null until the load succeeds; saveData returns early while it is null, and onUserSaved
     * writes the edited fields into it.
     */
    private UserModel user;
    private TypeDocumentIdentity documentType = TypeDocumentIdentity.NIF;

    public OwnerDataPresenter(AppViewInjector appViewInjector2, JobInvoker subscriptionManager,
                              EventJobExecution scheduler,
                              CurrentUserCallable userGateway,
                              LoginUserCall setUserUseCase,
                              UserDataUpdateTask userUpdateUseCase,
                              InputNameValidation nameValidation,
                              InputDocumentValidation documentValidation,
                              InputPassportValidation passportValidation,
                              InputNieValidation nieValidation,
                              InputBirthdayValidation birthdayValidation) {
        super(appViewInjector2);

        this.subscriptionManager = subscriptionManager;
        this.scheduler = scheduler;
        this.userGateway = userGateway;
        this.updateUserUseCase = setUserUseCase;
        this.saveUserUseCase = userUpdateUseCase;
        this.nameValidation = nameValidation;
        this.passportValidation = passportValidation;
        this.documentValidation = documentValidation;
        this.nieValidation = nieValidation;
        this.birthdayValidation = birthdayValidation;

        // These calls only configure the jobs; each job runs only when a later method calls
        // execute on it.
        subscribeToUser();
        initUpdateSubscription();
        subscribeToSave();
    }

    @Override
    protected void onModelUpdated() {
        getModel().initViews();
        // unsubscribeUser executes the user load job; initViews is called first so the spinners
        // have their items before showUser selects positions.
        unsubscribeUser();
    }

    public void revalidateDocument() {
        // A null or empty number is skipped, so a focus change on an empty field leaves its marker
        // as it was.
        if (this.identityNumber != null && !identityNumber.isEmpty()) {
            if (isDocumentValid()) {
                getModel().showIdentityNumberValid();
            } else {
                getModel().showIdentityNumberError();
            }
        }
    }

    /*region private*/

    private void persistUser() {
        // setUser must come before execute so the update job works on the model that was just
        // edited.
        updateUserUseCase.setUser(user);
        documentSubscription.execute(subscriptionManager);
    }

    private void subscribeToUser() {
        userSubscription = new JobExecution<>(userGateway)
                .onSuccess(this::onUserLoaded)
                .onError(JobError.class, this::onUserLoadError)
                .bind(scheduler);
    }

    private void initUpdateSubscription() {
        documentSubscription = new JobExecution<>(updateUserUseCase)
                .bind(scheduler);
    }

    private void subscribeToSave() {
        saveSubscription = new JobExecution<>(saveUserUseCase)
                .onSuccess(this::onUserSaved)
                .onError(JobError.class, this::onSaveError)
                .bind(scheduler);
    }

    private void onUserLoaded(UserModel user) {
        this.user = user;

        // Replaces the NIF default with the loaded type so later document checks use the right
        // validator; for example, a loaded passport number is then checked by passportValidation.
        syncDocumentType();
        // Likewise the gender, which the disabled spinner never reports: saved as loaded, not as "U".
        gender = user.getGenderUserModel().getValue();

        getModel().showUser(user);
    }

    private void onUserSaved(Unit u) {
        // Runs only after the save job succeeds, so the local model changes only for accepted
        // edits; the gender value object is rebuilt from the label through fromLabel.
        user.setName(name);
        user.setSurname(surnames);
        user.setDocumentIdentityUserModel(new DocumentIdentityUserModel(documentType, identityNumber));
        user.setBirthDate(birthDate);
        user.setGenderUserModel(new GenderValue(GenderValue.fromLabel(gender), gender));
        persistUser();
        getModel().closeAfterSave();
    }

    private void onUserLoadError(JobError error) {
        getModel().showError(error);
    }

    private void onSaveError(JobError error) {
        getModel().showError(error);
    }

    private void sendSaveRequest(OwnerDataModelRequest model) {
        model.setGiveData(user.isGiveData());
        saveUserUseCase.setUpdateData(model);
        saveSubscription.execute(subscriptionManager);
    }

    private void unsubscribeUser() {
        userSubscription.execute(subscriptionManager);
    }

    private void syncDocumentType() {
        documentType = user.getDocumentIdentityUserModel().getTypeDocumentIdentity();
    }

    private boolean isBirthDateValid() {
        return birthdayValidation.setInput(birthDate).isValid();
    }

    private boolean isNameValid() {
        return nameValidation.setInput(name).isValid();
    }

    /**
     * Picks the validator by document type: PASSPORT and NIE each have their own, while NIF and
     * any other type use documentValidation. A null number is invalid without consulting any
     * validator.
     */
    private boolean isDocumentValid() {
        if (identityNumber == null) return false;
        if (documentType.equals(TypeDocumentIdentity.PASSPORT)) {
            return passportValidation.setInput(identityNumber).isValid();
        } else if (documentType.equals(TypeDocumentIdentity.NIE)) {
            return nieValidation.setInput(identityNumber).isValid();
        } else {
            return documentValidation.setInput(identityNumber).isValid();
        }
    }

    private boolean isSurnamesValid() {
        // Surnames are checked with the same rule as the name, so both fields accept and reject
        // the same inputs.
        return nameValidation.setInput(surnames).isValid();
    }

    /**
     * Gender is not checked here. With valid name, surnames and birth date but a null identity
     * number, isDocumentValid is false, so hideLoading disables the action.
     */
    private void updateSubmitState() {
        if (isNameValid() && isSurnamesValid() && isDocumentValid() && isBirthDateValid()) {
            getModel().showLoading();
        } else {
            getModel().hideLoading();
        }
    }

    /*endregion*/

    /*region public*/

    public void setGender(String gender) {
        // Only recomputes the submit state, because gender has no validator and no marker.
        this.gender = gender;
        updateSubmitState();
    }

    /**
     * Same three steps as the other field setters: store the value, mark the field valid or
     * invalid, then recompute whether the action is enabled.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        if (isBirthDateValid()) {
            getModel().showBirthDateValid();
        } else {
            getModel().showBirthDateError();
        }
        updateSubmitState();
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
        if (isDocumentValid()) {
            getModel().showIdentityNumberValid();
        } else {
            getModel().showIdentityNumberError();
        }
        updateSubmitState();
    }

    public void setName(String name) {
        this.name = name;
        if (isNameValid()) {
            getModel().showNameValid();
        } else {
            getModel().showNameError();
        }
        updateSubmitState();
    }

    public void setSurnames(String surnames) {
        this.surnames = surnames;
        if (isSurnamesValid()) {
            getModel().showSurnamesValid();
        } else {
            getModel().showSurnamesError();
        }
        updateSubmitState();
    }

    public void setDocumentType(TypeDocumentIdentity documentType) {
        // Changing the type re-checks the stored number under the new validator, so a number that
        // passed as NIF may fail once NIE is chosen.
        this.documentType = documentType;
        revalidateDocument();
        updateSubmitState();
    }

    public void saveData() {
        // Ignored until the user has loaded, because the request copies the children, giveData and
        // giveDataThird flags from that user.
        if (user == null) {
            return;
        }
        OwnerDataModelRequest model = new OwnerDataModelRequest();
        // A field whose input never reported a change is still null here and is sent as null.
        model.name = name;
        model.lastName = surnames;
        model.documentNumber = identityNumber;
        model.birthDate = birthDate;
        model.gender = gender;
        model.setChildren(user.isChildren());
        model.setGiveData(user.isGiveData());
        model.setGiveDataThird(user.isGiveDataThird());

        sendSaveRequest(model);
    }

    /*endregion*/
}
