package interests;

import io.realm.RealmObject;

/**
 * Stored entry of a user's profile list; only its id is kept.
 */
public class TransportRealm extends RealmObject {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
