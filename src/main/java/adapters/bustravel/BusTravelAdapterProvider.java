/*
 * Dagger factory for BusTravelAdapterFactory: get and create build a fresh BusTravelAdapterFactory
 * on every call, while getInstance hands out one shared provider.
 */
package adapters.bustravel;

import dagger.internal.Factory;

public final class BusTravelAdapterProvider implements Factory<BusTravelAdapterFactory>
{
    @Override
    public BusTravelAdapterFactory get()
    {
        return create();
    }

    public static BusTravelAdapterFactory create()
    {
        return new BusTravelAdapterFactory();
    }

    public static BusTravelAdapterProvider getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder on the first getInstance call, so the shared provider is
     * created lazily.
     */
    private static final class InstanceHolder
    {
        static final BusTravelAdapterProvider INSTANCE = new BusTravelAdapterProvider();
    }
}
