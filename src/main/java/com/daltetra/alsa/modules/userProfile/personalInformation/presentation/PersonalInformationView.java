/*
 * Screen callbacks the presenter drives: showing the loaded user, setting or clearing one shared
 * field error, and reporting save success.
 */
package com.daltetra.alsa.modules.userProfile.personalInformation.presentation;

import annotations.ViewContract;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

@ViewContract
public interface PersonalInformationView extends BaseView {

	void showUser(UserModel user);

	void showFieldError();

	void clearFieldError();

	void showSaveSuccess();
}
