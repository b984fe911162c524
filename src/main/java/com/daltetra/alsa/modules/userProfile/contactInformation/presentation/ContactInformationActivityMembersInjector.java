/*
 * Assigns a presenter and a toolbar straight into a ContactInformationActivity's fields, which
 * therefore cannot be private.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import app.presentation.toolbar.AppToolbar3;

public final class ContactInformationActivityMembersInjector {
    /**
     * Overwrites any earlier value, and null is stored unchecked.
     */
    public static void setPresenter(ContactInformationActivity instance, ContactInformationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setToolbar(ContactInformationActivity instance, AppToolbar3 toolbar) {
        instance.toolbar = toolbar;
    }
}
