package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import app.settings.AppSettingsSource;

/**
 * Each get() returns a new AppInfoLoader, reading its AppSettingsSource from the held field then,
 * not when create() ran.
 */
public final class PageProviderFactory implements d_2<AppInfoLoader> {
    private final g_2<AppSettingsSource> provider;

    private PageProviderFactory(g_2<AppSettingsSource> left) {
        this.provider = left;
    }

    public static PageProviderFactory create(g_2<AppSettingsSource> left) {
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
