package com.daltetra.mcmsdk.interfaces;

/**
 * Answers of the app to the new-version alert.
 */
public interface IAlertVersionAction {

    void onAlertVersionUpdate();

    void onAlertVersionContinue();

    void onAlertVersionShowed(boolean updateShowed);
}
