package bonds;

/**
 * A bond the user can log in with, shown by its name.
 */
public class BondModel {

    private final String name;

    public BondModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
