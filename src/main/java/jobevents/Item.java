/*
 * Immutable record of a code, name and description.
 */
package jobevents;

public class Item {

    private final int code;
    private final String name;
    private final String description;

    public Item(int code, String name, String description) {
        this.code = code;
        this.name = name;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * Only code 501 counts as special; ItemGroup.hasSpecial relies on this test.
     */
    public boolean isSpecial() {
        return code == 501;
    }
}
