/*
 * Dagger factory that builds a UserPreferenceTask around the SettingsUpdater resolved from its
 * provider.
 */
package app.booking.tasks;

import app.wallet.SettingsUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPreferenceTaskFactory implements Factory<UserPreferenceTask> {
    private final Provider<SettingsUpdater> provider;

    private UserPreferenceTaskFactory(Provider<SettingsUpdater> provider) {
        this.provider = provider;
    }

    public static UserPreferenceTaskFactory create(Provider<SettingsUpdater> provider) {
        return new UserPreferenceTaskFactory(provider);
    }

    public static UserPreferenceTask newInstance(SettingsUpdater settingsUpdater) {
        return new UserPreferenceTask(settingsUpdater);
    }

    @Override
    public UserPreferenceTask get() {
        // A new task per call, so a name and value set with setEvent stay with the instance they
        // were set on.
        return newInstance(provider.get());
    }
}
