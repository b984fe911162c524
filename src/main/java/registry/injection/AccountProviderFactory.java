/*
 * Supplies an AppSettingsSource by calling RegisterModule's provideAppSettingsSource with an
 * AppConfigRepository from the stored provider. get resolves that provider on every call, so
 * nothing is cached here. checkNotNullFromProvides throws a NullPointerException if the module
 * returns null.
 */
package registry.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.factories.AppConfigRepository;
import app.settings.AppSettingsSource;

public final class AccountProviderFactory implements Factory<AppSettingsSource> {
    private final RegisterModule module;
    private final Provider<AppConfigRepository> provider;

    /**
     * The module is fixed at creation and shared by every get call.
     */
    private AccountProviderFactory(RegisterModule module, Provider<AppConfigRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AccountProviderFactory create(RegisterModule module, Provider<AppConfigRepository> provider) {
        return new AccountProviderFactory(module, provider);
    }

    public static AppSettingsSource newInstance(RegisterModule module, AppConfigRepository appConfigRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAppSettingsSource(appConfigRepository));
    }

    @Override
    public AppSettingsSource get() {
        return newInstance(this.module, provider.get());
    }
}
