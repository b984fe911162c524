/*
 * Drives the user profile screen: it loads the current user, shows content for the user's type,
 * sets the two consent switches and loads payment methods. For the PLUS type it also loads a
 * header. Each background job is wired once in the constructor as a JobExecution with its handlers
 * and the scheduler they are observed on, and it is then started against the shared JobInvoker.
 * Consent changes go through updateConsent, whose job on success stores the user and runs a
 * refresh; turning a consent off first waits for a dialog answer through the callback methods.
 * currentUser is shared by all of these and stays null until a load returns a user.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import app.login.usecase.CurrentUserCallable;

import injection.AppViewInjector;

import jobs.EventJobExecution;
import jobevents.JobError;
import jobs.JobExecution;
import jobs.JobInvoker;

import app.model.gender.OwnerDataModelRequest;

import app.appdata.AppDataCallable;
import app.appdata.LogoutCallable;
import app.calls.GetAppInfoCall;
import app.login.LoginUserCall;
import app.login.UserDataUpdateTask;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataModal;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataThirdModal;

import app.client.OtherBenefitsConfigModel;

import shared.models.TermsTextModel;

import java.util.ArrayList;

import kotlin.Unit;

public class UserProfilePresenter extends BasePresenter<UserProfileView> implements ConfirmGiveDataModal.ConfirmCallback, ConfirmGiveDataThirdModal.ThirdConfirmCallback {
    /**
     * Passed to every run or execute call; each job defined below is started against it.
     */
    private final JobInvoker lifecycle;
    private final EventJobExecution observeScheduler;
    private final LoginUserCall userUpdater;
    private final GetAppInfoCall headerRepository;
    private final AppDataCallable paymentMethodsRepository;
    private final CurrentUserCallable userLoader;
    private final UserDataUpdateTask userUpdateRepository;
    private final LogoutCallable loyaltyRepository;
    /**
     * Built by bindAll in the constructor and reused on every start, so none of these is null
     * after construction.
     */
    private JobExecution<UserModel> userProfileLoader;
    private JobExecution<Unit> pointsLoader;
    private JobExecution<UserModel> userRefreshLoader;
    private JobExecution<Unit> loyaltyLoader;
    private JobExecution<ArrayList<OtherBenefitsConfigModel>> paymentMethodsLoader;
    private JobExecution<TermsTextModel> headerLoader;
    /**
     * Set when a load returns a user and cleared by onLogoutSuccess; the consent handlers ignore
     * events while it is null.
     */
    private UserModel currentUser;
    // Values kept while a confirmation dialog is shown
    private boolean pendingGiveDataThird;
    private boolean pendingGiveData;

    public UserProfilePresenter(
            AppViewInjector args,
            JobInvoker userRepository,
            EventJobExecution observeScheduler,
            CurrentUserCallable userUseCase,
            UserDataUpdateTask updateUserUseCase,
            LoginUserCall logoutUseCase,
            LogoutCallable jalraVikUserUseCase,
            AppDataCallable benefits, GetAppInfoCall header) {
        super(args);
        this.lifecycle = userRepository;
        this.observeScheduler = observeScheduler;
        this.userLoader = userUseCase;
        this.userUpdateRepository = updateUserUseCase;
        this.userUpdater = logoutUseCase;
        this.loyaltyRepository = jalraVikUserUseCase;
        this.paymentMethodsRepository = benefits;
        this.headerRepository = header;
        // Every loader field is set here, before any other method of this presenter can run.
        bindAll();
    }

    private void saveUser() {
        // The refresh job works with the user passed here, so the setter comes before run.
        userUpdater.setUser(currentUser);
        userRefreshLoader.run(lifecycle);
    }

    private void bindPaymentMethods() {
        paymentMethodsLoader = new JobExecution<>(paymentMethodsRepository)
                .onSuccess(this::showPaymentMethods)
                .observeOn(observeScheduler);
    }

    private void bindHeader() {
        headerLoader = new JobExecution<>(headerRepository)
                .observeOn(observeScheduler)
                .onSuccess(this::showHeader);
    }

    private void bindUser() {
        // Only this job and loyaltyLoader route JobError to a handler; the other jobs define
        // success only.
        userProfileLoader = new JobExecution<>(userLoader)
                .onSuccess(this::onUserLoaded)
                .onError(JobError.class, this::onUserError)
                .observeOn(observeScheduler);
    }

    private void bindLoyalty() {
        loyaltyLoader = new JobExecution<>(loyaltyRepository)
                .onSuccess(this::onLogoutSuccess)
                .onError(JobError.class, this::onLoyaltyError)
                .observeOn(observeScheduler);
    }

    private void bindUserRefresh() {
        userRefreshLoader = new JobExecution<>(userUpdater)
                .onSuccess(this::onUserRefreshed)
                .observeOn(observeScheduler);
    }

    private void bindUserUpdate() {
        pointsLoader = new JobExecution<>(userUpdateRepository)
                .onSuccess(this::onUserUpdated)
                .observeOn(observeScheduler);
    }

    private void bindAll() {
        bindUser();
        bindLoyalty();
        bindUserUpdate();
        bindUserRefresh();
        bindPaymentMethods();
        bindHeader();
    }

    private void showPaymentMethods(final ArrayList<OtherBenefitsConfigModel> benefits) {
        getModel().showPaymentMethodList(benefits);
    }

    /**
     * A null user leaves everything as is, apart from the loader hidden here.
     */
    private void onUserLoaded(final UserModel user) {
        getModel().hideLoader();
        if (user != null) {
            this.currentUser = user;
            // Example: a PLUS user gets the plus content and starts the header job, whose result
            // later appears through showUserName. A type with no case here gets only the common
            // steps after the switch.
            switch (user.getType()) {
                case REGISTRADO: {
                    getModel().showRegisteredUser(user);
                    break;
                }
                case UNKNOWN: {
                    // The unknown case shows the unknown-user and register views, but execution
                    // still continues to the shared steps below, so content, switches and payment
                    // methods are set up for it too.
                    onUserError(null);
                    break;
                }
                case PLUS: {
                    getModel().showPlusUser(user);
                    loadHeader();
                    break;
                }
            }
            getModel().showUserContent();
            getModel().setChecked(currentUser.isGiveData());
            getModel().setGiveDataThirdChecked(currentUser.isGiveDataThird());
            loadPaymentMethods();
        }
    }

    private void onLogoutSuccess(final Unit result) {
        // After this the consent handlers return early until a user is loaded again.
        currentUser = null;
        getModel().clearUser();
    }

    private void onUserRefreshed(final UserModel user) {
    }

    private void showHeader(final TermsTextModel terms) {
        getModel().showUserName(terms.getRegisterLoyalty());
    }

    private void onUserUpdated(final Unit result) {
        saveUser();
    }

    private void updateConsent(final boolean consent, final boolean thirdConsent) {
        // Does nothing if no user is loaded.
        if (currentUser != null) {
            OwnerDataModelRequest ur = new OwnerDataModelRequest();
            // The request copies the children flag, so only the two consent values can differ from
            // the stored user.
            ur.setChildren(currentUser.isChildren());
            ur.setGiveData(consent);
            ur.setGiveDataThird(thirdConsent);
            // The local user is updated before the job runs, so a switch event for the same value
            // is ignored, and saveUser later stores these values.
            currentUser.setGiveData(consent);
            currentUser.setGiveDataThird(thirdConsent);
            userUpdateRepository.setUpdateData(ur);
            // On success, onUserUpdated calls saveUser, which hands currentUser to userUpdater and
            // runs the refresh job.
            pointsLoader.run(lifecycle);
        }
    }

    private void onUserError(final JobError error) {
        getModel().showUnknownUser();
        getModel().showRegisterPrompt();
    }

    private void onLoyaltyError(final JobError error) {
        getModel().showError(error);
    }

    private void loadHeader() {
        headerLoader.run(lifecycle);
    }

    private void loadUser() {
        userProfileLoader.execute(lifecycle);
    }

    public void loadLoyalty() {
        loyaltyLoader.execute(lifecycle);
    }

    public void showLoading() {
        getModel().showLoading();
    }

    public void showPlusLevel() {
        // Expects currentUser to be set, since it is read directly.
        if (currentUser.isJalraVikUser() && currentUser.getJalravikLevel() != UserLevelEnum.UNKNOWN) {
            getModel().showPlusLevel();
        }
    }

    /**
     * Turning consent on is sent at once. Turning it off shows a dialog and keeps the other flag
     * until the answer. Example: (false, true) stores pendingGiveDataThird = true, and onCancelGiveData
     * later sends (false, true).
     */
    void onGiveDataChanged(boolean consent, boolean thirdConsent) {
        // The switch also answers being set to the user's own value (on load, or back after the
        // dialog): only a change the user makes is sent.
        if (currentUser == null || consent == currentUser.isGiveData()) {
            return;
        }
        if (consent) {
            updateConsent(true, thirdConsent);
        } else {
            pendingGiveDataThird = thirdConsent;
            getModel().showGiveDataDialog();
        }
    }

    /**
     * Same flow as onGiveDataChanged with the roles swapped: consent is the third-party value and
     * thirdConsent carries the give-data value. Example: (false, true) stores pendingGiveData =
     * true and shows the dialog, and onCancel then sends (true, false).
     */
    public void onGiveDataThirdChanged(boolean consent, boolean thirdConsent) {
        if (currentUser == null || consent == currentUser.isGiveDataThird()) {
            return;
        }
        if (consent) {
            updateConsent(thirdConsent, true);
        } else {
            pendingGiveData = thirdConsent;
            getModel().showGiveDataThirdDialog();
        }
    }

    @Override
    public void onCancelGiveData() {
        // Sends the turn-off together with the other flag saved when the dialog opened.
        updateConsent(false, pendingGiveDataThird);
    }

    @Override
    public void onCancel() {
        updateConsent(pendingGiveData, false);
    }

    @Override
    public void onConfirm() {
        // Puts the switch back on. currentUser was not changed when the dialog opened, so the
        // listener sees the stored value and sends nothing.
        getModel().setGiveDataThirdChecked(true);
    }

    @Override
    public void onConfirmGiveData() {
        // Same as onConfirm, for the give-data switch.
        getModel().setChecked(true);
    }

    @Override
    protected void onModelUpdated() {
        // Every view update reloads the user, which in turn resets the switches and reloads
        // payment methods.
        loadUser();
    }

    public void loadPaymentMethods() {
        paymentMethodsLoader.run(lifecycle);
    }
}
