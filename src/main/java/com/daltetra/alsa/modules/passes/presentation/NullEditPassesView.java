/*
 * View whose every method has an empty body, so calls made through it are accepted and ignored. It
 * holds no state, and its only constructor is the implicit one with no arguments.
 */
package com.daltetra.alsa.modules.passes.presentation;

import jobevents.JobError;

import java.util.List;

import cancellation.CancellationInfo;

import pass.items.PassItem;

import annotations.Injectable;

@Injectable
public class NullEditPassesView implements EditPassesView {

  /**
   * Like the other methods here, this does nothing when called.
   */
  public void showLoadingPasses() {

  }

  @Override public void showCancellationInfo(final CancellationInfo cancellationInfo, PassItem passItem) {

  }

  @Override public void showEditPasses(final List<PassItem> passes) {

  }

  @Override public void showCurrentPass(final PassItem passes) {

  }

  @Override public void hideLoading() {

  }

  @Override public void setLoggedIn(boolean loggedIn) {

  }

  @Override
  public void openWebView(String cancellationUrl, String passName) {

  }

  public void showEmptyState() {

  }

  public void showDialog(JobError jobError) {

  }
}
