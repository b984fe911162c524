package registry.injection;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.factories.AppConfigRepository;
import app.settings.AppSettingsSource;

/**
 * Produces an AppSettingsSource from the module, fetching the AppConfigRepository again on each
 * get call.
 */
public final class AccountProviderFactory implements d_2<AppSettingsSource> {
    private final RegisterModule module;
    private final g_2<AppConfigRepository> provider;

    private AccountProviderFactory(RegisterModule module, g_2<AppConfigRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AccountProviderFactory create(RegisterModule module, g_2<AppConfigRepository> provider) {
        return new AccountProviderFactory(module, provider);
    }

    public static AppSettingsSource newInstance(RegisterModule module, AppConfigRepository appConfigRepository) {
        return f_2.e(module.provideAppSettingsSource(appConfigRepository));
    }

    /**
     * The module is held directly, so every call goes to the same module instance.
     */
    @Override
    public AppSettingsSource get() {
        return newInstance(this.module, provider.get());
    }
}
