/*
 * Holds two strings read and written through plain accessors; as a RealmObject subclass, its field
 * values are stored by Realm and read back through these getters and setters.
 */
package preferences;

import io.realm.RealmObject;

/**
 * Stored travel class preference of a user's profile.
 */
public class ClassPreferenceRealm extends RealmObject {

    private String serviceNameType;

    private String serviceType;

    public String getServiceNameType() {
        return serviceNameType;
    }

    public void setServiceNameType(String serviceNameType) {
        this.serviceNameType = serviceNameType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
