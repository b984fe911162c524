/*
 * Keeps the registration form's state, validates each field as the view reports it, and tells the
 * view how to mark that field and whether the complete button is usable. Each call to a setter
 * ends by re-evaluating the submit gate. When the view is set, the current user is loaded and
 * cached, and its consent flag decides whether the promotions row appears. Submitting runs two
 * jobs in a chain: it sends an UpdateRegisterClientModel built from the form, then on success
 * copies the form into the cached user and saves it, and on that success tells the view that
 * registration completed. The jobs are built once in the constructor; DomainError goes to
 * view.showError and other failures go to the shared errorHandler.
 */
package com.daltetra.alsa.modules.registry.presentation.busplus;

import jobs.JobExecution;
import jobs.EventJobExecution;
import jobs.JobInvoker;
import injection.AppViewInjector;
import com.daltetra.alsa.app.domain.errors.models.DomainError;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation;
import com.daltetra.alsa.modules.login.domain.LoginUseCase;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import shared.models.UpdateRegisterClientModel;
import app.state.BooleanState;
import app.calls.UpdateRegisterClientCall;
import app.model.gender.GenderValue;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import app.login.usecase.CurrentUserCallable;
import app.login.LoginUserCall;

public class BusPlusRegistryPresenter extends BasePresenter<BusPlusRegistryView> {

    private final JobInvoker executor;
    private final EventJobExecution errorHandler;
    private LoginUseCase loginUseCase;
    private UpdateRegisterClientCall registryUseCase;
    private LoginUserCall saveUserUseCase;
    private CurrentUserCallable ownerDataUseCase;

    private UserModel user;

    private String name;
    private String surname;
    private String secondSurname;
    private String identityNumber;
    private String birthDate;
    private String password;
    /**
     * Gender label used until the gender spinner reports a selection.
     */
    private String gender = "U";
    /**
     * The document type used until the document spinner reports another one, which also selects
     * documentValidation.
     */
    private TypeDocumentIdentity identityType = TypeDocumentIdentity.NIF;

    /**
     * Required for submit; the promotions flag below is optional and never affects the gate.
     */
    private boolean privacyAccepted;
    private boolean alsaPromotionsAccepted;

    private JobExecution<UserModel> userLoader;
    private JobExecution<BooleanState> registrationSender;
    private JobExecution<UserModel> userSaver;
    private JobExecution<UserModel> ownerDataLoader;

    private final InputNameValidation nameValidation;
    private final InputPassportValidation passportValidation;
    private final InputDocumentValidation documentValidation;
    private final InputNieValidation nieValidation;
    private final InputBirthdayValidation birthdayValidation;

    public BusPlusRegistryPresenter(AppViewInjector appScheduler,
                                    JobInvoker journeyFlow,
                                    EventJobExecution errorHandler,
                                    LoginUseCase loginUseCase,
                                    UpdateRegisterClientCall registryUseCase,
                                    LoginUserCall saveUserUseCase,
                                    CurrentUserCallable ownerDataUseCase,
                                    InputNameValidation nameValidation,
                                    InputDocumentValidation documentValidation,
                                    InputPassportValidation passportValidation,
                                    InputNieValidation nieValidation,
                                    InputBirthdayValidation birthdayValidation) {

        super(appScheduler);
        this.executor = journeyFlow;
        this.errorHandler = errorHandler;
        this.loginUseCase = loginUseCase;
        this.registryUseCase = registryUseCase;
        this.saveUserUseCase = saveUserUseCase;
        this.ownerDataUseCase = ownerDataUseCase;

        this.nameValidation = nameValidation;
        this.passportValidation = passportValidation;
        this.documentValidation =  documentValidation;
        this.nieValidation = nieValidation;
        this.birthdayValidation = birthdayValidation;

        // Each JobExecution is built once here and reused on every execute call.
        initUserLoader();
        initRegistrationSender();
        initSaveUser();
        initOwnerData();

    }

    private void initUserLoader(){
        userLoader = new JobExecution<>(loginUseCase)
                .onSuccess(BusPlusRegistryPresenter.this::onUserLoaded)
                .onError(DomainError.class, BusPlusRegistryPresenter.this::showLoginError)
                .withErrorHandler(errorHandler);
    }

    private void loadUser(){
        userLoader.execute(executor);
    }

    private void onUserLoaded(UserModel user){
        this.user = user;//Saving the user in memory
        // The consent flag is seeded from the user. If the user has already given data, the row
        // stays hidden and the flag stays true. Otherwise the row is shown and the flag stays
        // false until the checkbox is toggled.
        this.alsaPromotionsAccepted = user.isGiveData();

        if (this.user.isGiveData()) {
            getView().hideAlsaPromotions();
        } else {
            getView().showAlsaPromotions();
        }
    }

    private void showLoginError(DomainError error){
        getView().showError(error);
    }

    private void initRegistrationSender(){
        registrationSender = new JobExecution<>(registryUseCase)
                .onSuccess(BusPlusRegistryPresenter.this::applyRegistrationData)
                .onError(DomainError.class, BusPlusRegistryPresenter.this::showRegistrationError)
                .withErrorHandler(errorHandler);
    }

    private void sendRegistration(){
        // Built from the field values at the moment of submit; secondSurname is still null if that
        // field was never edited.
        UpdateRegisterClientModel registrationRequest = new UpdateRegisterClientModel(birthDate,gender,
                alsaPromotionsAccepted,alsaPromotionsAccepted,name,surname,secondSurname,identityNumber);
        // The use case reads its model when executed, so setUpdateModel must precede execute.
        registryUseCase.setUpdateModel(registrationRequest);
        registrationSender.execute(executor);
    }

    private void applyRegistrationData(BooleanState registrationResult){
        // Writes into the cached user, so the user load must have completed before registration
        // succeeds, or user is null here.
        user.setType(TypeUser.PLUS);
        user.setName(name);
        user.setSurname(surname);
        // A null second surname leaves the value the user already had.
        if(secondSurname != null){
            user.setSecondSurname(secondSurname);
        }
        user.setPassword(password);
        user.setBirthDate(birthDate);
        user.setDocumentIdentityUserModel(new DocumentIdentityUserModel(identityType,identityNumber));
        // The stored label and its value from GenderValue.fromLabel are combined; the default "U"
        // is used when no gender was picked.
        user.setGenderUserModel(new GenderValue(GenderValue.fromLabel(gender),gender));
        // The save job runs only after the registration job has succeeded.
        saveUser(user);
    }

    private void showRegistrationError(DomainError error){
        getView().showError(error);
    }

    public void submitRegistration(){
        sendRegistration();
    }

    private void initSaveUser(){
        userSaver = new JobExecution<>(saveUserUseCase)
                .onSuccess(BusPlusRegistryPresenter.this::onRegistrationCompleted)
                .onError(DomainError.class, BusPlusRegistryPresenter.this::showSaveError)
                .withErrorHandler(errorHandler);
    }
    private void showSaveError(DomainError error){
        getView().showError(error);
    }
    private void saveUser(UserModel userModel){
        // As with the registration call, the use case must hold its input before execute runs.
        saveUserUseCase.setUser(userModel);
        userSaver.execute(executor);
    }

    private void onRegistrationCompleted(UserModel userModel){
        getView().onRegistrationSuccess();
    }

    private void initOwnerData(){
        ownerDataLoader = new JobExecution<>(ownerDataUseCase)
                .onSuccess(BusPlusRegistryPresenter.this::onOwnerDataLoaded)
                .onError(DomainError.class, BusPlusRegistryPresenter.this::showOwnerDataError)
                .withErrorHandler(errorHandler);
    }

    private void onOwnerDataLoaded(UserModel userModel){
        saveUser(user);
    }

    private void showOwnerDataError(DomainError error){
        getView().showError(error);
    }

    private void updateSubmitState() {
        // The second surname and gender are not part of the gate. For example, with a valid name,
        // surname, identity and birthday but privacy unchecked, the button stays disabled.
        boolean allValid = isNameValid() &&
                isSurnameValid() &&
                isIdentityValid() &&
                isBirthdayValid() &&
                privacyAccepted;

        if (allValid) {
            getView().enableCompleteButton();
        } else {
            getView().disableCompleteButton();
        }
    }

    private boolean isNameValid() {
        // One nameValidation instance serves the name, surname and second surname, and each check
        // sets its input before it reads isValid, so two checks must not interleave.
        return nameValidation.setInput(name).isValid();
    }

    private boolean isSurnameValid() {
        return nameValidation.setInput(surname).isValid();
    }

    private boolean isSecondSurnameValid() {
        return nameValidation.setInput(secondSurname).isValid();
    }

    private boolean isIdentityValid() {
        // A null number fails at once, before any validator sees it.
        if (identityNumber == null) return false;

        // The validator follows the document type; NIF and any type other than passport or NIE
        // fall through to documentValidation.
        if (identityType.equals(TypeDocumentIdentity.PASSPORT)) {
            return passportValidation.setInput(identityNumber).isValid();

        } else if (identityType.equals(TypeDocumentIdentity.NIE)) {
            return nieValidation.setInput(identityNumber).isValid();
        }

        return documentValidation.setInput(identityNumber).isValid();
    }

    private boolean isBirthdayValid() {
        return birthdayValidation.setInput(birthDate).isValid();
    }

    public void setName(String name) {
        this.name = name;

        if (isNameValid()) {
            getView().showNameError();
        } else {
            getView().hideNameError();
        }

        updateSubmitState();
    }

    public void setSurname(String surname) {
        this.surname = surname;

        if (isSurnameValid()) {
            getView().showSurnameError();
        } else {
            getView().hideSurnameError();
        }

        updateSubmitState();
    }

    public void setSecondSurname(String secondSurname) {
        this.secondSurname = secondSurname;


        if (isSecondSurnameValid()) {
            getView().showSecondSurnameError();
        } else {
            getView().hideSecondSurnameError();
        }

        updateSubmitState();
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;

        if (isIdentityValid()) {
            getView().showIdentityError();
        } else {
            getView().hideIdentityError();
        }

        updateSubmitState();
    }

    public void validateIdentity() {
        // An empty or null number is not marked here, so losing focus or changing type on an
        // untouched field leaves it unflagged; setIdentityNumber marks it even when empty.
        if (this.identityNumber != null && !this.identityNumber.isEmpty()) {
            if (isIdentityValid()) {
                getView().showIdentityError();
            } else {
                getView().hideIdentityError();
            }

        }
    }

    public void setIdentityType(TypeDocumentIdentity identityType) {
        this.identityType = identityType;
        // The number already entered is checked again under the new type; for example, a number
        // that passes passportValidation is checked by nieValidation after a switch to NIE.
        validateIdentity();

        updateSubmitState();
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;

        if (isBirthdayValid()) {
            getView().showBirthDateError();
        } else {
            getView().hideBirthDateError();
        }

        updateSubmitState();
    }

    public void setGender(String gender) {
        this.gender = gender;
        // Gender does not affect allValid; the gate is only re-evaluated.
        updateSubmitState();
    }

    public void setPassword(String password) {
        // The password is neither validated nor part of the gate; it is only copied into the saved
        // user.
        this.password = password;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
        updateSubmitState();
    }

    public void setAlsaPromotionsAccepted(boolean alsaPromotionsAccepted) {
        // The submit state is not updated here because consent is optional.
        this.alsaPromotionsAccepted = alsaPromotionsAccepted;
    }

    @Override
    protected void onModelUpdated() {
        // The user is reloaded each time the view is set, which replaces the cached user and the
        // consent flag.
        loadUser();
    }

}
