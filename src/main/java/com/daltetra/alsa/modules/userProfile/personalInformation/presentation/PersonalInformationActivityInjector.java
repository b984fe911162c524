/*
 * Assigns a presenter and a ToolbarManager directly to a PersonalInformationActivity's fields;
 * each call overwrites the field with no check, null included.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import app.presentation.toolbar.ToolbarManager;

public final class PersonalInformationActivityInjector {
	public static void setPresenter(PersonalInformationActivity target, PersonalInformationPresenter presenter) {
		target.presenter = presenter;
	}

	public static void setToolbar(PersonalInformationActivity target, ToolbarManager toolbar) {
		target.toolbar = toolbar;
	}
}
