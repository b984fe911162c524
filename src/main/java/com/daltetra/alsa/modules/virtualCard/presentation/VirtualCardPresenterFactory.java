/*
 * Builds a VirtualCardPresenter through its package-private constructor, passing every dependency
 * straight through in the same order. It keeps no state and adds no logic.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import jobs.JobInvoker;
import jobs.EventJobExecution;

import app.login.usecase.CurrentUserCallable;
import card.CardRepository;
import injection.AppViewInjector;

public final class VirtualCardPresenterFactory {
  public static VirtualCardPresenter create(AppViewInjector appViewInjector,
      JobInvoker jobInvoker, EventJobExecution eventJobExecution,
      CurrentUserCallable currentUserCallable, CardRepository cardRepository) {
    return new VirtualCardPresenter(appViewInjector, jobInvoker, eventJobExecution, currentUserCallable, cardRepository);
  }
}
