package com.daltetra.alsa.app.presentation.transitions;

/**
 * How a screen enters: BROTHER for a screen at the same level as the one that opens it.
 */
public enum TransitionType {
    BROTHER
}
