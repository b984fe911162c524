package bonds;

/**
 * A bond the user can log in with, shown by its name, with the page that tells about it.
 */
public class BondModel {

    private final String name;
    private final String url;

    public BondModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
