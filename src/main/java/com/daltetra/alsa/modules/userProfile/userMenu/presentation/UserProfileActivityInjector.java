/*
 * Static setters that put a ready-made confirmation modal, presenter or toolbar into the matching
 * field of a UserProfileActivity. Each one only assigns, so the fields must be reachable from this
 * package and nothing is read back.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import toolbar.DetailsToolbar;

import com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataModal;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataThirdModal;

public final class UserProfileActivityInjector {
  /**
   * A second call simply overwrites the field, and a null argument is stored as is.
   */
  public static void injectConfirmGiveDataModal(UserProfileActivity instance,
      ConfirmGiveDataModal confirmGiveDataModal) {
    instance.confirmGiveDataModal = confirmGiveDataModal;
  }

  public static void injectConfirmGiveDataThirdModal(UserProfileActivity instance,
      ConfirmGiveDataThirdModal confirmGiveDataThirdModal) {
    instance.confirmGiveDataThirdModal = confirmGiveDataThirdModal;
  }

  public static void injectPresenter(UserProfileActivity instance,
      UserProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToolbar(UserProfileActivity instance, DetailsToolbar toolbar) {
    instance.toolbar = toolbar;
  }
}
