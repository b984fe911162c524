package com.dorravo.inputs.spinner;

/**
 * A spinner entry identified by its value.
 */
public class SpinnerItem {

    private final String value;

    public SpinnerItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
