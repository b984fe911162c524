/*
 * Builds a fresh ContactInformationPresenter from ten collaborators on each call, with no caching.
 * Each collaborator is passed straight to the presenter's constructor.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import app.login.usecase.CurrentUserCallable;

import app.calls.GetRegisterNamesCall;

import jobs.JobInvoker;

import injection.AppViewInjector;

import dagger.internal.Factory;

import geodata.ProvinceRepository;

import geodata.CountryRepository;

import app.login.UserDataUpdateTask;

import app.login.LoginUserCall;

import jobs.EventJobExecution;

import params.ContactParamsBuilder;

public final class ContactInformationPresenterFactory {
    public static ContactInformationPresenter create(AppViewInjector viewInjector, JobInvoker jobInvoker,
            EventJobExecution eventJobExecution, CountryRepository phonePrefixRepository,
            ProvinceRepository provincesRequest, CurrentUserCallable currentUserCallable,
            UserDataUpdateTask userDataUpdateTask, LoginUserCall loginUserCall,
            ContactParamsBuilder settingsRepository, GetRegisterNamesCall getRegisterNamesCall) {
        // Arguments pass by position in the order received, so this list must keep matching the
        // constructor's. Names do not guide the match; for example, settingsRepository is a
        // ContactParamsBuilder and phonePrefixRepository a CountryRepository.
        return new ContactInformationPresenter(viewInjector, jobInvoker, eventJobExecution, phonePrefixRepository,
                provincesRequest, currentUserCallable, userDataUpdateTask, loginUserCall, settingsRepository,
                getRegisterNamesCall);
    }
}
