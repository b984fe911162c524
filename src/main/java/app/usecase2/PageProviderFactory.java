/*
 * Supplies AppInfoLoader instances. get() reads an AppSettingsSource from the provider on each
 * call and passes it to newInstance, which builds a new loader. create is the entry point, since
 * the constructor is private.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AppSettingsSource;

public final class PageProviderFactory implements Factory<AppInfoLoader> {
    private final Provider<AppSettingsSource> provider;

    private PageProviderFactory(Provider<AppSettingsSource> left) {
        this.provider = left;
    }

    public static PageProviderFactory create(Provider<AppSettingsSource> left) {
        return new PageProviderFactory(left);
    }

    public static AppInfoLoader newInstance(AppSettingsSource left) {
        return new AppInfoLoader(left);
    }

    @Override
    public AppInfoLoader get() {
        return newInstance(provider.get());
    }
}
