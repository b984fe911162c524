/*
 * Holds a user's travel preferences while they are edited and saves them through a chain of jobs.
 * The constructor builds three job executions that share one job repository and are all run with
 * the same invoker: a profile load, a save and a user refresh. Updating the view model runs the
 * profile load, whose success stores the user and its password. updatePreferences then hands
 * mapped update data to the save task and runs it. When the save succeeds, the values gathered by
 * the setters are copied into the stored user, the user goes to the refresh task, and its success
 * hides the loading view.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import app.login.usecase.CurrentUserCallable;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import jobevents.JobError;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import android.app.Activity;
import android.content.Intent;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.userProfile.travelPreferences.domain.model.ClassPreferencesRequestModel;

import app.result2.ActivityResult;

import java.util.ArrayList;
import java.util.List;

import ke.UpdateUserDataMapper;

import kotlin.Unit;

public class TravelPreferencesPresenter extends BasePresenter<TravelPreferencesView> {
    private final JobInvoker sessionManager;
    private final CurrentUserCallable eventBus;
    private final EventJobExecution repository;
    private final LoginUserCall loadUseCase;
    private final UserDataUpdateTask saveUseCase;
    private final UpdateUserDataMapper mapper;
    /**
     * The three jobs are built once by the constructor and reused each time they run.
     */
    private JobExecution<UserModel> profileSubscription;
    private JobExecution<UserModel> refreshSubscription;
    private JobExecution<Unit> saveSubscription;

    /**
     * Each starts empty or false, so a save made before the matching setter is called writes an
     * empty string into the user or leaves that class out of the service list.
     */
    private String seatPreference = "";
    private String aisleWindow = "";
    private String originTravel = "";
    private String timeToTravel = "";
    private String alertLanguage = "";
    private boolean premium = false;
    private boolean standard = false;
    private boolean comfort = false;
    private boolean economy = false;
    private boolean none = false;

    /**
     * Taken from the loaded user and passed back to the mapper with every update.
     */
    private String password;
    /**
     * Null until the profile load succeeds; updatePreferences checks it before saving.
     */
    private UserModel user;
    /**
     * Names for the five classes, read by position in buildServiceTypeList.
     */
    List<String> serviceTypes = new ArrayList<>();

    public TravelPreferencesPresenter(AppViewInjector view, JobInvoker sessionManager, EventJobExecution repository, CurrentUserCallable eventBus, UserDataUpdateTask saveUseCase, LoginUserCall loadUseCase, UpdateUserDataMapper mapper) {
        super(view);
        this.sessionManager = sessionManager;
        this.repository = repository;
        this.eventBus = eventBus;
        this.saveUseCase = saveUseCase;
        this.loadUseCase = loadUseCase;
        this.mapper = mapper;
        // All three jobs are built here, so they exist before onModelUpdated or updatePreferences
        // can run them.
        initProfileSubscription();
        initSaveSubscription();
        initUserSubscription();
    }

    /**
     * Runs the profile load job with the session invoker; both onModelUpdated and
     * updatePreferences use it.
     */
    private void unsubscribeProfile() {
        profileSubscription.run(sessionManager);
    }

    /**
     * Gives the refresh task the just-updated user and runs it; its success only hides the loading
     * view.
     */
    private void saveUserPreferences() {
        loadUseCase.setUser(user);
        refreshSubscription.run(sessionManager);
    }

    private void initProfileSubscription() {
        // JobError failures go to onProfileEvent and a loaded user goes to onUserLoaded.
        profileSubscription = new JobExecution<UserModel>(eventBus)
                .withRepository(repository)
                .onError(JobError.class, this::onProfileEvent)
                .onSuccess(this::onUserLoaded);
    }

    private void initUserSubscription() {
        // Success only hides the loading view; the refreshed user itself is not stored.
        refreshSubscription = new JobExecution<UserModel>(loadUseCase)
                .withRepository(repository)
                .onSuccess(this::onUserRefreshed);
    }

    private void initSaveSubscription() {
        saveSubscription = new JobExecution<Unit>(saveUseCase)
                .withRepository(repository)
                .onError(JobError.class, this::showSaveError)
                .onSuccess(this::onSaveEvent);
    }

    /**
     * Keeps the loaded user for later saves and caches its password for the mapper.
     */
    private void onUserLoaded(UserModel userModel) {
        this.user = userModel;
        getModel().showUser(userModel);
        password = user.getPassword();
    }

    private void onUserRefreshed(UserModel userModel) {
        getModel().hideLoading();
    }

    /**
     * Local settings reach the user only after the save job succeeds, and the refresh follows; a
     * failed save goes to showSaveError and leaves the user as it was.
     */
    private void onSaveEvent(Unit unit) {
        saveSettings();
        saveUserPreferences();
    }

    /**
     * Builds one request per selected class, in the fixed order P, S, C, E, N whatever order the
     * setters were called in. Each flag reads its name from a fixed index of serviceTypes, so a
     * set flag needs the list to reach that index: none needs five entries or get throws. Example:
     * premium and economy set with names [a, b, c, d, e] gives (a, P) then (d, E); no flags set
     * gives an empty list.
     */
    private void buildServiceTypeList() {
        List<ClassPreferencesRequestModel> serviceTypeList = new ArrayList<>();
        if (premium) {
            ClassPreferencesRequestModel classPreferencesModel = new ClassPreferencesRequestModel();
            classPreferencesModel.setServiceNameType(serviceTypes.get(0));
            classPreferencesModel.setServiceType("P");
            serviceTypeList.add(classPreferencesModel);
        }
        if (standard) {
            ClassPreferencesRequestModel classPreferencesModel = new ClassPreferencesRequestModel();
            classPreferencesModel.setServiceNameType(serviceTypes.get(1));
            classPreferencesModel.setServiceType("S");
            serviceTypeList.add(classPreferencesModel);
        }
        if (comfort) {
            ClassPreferencesRequestModel classPreferencesModel = new ClassPreferencesRequestModel();
            classPreferencesModel.setServiceNameType(serviceTypes.get(2));
            classPreferencesModel.setServiceType("C");
            serviceTypeList.add(classPreferencesModel);
        }
        if (economy) {
            ClassPreferencesRequestModel classPreferencesModel = new ClassPreferencesRequestModel();
            classPreferencesModel.setServiceNameType(serviceTypes.get(3));
            classPreferencesModel.setServiceType("E");
            serviceTypeList.add(classPreferencesModel);
        }
        if (none) {
            ClassPreferencesRequestModel classPreferencesModel = new ClassPreferencesRequestModel();
            classPreferencesModel.setServiceNameType(serviceTypes.get(4));
            classPreferencesModel.setServiceType("N");
            serviceTypeList.add(classPreferencesModel);
        }
        // Replaces the user's whole list rather than adding to it.
        user.setServiceTypeList(serviceTypeList);
    }

    private void saveSettings() {
        user.setSeatPreference(seatPreference);
        user.setAisleWindow(aisleWindow);
        user.setOriginTravel(originTravel);
        user.setTimeToTravel(timeToTravel);
        user.setAlertLanguage(alertLanguage);
        // The service list is rebuilt last, after the plain text settings.
        buildServiceTypeList();
    }


    private void onProfileEvent(JobError error) {
        // Errors while loading the profile are shown to the user.
        getModel().showError(error);
    }

    private void showSaveError(JobError error) {
        getModel().showError(error);
    }

    /**
     * Each setter only records a value; nothing reaches the user until a save succeeds.
     */
    public void setNoPreference(boolean none) {
        this.none = none;
    }

    public void setEconomy(boolean economy) {
        this.economy = economy;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setComfort(boolean comfort) {
        this.comfort = comfort;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public void setOriginTravel(String originTravel) {
        this.originTravel = originTravel;
    }

    public void setAisleWindow(String aisleWindow) {
        this.aisleWindow = aisleWindow;
    }

    public void setAlertLanguage(String alertLanguage) {
        this.alertLanguage = alertLanguage;
    }

    public void setSeatPreference(String seatPreference) {
        this.seatPreference = seatPreference;
    }

    public void setTimeToTravel(String timeToTravel) {
        this.timeToTravel = timeToTravel;
    }

    /**
     * Stores the given list itself; its order must match premium, standard, comfort, economy,
     * none.
     */
    public void setServiceTypes(List<String> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }


    /**
     * Runs the profile load each time the view model is updated.
     */
    @Override
    protected void onModelUpdated() {
        unsubscribeProfile();
    }

    public String getOriginTravel() {
        return originTravel;
    }

    /**
     * Acts only on request code 3 with RESULT_OK and an intent carrying the origin station extra;
     * anything else changes nothing. The station id is kept as a string for the next save and the
     * station name is shown.
     */
    public void onStationResult(ActivityResult activityResult) {
        if (activityResult.requestCode == 3 && isResultOk(activityResult.resultCode) && hasOriginStation(activityResult.data)) {
            StationModel stationModel = getOriginStation(activityResult.data);
            setOriginTravel(stationModel.getId().toString());
            getModel().showOriginStation(stationModel.getName());
        }
    }

    private StationModel getOriginStation(Intent data) {
        // Casts the extra to StationModel; hasOriginStation has already confirmed the key is
        // present.
        return (StationModel) data.getExtras().get("key_origin_booking_selected");
    }

    private boolean hasOriginStation(Intent data) {
        // Checks for a null intent before looking up the key.
        return data != null && data.hasExtra("key_origin_booking_selected");
    }

    private boolean isResultOk(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }

    /**
     * Without a loaded user this only starts the profile load, and the given values are not saved.
     */
    public void updatePreferences(String serviceType, String timeToTravel, String alertLanguage, String seatPreferences) {
        if (user == null) {
            unsubscribeProfile();
            return;
        }
        // Passes both the alertLanguage argument and the alertLanguage field to the mapper,
        // together with the cached password and three flags read from the user.
        saveUseCase.setUpdateData(mapper.buildUpdateData(password, serviceType, timeToTravel, alertLanguage, seatPreferences, user.isChildren(), user.isGiveData(), user.isGiveDataThird(), this.alertLanguage));
        saveSubscription.run(sessionManager);
    }
}
