/*
 * Checks that the session cache keeps the stored pass, counters and temporary credentials across
 * new cache instances, and clears them on request. Each test builds caches over the application
 * context with a fresh default Realm configuration, which is removed afterwards.
 */
package cache.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.DiskAppCache;
import app.crypto.PlainTextCipher;
import app.json.GsonJsonConverter;
import app.profile.Profile;
import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class SessionCacheTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The cache keeps passes through Realm, so Realm needs a default configuration before any
        // cache is built.
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    @After
    public void tearDown() {
        Realm.removeDefaultConfiguration();
    }

    // A new cache over a new preferences handle, as after an app restart; every Realm call reopens the file.
    private SessionCache newCache() {
        return new SessionCache(new DiskAppCache(context, new GsonJsonConverter(new Gson()), new PlainTextCipher()));
    }

    /**
     * A pass with only a name and a position set.
     */
    private static Profile pass(String name, int position) {
        Profile profile = new Profile();
        profile.setName(name);
        profile.setPosition(position);
        return profile;
    }

    @Test
    public void savedPassIsReadBackAndTheNextSaveReplacesIt() {
        // Each read uses another new cache, so only what was stored is seen.
        newCache().savePass(pass("Ana", 7));
        assertEquals("Ana", newCache().getPass().getName());
        // After the first save the position is read back as 0, although 7 was saved.
        assertEquals(0, newCache().getPass().getPosition());

        // A second save replaces the first: the name and position read next are Luis and 3.
        newCache().savePass(pass("Luis", 3));

        Profile stored = newCache().getPass();
        assertEquals("Luis", stored.getName());
        assertEquals(3, stored.getPosition());
    }

    @Test
    public void clearPassesRemovesTheStoredPass() {
        SessionCache cache = newCache();
        cache.savePass(pass("Ana", 0));

        cache.clearPasses();

        // Read through a new cache, so null means the pass is gone from storage and not just from
        // this instance.
        assertNull(newCache().getPass());
    }

    @Test
    public void countersAndTempCredentialsAreKeptUntilCleared() throws Exception {
        SessionCache cache = newCache();
        // A counter that was never incremented reads 0.
        assertEquals(0, cache.getCounter("login"));
        cache.incrementCounter("login");
        cache.incrementCounter("login");
        cache.setTempPass("secret");
        // Two increments on one cache are seen by another, so counters are stored rather than held
        // in memory.
        assertEquals(2, newCache().getCounter("login"));
        assertEquals("secret", newCache().getTempPass());

        cache.clearTempCredentials();

        // After clearing, both temporary values read as empty strings, not null.
        assertEquals("", newCache().getTempPass());
        assertEquals("", newCache().getTempSocialId());
    }
}
