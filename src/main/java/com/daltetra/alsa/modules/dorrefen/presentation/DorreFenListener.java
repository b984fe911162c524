/*
 * Callback contract for a selected service, plus back, continue, close and button-click actions.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

public interface DorreFenListener {


    void onServiceSelected(String service);

    void onBack();

    void onContinue();

    void onClickDorreFenButton();

    void onClose();
}
