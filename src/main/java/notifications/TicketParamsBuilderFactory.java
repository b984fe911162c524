/*
 * Dagger factory that builds a new TicketParamsBuilder on every get, taking a DeviceAndDateHelper
 * from the provider each time. Factories come only from create, and newInstance builds a builder
 * directly from a helper.
 */
package notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that creates TicketParamsBuilder instances.
 */
public final class TicketParamsBuilderFactory implements Factory<TicketParamsBuilder> {
    private final Provider<DeviceAndDateHelper> provider;

    private TicketParamsBuilderFactory(Provider<DeviceAndDateHelper> provider) {
        this.provider = provider;
    }

    public static TicketParamsBuilderFactory create(Provider<DeviceAndDateHelper> provider) {
        return new TicketParamsBuilderFactory(provider);
    }

    public static TicketParamsBuilder newInstance(DeviceAndDateHelper helper) {
        return new TicketParamsBuilder(helper);
    }

    @Override
    public TicketParamsBuilder get() {
        return newInstance(provider.get());
    }
}
