/*
 * Declares the recovery-specific callbacks the presenter drives on its view, on top of BaseView.
 * It is implemented by the activity, the executor-backed decorator and the empty null view.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;

import annotations.Keep;

@Keep
public interface RecoveryPasswordView extends BaseView
{
    void showSuccess();
    void enableRecoverButton();
    void disableRecoverButton();
    void navigateToResult(String type, String token, String phone, String userId);
    void showDialog(String message);
}
