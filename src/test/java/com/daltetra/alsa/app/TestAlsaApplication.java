package com.daltetra.alsa.app;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import migration.UserRealmMigration;

/**
 * The application for tests of logged-in jobs (@Config(application = TestAlsaApplication.class)):
 * the app itself, except that the test JVM has no device key store (AndroidKeyStore), so the
 * database gets the app's configuration without its encryption key.
 */
public class TestAlsaApplication extends AlsaApplication {

    @Override
    protected void initRealm() {
        Realm.f1(this);
        Realm.k1(new RealmConfiguration.Builder().g("alsa.realm").h(24).f(new UserRealmMigration()).a());
    }
}
