/*
 * Contract with two argument-free callbacks, onBack and onContinue.
 */
package com.daltetra.alsa.modules.dorrefen.presentation;

public interface DorreFenRouter {
    void onBack();

    void onContinue();
}
