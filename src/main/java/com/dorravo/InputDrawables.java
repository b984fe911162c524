package com.dorravo;

/**
 * Drawables used by the input widgets.
 */
public final class InputDrawables {

    public static final int passwordToggle = R.drawable.design_password_eye;
    public static final int popupBackground = R.drawable.rounded_shape_white;

    private InputDrawables() {
    }
}
