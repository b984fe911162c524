/*
 * Implements every InboxView method with an empty body, so it can be passed wherever an InboxView
 * is needed. Any call on it, with any arguments including null, does nothing and returns.
 */
package com.daltetra.alsa.modules.inbox.presentation;

import adapter.Visitable;

import java.util.ArrayList;

import annotations.Injectable;

@Injectable
public class NullInboxView implements InboxView {
  @Override
  public void showLoader() {

  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void showMessages(ArrayList<Visitable<?>> messages) {

  }

  @Override
  public void openActionUrl(String url) {

  }

  @Override
  public void resetUserState() {

  }

  @Override
  public void hideLoader() {

  }

  @Override
  public void refreshUserInfo() {

  }

  @Override
  public void setLogged(boolean isLogged) {

  }

  @Override
  public void showErrorMessage() {

  }

  @Override
  public void openCampaign(String idCampaign) {

  }
}
