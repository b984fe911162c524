package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import interactor.ErrorHandler;
import interactor.RequestBuilder;
import interactor.ThreadScheduler;

import lifecycle.LifecycleProvider;

import profiledata.UserDataUpdate;

import profileusecase.SaveUserUseCase;
import profileusecase.UpdateUserUseCase;

import com.daltetra.alsa.app.domain.error.model.ErrorEvent;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import results.UpdateResult;

import userusecase.GetUserUseCase;

/**
 * Loading fills user and shows its email. Saving copies three flags from that user into an update,
 * saves the user once the update succeeds, and then closes the view. A load error leaves user as
 * it was.
 */
public class AccessDataPresenter extends BasePresenter<AccessDataView> {

    private final ThreadScheduler scheduler;
    private final ErrorHandler errorHandler;

    private final GetUserUseCase getUserUseCase;
    private final UpdateUserUseCase updateUserUseCase;
    private final SaveUserUseCase saveUserUseCase;

    private RequestBuilder<UserModel> userLoader;
    private RequestBuilder<UpdateResult> updateLoader;
    private RequestBuilder<UserModel> saveLoader;

    private UserModel user;

    @Override protected void onViewAttached() {
    }

    public AccessDataPresenter(LifecycleProvider lifecycleProvider,
            ThreadScheduler scheduler, ErrorHandler errorHandler,
            GetUserUseCase getUserUseCase,
            UpdateUserUseCase updateUserUseCase,
            SaveUserUseCase saveUserUseCase) {
        super(lifecycleProvider);
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
        this.updateUserUseCase = updateUserUseCase;
        this.getUserUseCase = getUserUseCase;
        this.saveUserUseCase = saveUserUseCase;
        // Run after the use cases are assigned, since each builder takes its use case when it is
        // built.
        initUserLoader();
        initUpdateLoader();
        initSaveLoader();
    }

    public void loadUser() {
        userLoader.execute(scheduler);
    }

    /**
     * Kept for sendUserData and saveUser, which both read this field.
     */
    private void onUserLoaded(UserModel user) {
        this.user = user;
        AccessDataView activityView = getView();
        activityView.showEmail(user.getEmail());
    }

    private void onUserSaved(UserModel user) {
        AccessDataView activityView = getView();
        activityView.closeView();
    }

    /**
     * The result is not inspected; any successful update goes on to the save.
     */
    private void onDataUpdated(UpdateResult result) {
        saveUser();
    }

    private void saveUser() {
        // Saves the user as last loaded, the same object the flags were copied from.
        saveUserUseCase.setUser(user);
        saveLoader.execute(scheduler);
    }

    private void onErrorIgnored(ErrorEvent errorEvent) {
        // Errors while loading the user are ignored
    }

    private void showError(ErrorEvent errorEvent) {
        AccessDataView activityView = getView();
        activityView.showFailure(errorEvent);
    }

    /**
     * ErrorEvent failures on load are dropped, so the shown email stays as it was. Other errors
     * still go to errorHandler.
     */
    private void initUserLoader() {
        userLoader = new RequestBuilder<UserModel>(getUserUseCase).onSuccess(userModel -> onUserLoaded(userModel))
                .onError(ErrorEvent.class, errorEvent -> onErrorIgnored(errorEvent))
                .withErrorHandler(errorHandler);
    }

    /**
     * There is no ErrorEvent callback here, so a failed save only reaches errorHandler and the
     * view stays open.
     */
    private void initSaveLoader() {
        saveLoader = new RequestBuilder<UserModel>(saveUserUseCase)
                .onSuccess(userModel -> onUserSaved(userModel))
                .withErrorHandler(errorHandler);
    }

    private void initUpdateLoader() {
        updateLoader = new RequestBuilder<UpdateResult>(updateUserUseCase)
                .onSuccess(updateResult -> onDataUpdated(updateResult))
                .onError(ErrorEvent.class, errorEvent -> showError(errorEvent))
                .withErrorHandler(errorHandler);
    }

    /**
     * Needs a prior successful load, because user is read here without a null check. Only the
     * three flags are sent; the email is not part of the update.
     */
    public void sendUserData() {
        UserDataUpdate update = new UserDataUpdate();
        update.setChildren(user.isChildren());
        update.setGiveData(user.isGiveData());
        update.setGiveDataThird(user.isGiveDataThird());
        updateUserUseCase.setUserData(update);
        updateLoader.execute(scheduler);
    }
}
