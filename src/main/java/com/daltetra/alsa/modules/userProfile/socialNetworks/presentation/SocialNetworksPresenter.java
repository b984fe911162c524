/*
 * Loads the current user, tells the view whether a Facebook credential is present, and links or
 * unlinks Facebook on request, saving the edited user afterwards. The constructor builds three
 * JobExecution pipelines once: userLoader runs userSource, socialLinker runs linkUseCase and
 * userSaver runs saveUseCase. Each is started with uiScheduler and has ioScheduler as its error
 * handler. Loading must finish before linkSocialNetwork is called, because the request copies
 * fields from user. facebookToken is set when a link starts and read when the result arrives, to
 * tell a link from an unlink.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.SocialNetwork;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import jobevents.JobError;
import injection.AppViewInjector;
import userrequest.UpdateUserRequest;
import profileusecases.LinkSocialNetworkUseCase;
import app.login.LoginUserCall;
import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;
import app.login.usecase.CurrentUserCallable;

public class SocialNetworksPresenter extends BasePresenter<SocialNetworksView> {


    /***********************/
    /********Fields*********/
    /***********************/

    private final JobInvoker uiScheduler;
    private final EventJobExecution ioScheduler;

    private LinkSocialNetworkUseCase linkUseCase;
    private LoginUserCall saveUseCase;
    private CurrentUserCallable userSource;

    private JobExecution<UserModel> userLoader;
    private JobExecution<UserModel> socialLinker;
    private JobExecution<UserModel> userSaver;

    private String facebookToken;
    private UserModel user;

    /***********************/
    /********Setup**********/
    /***********************/

    public SocialNetworksPresenter(AppViewInjector view, JobInvoker uiScheduler,
                                   EventJobExecution ioScheduler, CurrentUserCallable userSource, LinkSocialNetworkUseCase linkUseCase, LoginUserCall saveUseCase) {
        super(view);
        this.uiScheduler = uiScheduler;
        this.ioScheduler = ioScheduler;
        this.userSource = userSource;
        this.linkUseCase = linkUseCase;
        this.saveUseCase = saveUseCase;

        setupUserLoader();
        setupSocialLinker();
        setupUserSaver();
    }

    private void setupUserLoader() {
        // Load errors are passed to the view, but on failure it gets neither showLinked nor
        // showNotLinked, and user stays null.
        userLoader = new JobExecution<>(userSource)

                .onResult(this::onUserLoaded )
                .onError(JobError.class, this::showSocialError)
                .withErrorHandler(ioScheduler);
    }

    private void setupUserSaver() {
        // The saver has no result or error callback, so the view is not told whether saving
        // worked.
        userSaver = new JobExecution<>(saveUseCase).withErrorHandler(ioScheduler);
    }

    private void setupSocialLinker() {
        socialLinker = new JobExecution<>(linkUseCase)
                .onResult(this::onSocialLinked)
                .onError(JobError.class,this::showSocialError)
                .withErrorHandler(ioScheduler);
    }

    /**
     * Each model update reloads the user, and with it the switch state.
     */
    @Override
    protected void onModelUpdated() {
        loadUser();
    }

    /**********************/
    /**Presentation Logic**/
    /**********************/

    /**
     * @param token token obtained from the Facebook login, or null to unlink the account
     * @param extraData not used
     */
    public void linkSocialNetwork(String token, String extraData) {
        facebookToken = token;
        UpdateUserRequest request = new UpdateUserRequest();
        request.setSocialToken(token);
        request.setSocialNetwork("FACEBOOK");
        // user is null until onUserLoaded runs, so this needs a finished load. Password, children
        // and giveData are copied so the update keeps the stored values.
        request.setPassword(user.getPassword());
        request.setChildren(user.isChildren());
        request.setGiveData(user.isGiveData());
        // The request is set on linkUseCase before execute because socialLinker was built around
        // that same use case object.
        linkUseCase.setRequest(request);
        socialLinker.execute(uiScheduler);
    }

    /**********************/
    /*****Event Handler****/
    /**********************/

    private void showSocialError(JobError event) {
        getView().showError(event);
    }

    private void onSocialLinked(UserModel output) {
        // A non-null token means this was a link: the view shows linked and a FACEBOOK credential
        // holding the token is added locally. A null token shows not linked and removes the
        // FACEBOOK entry. The UserModel returned by the job is not used.
        if (facebookToken != null) {
            getView().showLinked();
            user.getSocialCredentials().add(new SocialNetwork(facebookToken, "FACEBOOK"));
        }
        else {
            getView().showNotLinked();
            user.deleteSocialNetwork("FACEBOOK");
        }
        user.setChildren(user.isChildren());
        saveUser();
    }

    private void onUserLoaded(UserModel userModel) {
        user = userModel;
        // A null or empty credential list both mean not linked. Only a Facebook credential counts
        // as linked; another network's (a Google account linked at login) does not.
        boolean linked = false;
        if (user.getSocialCredentials() != null)
            for (SocialNetwork credential : user.getSocialCredentials())
                linked |= "FACEBOOK".equals(credential.getSocialType());
        if (linked)
            getView().showLinked();
        else
            getView().showNotLinked();
    }

    /**********************/
    /********Tasks*********/
    /**********************/

    private void loadUser() {
        userLoader.execute(uiScheduler);
    }

    private void saveUser() {
        // The user goes onto the use case before execute so the saver job works on the locally
        // edited model.
        saveUseCase.setUser(user);
        userSaver.execute(uiScheduler);
    }

}
