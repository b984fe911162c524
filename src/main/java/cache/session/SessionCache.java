/*
 * Keeps session data in two stores: counters, card and pass counts and temporary credentials go
 * through the injected Cache under fixed or caller-given keys, while the pass profile lives in the
 * default Realm. The Realm methods open and close their own instance on each call, and savePass
 * replaces any stored profile with the one given.
 */
package cache.session;

import app.cache.Cache;

import app.net.exception.SessionException;

import app.profile.Profile;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Objects;

public class SessionCache {

    private final Cache storage;

    public SessionCache(Cache storage) {
        this.storage = storage;
    }

    /**
     * Missing keys read as 0, so counters and counts need no initialization.
     */
    private int readInt(String key) throws SessionException {
        if (storage.get(key, Integer.class) != null) {
            return (Integer) storage.get(key, Integer.class);
        }
        return 0;
    }

    public void clearTempCredentials() throws SessionException {
        // Overwrites both keys with empty strings rather than removing them.
        storage.put("cache_temp_pass", "");
        storage.put("cache_temp_social_id", "");
    }

    public void clearPasses() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.delete(Profile.class));
        }
    }

    public int getCounter(String key) throws SessionException {
        return readInt(key);
    }

    public int getCardsNumber() throws SessionException {
        return readInt("cards_number");
    }

    public int getPassesNumber() throws SessionException {
        return readInt("passes_number");
    }

    public String getTempPass() throws SessionException {
        return (String) storage.get("cache_temp_pass", String.class);
    }

    public String getTempSocialId() throws SessionException {
        return (String) storage.get("cache_temp_social_id", String.class);
    }

    /**
     * Read-modify-write: an absent key becomes 1, a stored 4 becomes 5.
     */
    public void incrementCounter(String key) throws SessionException {
        int count = readInt(key) + 1;
        storage.put(key, count);
    }

    public void savePass(Profile pass) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // max returns null when no profile is stored, so the position is reset to 0 only in
            // that case.
            if (realm.where(Profile.class).max("position") == null) {
                pass.setPosition(0);
            }
            // Delete and insert run in one transaction, so the new pass replaces every earlier
            // profile.
            realm.executeTransaction(r -> { r.delete(Profile.class); r.insertOrUpdate(pass); });
        }
    }

    public void setCardsNumber(int number) throws SessionException {
        storage.put("cards_number", number);
    }

    public void setPassesNumber(int number) throws SessionException {
        storage.put("passes_number", number);
    }

    public void setTempPass(String pass) throws SessionException {
        storage.put("cache_temp_pass", pass);
    }

    public void setTempSocialId(String socialId) throws SessionException {
        storage.put("cache_temp_social_id", socialId);
    }

    public Profile getPass() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Profile> results = realm.where(Profile.class).findAll();
            if (results != null && !results.isEmpty()) {
                // copyFromRealm returns a detached copy, which stays usable after the try block
                // closes the Realm.
                return realm.copyFromRealm(Objects.requireNonNull(results.get(0)));
            }
            return null;
        }
    }

}
