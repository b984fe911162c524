/*
 * Loads a user for the screen and sends that user's consent flags in two chained jobs. The user
 * job caches the model and shows its email. sendUserData starts the update job with three flags
 * from the cached user. A successful update then starts the save job with that same cached user,
 * and a successful save closes the view. Each job runs on the shared scheduler.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import injection.AppViewInjector;

import app.model.gender.OwnerDataModelRequest;

import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import jobevents.JobError;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import kotlin.Unit;

import app.login.usecase.CurrentUserCallable;

public class AccessDataPresenter extends BasePresenter<AccessDataView> {

    private final JobInvoker scheduler;
    private final EventJobExecution errorHandler;

    private final CurrentUserCallable getUserUseCase;
    private final UserDataUpdateTask updateUserUseCase;
    private final LoginUserCall saveUserUseCase;

    /**
     * Each job is built once in the constructor and reused on every call.
     */
    private JobExecution<UserModel> userLoader;
    private JobExecution<Unit> updateLoader;
    private JobExecution<UserModel> saveLoader;

    /**
     * Set only by a successful load. Both sendUserData and saveUser read it.
     */
    private UserModel user;

    @Override protected void onModelUpdated() {
    }

    public AccessDataPresenter(AppViewInjector lifecycleProvider,
            JobInvoker scheduler, EventJobExecution errorHandler,
            CurrentUserCallable getUserUseCase,
            UserDataUpdateTask updateUserUseCase,
            LoginUserCall saveUserUseCase) {
        super(lifecycleProvider);
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
        this.updateUserUseCase = updateUserUseCase;
        this.getUserUseCase = getUserUseCase;
        this.saveUserUseCase = saveUserUseCase;
        // The jobs must exist before any public method runs, since loadUser and sendUserData
        // execute them without checks.
        initUserLoader();
        initUpdateLoader();
        initSaveLoader();
    }

    public void loadUser() {
        userLoader.execute(scheduler);
    }

    private void onUserLoaded(UserModel user) {
        this.user = user;
        // Assumes a view is attached by the time the job succeeds.
        AccessDataView activityView = getView();
        activityView.showEmail(user.getEmail());
    }

    private void onUserSaved(UserModel user) {
        AccessDataView activityView = getView();
        activityView.closeView();
    }

    /**
     * The update result is ignored. Success alone moves the chain on to the save step.
     */
    private void onDataUpdated(Unit result) {
        saveUser();
    }

    private void saveUser() {
        // Passes the user cached at load time, not the request built in sendUserData.
        saveUserUseCase.setUser(user);
        saveLoader.execute(scheduler);
    }

    private void showError(JobError errorEvent) {
        AccessDataView activityView = getView();
        activityView.showError(errorEvent);
    }

    /**
     * JobError failures on load are shown, and the shown email stays as it was. Other errors
     * still go to errorHandler.
     */
    private void initUserLoader() {
        userLoader = new JobExecution<UserModel>(getUserUseCase).onSuccess(userModel -> onUserLoaded(userModel))
                .onError(JobError.class, errorEvent -> showError(errorEvent))
                .withErrorHandler(errorHandler);
    }

    /**
     * There is no JobError callback here, so a failed save only reaches errorHandler and the
     * view stays open.
     */
    private void initSaveLoader() {
        saveLoader = new JobExecution<UserModel>(saveUserUseCase)
                .onSuccess(userModel -> onUserSaved(userModel))
                .withErrorHandler(errorHandler);
    }

    /**
     * A JobError here shows the error and stops the chain, so the save job never runs and the view
     * stays open.
     */
    private void initUpdateLoader() {
        updateLoader = new JobExecution<Unit>(updateUserUseCase)
                .onSuccess(updateResult -> onDataUpdated(updateResult))
                .onError(JobError.class, errorEvent -> showError(errorEvent))
                .withErrorHandler(errorHandler);
    }

    /**
     * Needs a prior successful load; without a loaded user nothing is sent. Only the
     * three flags are sent; the email is not part of the update.
     */
    public void sendUserData() {
        if (user == null) {
            return;
        }
        OwnerDataModelRequest update = new OwnerDataModelRequest();
        update.setChildren(user.isChildren());
        update.setGiveData(user.isGiveData());
        update.setGiveDataThird(user.isGiveDataThird());
        // The request must be set on the task before execute, because the job reads it from the
        // task.
        updateUserUseCase.setUpdateData(update);
        updateLoader.execute(scheduler);
    }
}
