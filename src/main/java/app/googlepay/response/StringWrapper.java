/*
 * Carries one string value, set by the constructor and read through getValue.
 */
package app.googlepay.response;

public class StringWrapper {
    private String value;

    public StringWrapper(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
