package com.dorravo;

/**
 * Colours used by the input widgets.
 */
public final class InputColors {

    public static final int disabledText = R.color.disabled;
    public static final int errorText = R.color.red;

    private InputColors() {
    }
}
