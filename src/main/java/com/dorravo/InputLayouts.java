package com.dorravo;

/**
 * Layouts inflated into the container of the input widgets.
 */
public final class InputLayouts {

    /** merge layout: its first view, added to the container, is a TextInputLayout holding an AppCompatEditText. */
    public static final int editLayout = R.layout.input_edit_layout;
    /** merge layout: its first view, added to the container, is an AppCompatTextView. */
    public static final int PICKER = R.layout.input_picker_layout;

    private InputLayouts() {
    }
}
