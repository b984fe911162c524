/*
 * Holds one name string, fixed at construction and read through getName.
 */
package app.googlepay.response;

public class NameWrapper {
    private String name;

    public NameWrapper(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}
