/*
 * Runs the splash screen's startup chain by wrapping each data source in a JobExecution whose
 * success and error handlers call back into the view or start the next job. Content loading comes
 * first, and a null result or a JobError falls through to the session check. A session that is not
 * logged in continues to the user load, which always ends by hiding the loader and showing a user
 * card. Separately, every model update starts the date job, which logs a timestamp with the
 * returned contact key. A deep link saves a campaign record to the favourite store and then runs
 * that store's job.
 */
package com.daltetra.alsa.modules.splash.presentation;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import session.SessionState;

import datetime.DateTimeService;

import android.net.Uri;

import app.client.MaintenanceConfig;
import app.contacts.model.ContactKeyModel;
import app.login.usecase.SessionLoginCallable;
import token.TokenSource;
import campaign.CampaignModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import deeplink.DeepLinkParser;
import favourites.FavouriteStore;
import jobevents.Footer;
import jobevents.JobError;
import injection.AppViewInjector;
import logging.EventLogger;
import sync.ConfigSource;
import sync.SyncCallable;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Every execute call runs its job against this invoker.
     */
    private final JobInvoker lifecycle;
    /**
     * Attached to each of the five flows through withEventExecution.
     */
    private final EventJobExecution disposer;

    private final SessionLoginCallable userSource;
    private final SyncCallable sessionSource;
    private final TokenSource tokenSource;
    private final DeepLinkParser deepLinkParser;
    private final DateTimeService dateFormatter;
    private final FavouriteStore favouriteStore;
    private final ConfigSource configSource;

    /**
     * The five flows are built once in the constructor and reused on every start call, so each
     * start method assumes its field is already set.
     */
    private JobExecution<UserModel> userFlow;
    private JobExecution<SessionState> sessionFlow;
    private JobExecution<ContactKeyModel> dateFlow;
    private JobExecution<Unit> configFlow;
    private JobExecution<MaintenanceConfig> contentFlow;

    public SplashPresenter(AppViewInjector view,
                           JobInvoker lifecycle, EventJobExecution disposer,
                           SessionLoginCallable userSource,
                           SyncCallable sessionSource,
                           TokenSource tokenSource,
                           DateTimeService dateFormatter,
                           FavouriteStore favouriteStore,
                           DeepLinkParser deepLinkParser,
                           ConfigSource configSource) {
        super(view);
        this.lifecycle = lifecycle;
        this.disposer = disposer;
        this.userSource = userSource;
        this.sessionSource = sessionSource;
        this.tokenSource = tokenSource;
        this.dateFormatter = dateFormatter;
        this.favouriteStore = favouriteStore;
        this.deepLinkParser = deepLinkParser;
        this.configSource = configSource;
        // Must run before any start method can be called, because the start methods dereference
        // the flow fields without null checks.
        initFlows();
    }

    private void buildUserFlow() {
        // Both Footer and JobError failures end the same way: the loader is hidden and an UNKNOWN
        // user card is shown with an empty card number.
        userFlow = new JobExecution<>(userSource)
                .onSuccess(model -> onUserLoaded(model))
                .onError(Footer.class, error -> showUnknownUser(error))
                .onError(JobError.class, error -> onUnknownUserError(error))
                .withEventExecution(disposer);
    }

    private void buildSessionFlow() {
        // A JobError only hides the loader, leaving the splash with no card and no login prompt.
        sessionFlow = new JobExecution<SessionState>(sessionSource)
                .onSuccess(session -> onSessionChecked(session))
                .onError(JobError.class, error -> hideLoader(error))
                .withEventExecution(disposer);
    }

    private void buildContentFlow() {
        // A JobError here does not stop startup; it continues to the session check, just as a null
        // config does in onContentLoaded.
        contentFlow = new JobExecution<>(configSource)
                .onSuccess(content -> onContentLoaded(content))
                .onError(JobError.class, error -> checkSession(error))
                .withEventExecution(disposer);
    }

    private void buildConfigFlow() {
        // Executed only from saveDeepLink. Errors are passed to the view, and the success callback
        // deliberately does nothing.
        configFlow = new JobExecution<>(favouriteStore)
                .withEventExecution(disposer)
                .onError(JobError.class, error -> showError(error))
                .onSuccess(unit -> onConfigLoaded(unit));
    }

    private void buildDateFlow() {
        // Only a success handler is registered, so the sole effect of this job is the log entry
        // written in logFormattedDate.
        dateFlow = new JobExecution<>(tokenSource)
                .onSuccess(contactKey -> onDateLoaded(contactKey))
                .withEventExecution(disposer);
    }

    private void initFlows() {
        buildSessionFlow();
        buildUserFlow();
        buildDateFlow();
        buildConfigFlow();
        buildContentFlow();
    }

    private void hideLoader(JobError error) {
        getModel().hideLoading();
    }

    private void checkSession(JobError error) {
        startSessionFlow();
    }

    private void showUnknownUser(Footer error) {
        getModel().hideLoading();
        getModel().showUserCard(TypeUser.UNKNOWN, "");
    }

    private void showError(JobError error) {
        getModel().showError(error);
    }

    private void onUserLoaded(UserModel model) {
        getModel().hideLoading();
        getModel().showUserCard(model.getType(), model.getCardNumber());
    }

    private void onSessionChecked(SessionState session) {
        // A logged-in session stops at the login-required state. Otherwise the user flow runs
        // next, and that path always ends in a user card.
        if (session.isLoggedIn()) {
            getModel().showLoginRequired();
        } else {
            startUserFlow();
        }
    }

    private void onContentLoaded(MaintenanceConfig config) {
        // A null config means there is no maintenance content to show, so startup continues with
        // the session check instead.
        if (config == null) {
            startSessionFlow();
        } else {
            getModel().showContent(config);
        }
    }

    private void onDateLoaded(ContactKeyModel contactKey) {
        logFormattedDate(contactKey);
    }

    private void onConfigLoaded(Unit unit) { }

    private void onUnknownUserError(JobError error) {
        getModel().hideLoading();
        getModel().showUserCard(TypeUser.UNKNOWN, "");
    }

    public void onDeepLink(Uri url) {
        // The UTM fields are read only when setUtmUri accepts the URI, and they are passed in the
        // order campaign, content, medium, source, term. time_epoch holds milliseconds since the
        // epoch at the moment the link arrives.
        if (deepLinkParser.setUtmUri(url)) {
            long time_epoch = Calendar.getInstance().getTimeInMillis();
            CampaignModel model = new CampaignModel(
                    deepLinkParser.getUtmCampaign(),
                    deepLinkParser.getUtmContent(),
                    deepLinkParser.getUtmMedium(),
                    deepLinkParser.getUtmSource(),
                    deepLinkParser.getUtmTerm(),
                    time_epoch,
                    false
            );
            saveDeepLink(model);
        }
    }

    @Override
    protected void onModelUpdated() {
        startDateFlow();
    }

    /**
     * Public entry point for the content, then session, then user chain. Nothing else in the
     * presenter starts the content flow.
     */
    public void startContentFlow() {
        contentFlow.execute(lifecycle);
    }

    public void startUserFlow() {
        userFlow.execute(lifecycle);
    }

    private void startSessionFlow() {
        sessionFlow.execute(lifecycle);
    }

    private void startDateFlow() {
        dateFlow.execute(lifecycle);
    }

    private void saveDeepLink(CampaignModel model) {
        // The campaign is saved before the store's job runs, so the job starts after the new
        // record has been stored.
        favouriteStore.save(model);
        configFlow.execute(lifecycle);
    }

    private void logFormattedDate(ContactKeyModel contactKey) {
        Date date = dateFormatter.now();
        // The pattern produces year-month-day, a literal T, then hours (00 to 23), minutes and
        // seconds, with no milliseconds or zone.
        String dateString = dateFormatter.from(date).format("yyyy-MM-dd'T'HH:mm:ss");
        EventLogger.INSTANCE.log(dateString, contactKey);
    }

}
