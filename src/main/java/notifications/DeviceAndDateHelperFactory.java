/*
 * Dagger factory that builds a new DeviceAndDateHelper on every get, pulling a Context from the
 * injected provider each time. The constructor is private, so factories come only from create, and
 * newInstance builds a helper directly from a Context.
 */
package notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Factory that creates DeviceAndDateHelper instances.
 */
public final class DeviceAndDateHelperFactory implements Factory<DeviceAndDateHelper> {
    private final Provider<Context> contextProvider;

    private DeviceAndDateHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DeviceAndDateHelperFactory create(
            Provider<Context> contextProvider) {
        return new DeviceAndDateHelperFactory(contextProvider);
    }

    public static DeviceAndDateHelper newInstance(Context context) {
        return new DeviceAndDateHelper(context);
    }

    @Override
    public DeviceAndDateHelper get() {
        return newInstance(contextProvider.get());
    }
}
