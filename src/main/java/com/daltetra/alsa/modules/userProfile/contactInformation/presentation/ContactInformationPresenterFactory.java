package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import app.login.usecase.CurrentUserCallable;

import app.calls.GetRegisterNamesCall;

import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;

import contactdata.ProvincesRequest;

import contactdata.PhonePrefixRepository;

import app.login.UserDataUpdateTask;

import app.login.LoginUserCall;

import jobs.EventJobExecution;

import settings.SettingsRepository;

public final class ContactInformationPresenterFactory implements Factory<ContactInformationPresenter> {
    /**
     * Builds a new presenter on every call, and nothing is cached or validated. Arguments pass
     * through unchanged and in the same order, so this list must follow the presenter
     * constructor's parameter order when either changes.
     */
    public static ContactInformationPresenter create(AppViewInjector viewInjector, JobInvoker jobInvoker,
            EventJobExecution eventJobExecution, PhonePrefixRepository phonePrefixRepository,
            ProvincesRequest provincesRequest, CurrentUserCallable currentUserCallable,
            UserDataUpdateTask userDataUpdateTask, LoginUserCall loginUserCall,
            SettingsRepository settingsRepository, GetRegisterNamesCall getRegisterNamesCall) {
        return new ContactInformationPresenter(viewInjector, jobInvoker, eventJobExecution, phonePrefixRepository,
                provincesRequest, currentUserCallable, userDataUpdateTask, loginUserCall, settingsRepository,
                getRegisterNamesCall);
    }
}
