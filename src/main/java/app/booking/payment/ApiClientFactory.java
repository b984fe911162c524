/*
 * Supplies a new JavaAnnotationMapper on each get() by pulling an AppSettingsSource from the held
 * Provider and passing it to the static provide method, which callers can also use directly when
 * they already hold a settings source.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AppSettingsSource;

public final class ApiClientFactory implements Factory<JavaAnnotationMapper> {
    private final Provider<AppSettingsSource> apiClient;

    private ApiClientFactory(Provider<AppSettingsSource> apiClient) {
        this.apiClient = apiClient;
    }

    public static ApiClientFactory create(Provider<AppSettingsSource> apiClient) {
        return new ApiClientFactory(apiClient);
    }

    public static JavaAnnotationMapper provide(AppSettingsSource apiClient) {
        return new JavaAnnotationMapper(apiClient);
    }

    @Override
    public JavaAnnotationMapper get() {
        return provide(apiClient.get());
    }
}
