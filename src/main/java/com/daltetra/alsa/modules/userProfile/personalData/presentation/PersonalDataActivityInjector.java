/*
 * Assigns PersonalDataActivity's package-private toolbar field from outside, which its onCreate
 * then relies on.
 */
package com.daltetra.alsa.modules.userProfile.personalData.presentation;

import app.presentation.toolbar.AppToolbar3;

public final class PersonalDataActivityInjector {
  public static void injectToolbar(PersonalDataActivity instance, AppToolbar3 toolbar) {
    instance.toolbar = toolbar;
  }
}
