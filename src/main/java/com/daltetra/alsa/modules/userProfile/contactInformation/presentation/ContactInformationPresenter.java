/*
 * Holds the contact form state and runs the background jobs behind the contact screen. Once the
 * view is attached, onModelUpdated starts the user, country and phone prefix loads, and their
 * results go to the view. The view feeds each edited value in through the setters; validateForm
 * uses them to choose the save button state. Saving sends the view's values with the user's stored
 * password and flags. On success, the form values are copied into the user, an update job is
 * started and the screen is closed.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import app.login.usecase.CurrentUserCallable;

import app.calls.GetRegisterNamesCall;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import geodata.CountryRepository;
import geodata.ProvinceRepository;

import geography.Country;
import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;

import jobevents.JobError;

import kotlin.Unit;

import params.ContactParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class ContactInformationPresenter extends BasePresenter<ContactInformationView> {

    private final JobInvoker scheduler;
    private final EventJobExecution executor;
    private final CountryRepository countryRepository;
    private final ProvinceRepository provinceRepository;
    private final CurrentUserCallable userRepository;
    private final UserDataUpdateTask saveContactUseCase;
    private final LoginUserCall updateUserUseCase;
    private final ContactParamsBuilder contactParamsBuilder;
    private final GetRegisterNamesCall phonePrefixRepository;
    /**
     * Each request is built once in the constructor with its job, executor and callbacks, and is
     * then executed again every time it is needed.
     */
    private JobExecution<List<Country>> countriesRequest;
    private JobExecution<List<ProvinceModel>> provincesRequest;
    private JobExecution<Unit> saveRequest;
    private JobExecution<UserModel> userRequest;
    private JobExecution<UserModel> updateRequest;
    private JobExecution<ArrayList<String>> phonePrefixesRequest;
    /**
     * Null until onUserLoaded; saveContact does nothing while it is null.
     */
    private UserModel user;

    private String mobileNumber;
    private String email;
    /**
     * Taken from the loaded user and passed back unchanged when the contact data is saved.
     */
    private String password;
    /**
     * Starts empty, which validateForm treats as no country chosen.
     */
    private String countryId = "";
    private String provinceId = "";
    /**
     * Default dialing prefix used by buildFullMobileNumber until the view reports a prefix change.
     */
    private String phonePrefix = "34";
    private String location;
    private String streetName;
    private String number, floor, postalCode;

    public ContactInformationPresenter(AppViewInjector viewInjector,
                                       JobInvoker scheduler,
                                       EventJobExecution executor,
                                       CountryRepository countryRepository,
                                       ProvinceRepository provinceRepository,
                                       CurrentUserCallable userRepository,
                                       UserDataUpdateTask saveContactUseCase,
                                       LoginUserCall updateUserUseCase,
                                       ContactParamsBuilder contactParamsBuilder,
                                       GetRegisterNamesCall phonePrefixRepository) {
        super(viewInjector);
        this.scheduler = scheduler;
        this.executor = executor;
        this.countryRepository = countryRepository;
        this.provinceRepository = provinceRepository;
        this.userRepository = userRepository;
        this.saveContactUseCase = saveContactUseCase;
        this.updateUserUseCase = updateUserUseCase;
        this.contactParamsBuilder = contactParamsBuilder;
        this.phonePrefixRepository = phonePrefixRepository;

        // All requests are built here, before any load can run, so the later execute calls always
        // find them set.
        initUserRequest();
        initCountriesRequest();
        initProvincesRequest();
        initSaveRequest();
        initUpdateRequest();
        initPhonePrefixesRequest();
    }


    private void loadUser() {
        userRequest.execute(scheduler);
    }

    private void loadCountries() {
        countriesRequest.execute(scheduler);
    }


    private void persistUser() {
        // The user must be set on the job before it runs; this request has no success or error
        // callbacks.
        updateUserUseCase.setUser(user);
        updateRequest.execute(scheduler);
    }

    private void initPhonePrefixesRequest() {
        phonePrefixesRequest = new JobExecution<ArrayList<String>>(phonePrefixRepository)
                .setExecutor(executor)
                .onSuccess(this::onPhonePrefixesLoaded);
    }

    private void initUpdateRequest() {
        updateRequest = new JobExecution<UserModel>(updateUserUseCase)
                .setExecutor(executor);
    }

    private void initCountriesRequest() {
        countriesRequest = new JobExecution<List<Country>>(countryRepository)
                .setExecutor(executor)
                .onError(JobError.class, this::onRequestError)
                .onSuccess(this::onCountriesLoaded);
    }

    private void initUserRequest() {
        userRequest = new JobExecution<UserModel>(userRepository)
                .setExecutor(executor)
                .onError(JobError.class, this::onUserLoadFailed)
                .onSuccess(this::onUserLoaded);
    }

    private void initProvincesRequest() {
        provincesRequest = new JobExecution<List<ProvinceModel>>(provinceRepository)
                .setExecutor(executor)
                .onError(JobError.class, this::onRequestError)
                .onSuccess(this::onProvincesLoaded);
    }

    private void initSaveRequest() {
        saveRequest = new JobExecution<Unit>(saveContactUseCase)
                .setExecutor(executor)
                .onError(JobError.class, this::onRequestError)
                .onSuccess(this::onSaveSuccess);
    }


    private void onCountriesLoaded(List<Country> countries) {
        getModel().showCountries(countries);
    }

    private void onProvincesLoaded(List<ProvinceModel> provinces) {
        getModel().showProvinces(provinces);
    }


    private void onPhonePrefixesLoaded(ArrayList<String> phonePrefixes) {
        getModel().showPhonePrefixes(phonePrefixes);
    }

    /**
     * Failed user loads are shown to the view; the user stays null, so saveContact does nothing.
     */
    private void onUserLoadFailed(JobError jobError) {
        getModel().showError(jobError);
    }

    private void onUserLoaded(UserModel user) {
        this.user = user;
        getModel().showUser(user);
        // The password is kept so the save request can send it back.
        password = user.getPassword();

    }

    private void onSaveSuccess(Unit unit) {
        fillUserFromForm();
        persistUser();
        // The screen closes right after starting the update job, without waiting for it to finish.
        getModel().closeScreen();
    }

    private void fillUserFromForm() {
        // Uses the values collected through the setters, not the arguments that were passed to
        // saveContact.
        user.setCountry(countryId);
        user.setProvince(provinceId);
        user.setLocation(location);
        user.setStreetName(streetName);
        user.setNumber(number);
        user.setFloor(floor);
        user.setPostalCode(postalCode);
        user.setMobileNumber(buildFullMobileNumber());
        user.setEmail(email);
    }


    private void onRequestError(JobError jobError) {
        getModel().showError(jobError);
    }

    private void loadPhonePrefixes() {
        phonePrefixesRequest.execute(scheduler);
    }

    public void loadProvinces(String countryId) {
        // The country id must be set on the repository before the request runs, since the job
        // reads it from there.
        provinceRepository.setCountryId(countryId);
        provincesRequest.execute(scheduler);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFloor(String floor) {this.floor = floor;}

    public void setLocation(String location) {this.location = location;}

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;   }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void validateForm() {
        // All four must be present: a country other than "", a postal code, a mobile number and an
        // email. Address, number and floor are optional.
        if (!countryId.equalsIgnoreCase("") && postalCode != null && !postalCode.isEmpty()
                && mobileNumber != null && !mobileNumber.isEmpty() && email != null && !email.isEmpty()) {
            getModel().enableSaveButton();
        } else {
            getModel().disableSaveButton();
        }
    }




    @Override
    protected void onModelUpdated() {
        // Three independent loads; their results can arrive in any order.
        loadUser();
        loadCountries();
        loadPhonePrefixes();
    }

    public String buildFullMobileNumber() {
        // Example: prefix "34" and number "600111222" give "+34-600111222", the form that
        // fillMobilePhone in the activity splits again.
        return "+" + phonePrefix + "-" + this.mobileNumber;
    }


    public UserModel getUser() {
        return user;
    }

    public void saveContact(String countryId, String provinceId, String location, String streetName, String number, String floor, String postalCode, String mobileNumber, String email) {
        if (user == null) {
            return;
        }

        // Besides the given values, this sends the stored password, an empty string in the slot
        // after the postal code, and the user's three flag values unchanged.
        saveContactUseCase.setUpdateData(contactParamsBuilder.build(password, countryId, provinceId, location, streetName, number, floor, postalCode, "", mobileNumber, email, user.isChildren(), user.isGiveData(), user.isGiveDataThird()));
        saveRequest.execute(scheduler);
    }
}
