package geography;

import io.realm.RealmObject;

/**
 * Stored region of a station: its id and name.
 */
public class RegionModel extends RealmObject {

    private Integer id;

    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
