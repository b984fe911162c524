package geography;

/**
 * A country offered in the contact form: its numeric id, its name and its dialling code.
 */
public class Country {

    private final int id;

    private final String name;

    private final String code;

    public Country(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
