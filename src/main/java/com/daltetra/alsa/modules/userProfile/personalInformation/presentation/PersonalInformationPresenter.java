/*
 * Drives the personal-information form. The view pushes each text value and checkbox state into
 * this presenter's fields, and when the model is updated the current user is loaded and kept with
 * its password. saveProfile sends a request built from its own arguments through saveRepository.
 * Only after that job succeeds are the stored form values copied onto the loaded user, which then
 * goes through updateRepository as a second job. All three jobs are built once in the constructor
 * and share the same scheduler and lifecycle. Load and save failures reach the view's showError.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import injection.AppViewInjector;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;
import app.login.usecase.CurrentUserCallable;
import app.userprofile.requests.OwnerDataRequestBuilder;

import jobevents.JobError;

import kotlin.Unit;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputNumberValidation;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.HobbyModelRequest;
import com.daltetra.alsa.modules.userProfile.ownerData.domain.model.OtherTransportModelRequest;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationView> {

    /**
     * The JobInvoker passed to every execute call.
     */
    private final JobInvoker lifecycle;
    private final EventJobExecution scheduler;
    /**
     * Job sources: saveRepository runs the profile request set by setUpdateData, loadRepository
     * yields the current user, and updateRepository takes a user through setUser and yields a
     * UserModel.
     */
    private final UserDataUpdateTask saveRepository;
    private final CurrentUserCallable loadRepository;
    private final LoginUserCall updateRepository;
    private final OwnerDataRequestBuilder requestMapper;
    private final InputNameValidation nameValidation;
    private final InputNumberValidation numberValidation;
    /**
     * Built once in the constructor and reused for every run; the save job's result is Unit, so
     * its success carries no data.
     */
    private JobExecution<Unit> saveRequest;
    private JobExecution<UserModel> loadUserRequest;
    private JobExecution<UserModel> updateUserRequest;
    /**
     * These start empty, so for any spinner the view never reports applyFormData writes an empty
     * string, or false for children; membersFamily and password start null.
     */
    private String travelReason = "";
    private String laboralSituation = "";
    private String membersFamily;
    private String password;
    /**
     * Null until onUserLoaded runs; saveProfile does nothing while it is null, and applyFormData
     * writes into this same object.
     */
    private UserModel user;
    private String children = "";
    private String ownVehicle = "";
    /**
     * Checkbox state mirrored from the view; buildTransports and buildHobbies read these flags,
     * not the lists passed to saveProfile.
     */
    private boolean hasTrain = false;
    private boolean hasPlane = false;
    private boolean hasOwnCar = false;
    private boolean hasSharedCar = false;
    private boolean hasOtherTransport = false;
    private boolean travelHobby = false;
    private boolean musicHobby = false;
    private boolean sportHobby = false;
    private boolean artHobby = false;
    private boolean festivalHobby = false;
    private boolean adventureHobby = false;
    private boolean otherHobby = false;

    public PersonalInformationPresenter(AppViewInjector componentInjector,
                                        JobInvoker lifecycle, EventJobExecution scheduler,
                                        UserDataUpdateTask saveRepository,
                                        CurrentUserCallable loadRepository,
                                        LoginUserCall updateRepository,
                                        OwnerDataRequestBuilder requestMapper,
                                        InputNameValidation nameValidation,
                                        InputNumberValidation numberValidation) {
        super(componentInjector);

        this.lifecycle = lifecycle;
        this.scheduler = scheduler;
        this.saveRepository = saveRepository;
        this.loadRepository = loadRepository;
        this.updateRepository = updateRepository;
        this.requestMapper = requestMapper;
        this.nameValidation = nameValidation;
        this.numberValidation = numberValidation;

        // This only builds the jobs; nothing runs until onModelUpdated calls loadUser.
        initLoadRequest();
        initSaveRequest();
        initUpdateRequest();
    }

    private void initUpdateRequest() {
        // On success only the view is told; the user returned by the job is not stored.
        this.updateUserRequest = new JobExecution<UserModel>(updateRepository)
                .scheduleOn(scheduler)
                .onSuccess(saved -> getModel().showSaveSuccess());
    }

    private void initLoadRequest() {
        this.loadUserRequest = new JobExecution<UserModel>(loadRepository)
                .scheduleOn(scheduler)
                .onError(JobError.class, this::onUserEvent)
                .onSuccess(this::onUserLoaded);
    }

    private void initSaveRequest() {
        this.saveRequest = new JobExecution<Unit>(saveRepository)
                .scheduleOn(scheduler)
                .onError(JobError.class, this::onSaveEvent)
                .onSuccess(this::onProfileSaved);
    }


    /**
     * Keeps the user both for display and as the object later form values are written into, and
     * keeps its password because saveProfile takes none but its request needs one.
     */
    private void onUserLoaded(UserModel user) {
        this.user = user;
        getModel().showUser(user);
        this.password = user.getPassword();
    }

    /**
     * The order matters: the form data goes onto the loaded user before that same object is handed
     * to updateRepository. The save request itself was built from saveProfile's arguments. The
     * screen closes once the updated user is kept on the device (the update's success), so a screen
     * opened next reads it.
     */
    private void onProfileSaved(Unit unit) {
        applyFormData();
        updateUser();
    }

    /**
     * Builds a fresh list on each call, so clearing a box drops its entry. Ids are added in a
     * fixed order; for example, musicHobby and artHobby set gives [M, AC]. With no flag set the
     * user gets an empty list, not null.
     */
    private void buildHobbies() {
        List<HobbyModelRequest> hobbies = new ArrayList<>();

        if (travelHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("V");
            hobbies.add(hobbyModel);
        }
        if (musicHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("M");
            hobbies.add(hobbyModel);
        }
        if (sportHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("CO");
            hobbies.add(hobbyModel);
        }
        if (artHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("AC");
            hobbies.add(hobbyModel);
        }
        if (festivalHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("F");
            hobbies.add(hobbyModel);
        }
        if (adventureHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("A");
            hobbies.add(hobbyModel);
        }
        if (otherHobby) {
            HobbyModelRequest hobbyModel = new HobbyModelRequest();
            hobbyModel.setId("O");
            hobbies.add(hobbyModel);
        }

        user.setHobbies(hobbies);
    }

    /**
     * Same pattern as buildHobbies; for example, hasTrain and hasSharedCar set gives [FE, CA].
     */
    private void buildTransports() {
        List<OtherTransportModelRequest> meansTransports = new ArrayList<>();

        if (hasTrain) {
            OtherTransportModelRequest meansTransportModel = new OtherTransportModelRequest();
            meansTransportModel.setId("FE");
            meansTransports.add(meansTransportModel);
        }
        if (hasPlane) {
            OtherTransportModelRequest meansTransportModel = new OtherTransportModelRequest();
            meansTransportModel.setId("AV");
            meansTransports.add(meansTransportModel);
        }
        if (hasOwnCar) {
            OtherTransportModelRequest meansTransportModel = new OtherTransportModelRequest();
            meansTransportModel.setId("CO");
            meansTransports.add(meansTransportModel);
        }
        if (hasSharedCar) {
            OtherTransportModelRequest meansTransportModel = new OtherTransportModelRequest();
            meansTransportModel.setId("CA");
            meansTransports.add(meansTransportModel);
        }
        if (hasOtherTransport) {
            OtherTransportModelRequest meansTransportModel = new OtherTransportModelRequest();
            meansTransportModel.setId("O");
            meansTransports.add(meansTransportModel);
        }

        user.setMeansTransport(meansTransports);
    }

    /**
     * Expects setMembersFamily to have run. An empty membersFamily stores 0; any other value goes
     * through Integer.parseInt, so "3" stores 3. children is true only for "1"; the default "" and
     * any other answer give false.
     */
    private void applyFormData() {
        user.setTravelReason(travelReason);

        user.setLaboralSituation(laboralSituation);

        if (membersFamily.isEmpty()) {
            user.setMembersFamily(0);
        } else {
            user.setMembersFamily(Integer.parseInt(membersFamily));
        }
        if (children.equalsIgnoreCase("1")) {
            user.setChildren(true);
        } else user.setChildren(false);

        user.setOwnvehicle(ownVehicle);

        // Both lists replace whatever the loaded user held before.
        buildTransports();
        buildHobbies();
    }

    private void onUserEvent(JobError jobError) {
        getModel().showError(jobError);
    }

    private void onSaveEvent(JobError jobError) {
        getModel().showError(jobError);
    }

    /**
     * Sets the input on the shared validator and asks it at once, so the answer covers only this
     * input.
     */
    private boolean isNumberValid(String input) {
        return numberValidation
                .setInput(input)
                .isValid();
    }

    private boolean isNameValid(String input) {
        return nameValidation.setInput(input).isValid();
    }

    private void loadUser() {
        loadUserRequest.execute(lifecycle);
    }

    /**
     * updateUserRequest was built around this same updateRepository, so the user has to be set on
     * it before execute.
     */
    private void updateUser() {
        updateRepository.setUser(user);
        updateUserRequest.execute(lifecycle);
    }

    public void setFestivalHobby(boolean festivalHobby) {
        this.festivalHobby = festivalHobby;
    }

    public void setMusicHobby(boolean musicHobby) {
        this.musicHobby = musicHobby;
    }

    public void setOtherHobby(boolean otherHobby) {
        this.otherHobby = otherHobby;
    }

    public void setOtherTransport(boolean otherTransport) {
        this.hasOtherTransport = otherTransport;
    }

    public void setOwnCar(boolean ownCar) {
        this.hasOwnCar = ownCar;
    }

    public void setPlane(boolean plane) {
        this.hasPlane = plane;
    }

    public void setSharedCar(boolean sharedCar) {
        this.hasSharedCar = sharedCar;
    }

    public void setSportHobby(boolean sportHobby) {
        this.sportHobby = sportHobby;
    }

    public void setTrain(boolean train) {
        this.hasTrain = train;
    }

    public void setTravelHobby(boolean travelHobby) {
        this.travelHobby = travelHobby;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    /**
     * The raw text is stored even when invalid. showFieldError and clearFieldError name no field,
     * so a valid value here makes the same clear call that a valid travel reason or laboral
     * situation makes.
     */
    public void setMembersFamily(String membersFamily) {
        this.membersFamily = membersFamily;
        if (isNumberValid(membersFamily)) {
            getModel().clearFieldError();
        } else {
            getModel().showFieldError();
        }
    }

    /**
     * Checked with the name validator, as travelReason is.
     */
    public void setLaboralSituation(String laboralSituation) {
        this.laboralSituation = laboralSituation;
        if (isNameValid(laboralSituation)) {
            getModel().clearFieldError();
        } else {
            getModel().showFieldError();
        }
    }

    public void setOwnVehicle(String ownVehicle) {
        this.ownVehicle = ownVehicle;
    }

    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
        if (isNameValid(travelReason)) {
            getModel().clearFieldError();
        } else {
            getModel().showFieldError();
        }
    }

    @Override
    protected void onModelUpdated() {
        loadUser();
    }

    /**
     * Requires a loaded user. The isGiveData and isGiveDataThird values come from it (children is
     * the answer given, 1 meaning yes), and password comes from onUserLoaded. The lists passed in are sent as given; the presenter's
     * own flags only affect the local update after success.
     */
    public void saveProfile(String name, int documentId, String document, int prefix, String phone,
                            List<OtherTransportModelRequest> meansTransport, List<HobbyModelRequest> hobbies) {
        // Before the first load succeeds there is no password and no isGiveData values to send, so
        // the call is dropped without telling the view.
        if (user == null) {
            return;
        }
        // saveRequest was built around saveRepository, so the data must be set here before
        // execute. The argument after hobbies is prefix == 1, which is true for prefix 1 and false
        // for any other value, such as 34.
        saveRepository.setUpdateData(requestMapper.buildOwnerDataRequest(password, name, documentId, document,
                prefix, phone, meansTransport, hobbies, prefix == 1, user.isGiveData(), user.isGiveDataThird()));
        saveRequest.execute(lifecycle);
    }

    public void setAdventureHobby(boolean adventureHobby) {
        this.adventureHobby = adventureHobby;
    }

    public void setArtHobby(boolean artHobby) {
        this.artHobby = artHobby;
    }
}
