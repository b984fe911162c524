/*
 * Drives the virtual card screen. Once it has a view, it loads the current user, shows the
 * matching logo and the user's details, and on request fetches the card link and asks the view to
 * open it. onModelUpdated builds both job executions with the shared scheduler but starts only the
 * user one; requestPasswallet starts the card one. The loaded user is kept in a field and gates
 * card requests.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import jobs.JobExecution;
import jobs.JobInvoker;
import jobs.EventJobExecution;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.login.usecase.CurrentUserCallable;
import card.CardRepository;
import app.holders.UriHolder;
import jobevents.JobError;
import injection.AppViewInjector;

public class VirtualCardPresenter extends BasePresenter<VirtualCardView> {

    private final JobInvoker subscriptions;
    private final EventJobExecution scheduler;
    private final CurrentUserCallable userSource;
    private final CardRepository cardRepository;

    /**
     * Both executions are null until onModelUpdated builds them.
     */
    private JobExecution<UserModel> userSubscription;
    private JobExecution<UriHolder> cardSubscription;

    private UserModel user;

    VirtualCardPresenter(AppViewInjector viewInjector, JobInvoker subscriptions, EventJobExecution scheduler, CurrentUserCallable userSource, CardRepository cardRepository) {
        super(viewInjector);
        this.subscriptions = subscriptions;
        this.scheduler = scheduler;
        this.userSource = userSource;
        this.cardRepository = cardRepository;
    }

    /**
     * A JobError while loading the user closes the screen instead of showing an error.
     */
    private void onNavigationEvent(JobError event) {
        getModel().closeScreen();
    }

    private void attachUserSubscription() {
        userSubscription.execute(subscriptions);
    }

    private void subscribeCardLink() {
        cardSubscription = new JobExecution<>(cardRepository)
                .withScheduler(scheduler)
                .onResult(cardLinkEvent -> onCardLink(cardLinkEvent));
    }

    private void onCardLink(UriHolder cardLinkEvent) {
        getModel().openLink(cardLinkEvent.getUri());
    }

    private void subscribeUserModel() {
        userSubscription = new JobExecution<>(userSource)
                .onResult(this::onUserLoaded)
                .onEvent(JobError.class, this::onNavigationEvent)
                .withScheduler(scheduler);
    }

    private void onUserLoaded(UserModel user) {
        this.user = user;
        // A type other than REGISTRADO or PLUS sets no logo, but the user is still shown below.
        switch (user.getType()) {
            case REGISTRADO:
                getModel().showRegisteredLogo();
                break;
            case PLUS:
                getModel().showPlusLogo();
                break;
        }

        getModel().showUser(user);
    }

    @Override
    protected void onModelUpdated() {
        subscribeUserModel();
        subscribeCardLink();
        // Must follow subscribeUserModel, which creates the execution this starts.
        attachUserSubscription();
    }

    public void requestPasswallet() {
        // Taps before the user has loaded are ignored. Otherwise the card is requested from the
        // repository, and the card execution is started; its result goes to onCardLink and then to
        // openLink.
        if (user != null) {
            cardRepository.requestCard(user);
            cardSubscription.execute(subscriptions);
        }
    }

}
