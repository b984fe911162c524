package registry.injection;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import preferences.PreferencesStore;
import app.di.session.SessionAdapter;

/**
 * Gets PreferencesStore from the module using a SessionAdapter fetched anew on each get call.
 */
public final class TokenStoreFactory implements d_2<PreferencesStore> {
    private final RegisterModule module;
    private final g_2<SessionAdapter> provider;

    private TokenStoreFactory(RegisterModule module, g_2<SessionAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TokenStoreFactory create(RegisterModule module, g_2<SessionAdapter> provider) {
        return new TokenStoreFactory(module, provider);
    }

    public static PreferencesStore newInstance(RegisterModule module, SessionAdapter sessionAdapter) {
        return f_2.e(module.providePreferencesStore(sessionAdapter));
    }

    /**
     * The same module is reused for every call; only the adapter is fetched again.
     */
    @Override
    public PreferencesStore get() {
        return newInstance(this.module, provider.get());
    }
}
