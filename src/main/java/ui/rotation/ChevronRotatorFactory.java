/*
 * Dagger factory whose get and create build a new ChevronRotator on each call; getInstance returns
 * one lazily created factory held in InstanceHolder.
 */
package ui.rotation;

import dagger.internal.Factory;

public final class ChevronRotatorFactory implements Factory<ChevronRotator>
{
    @Override
    public ChevronRotator get()
    {
        return create();
    }

    public static ChevronRotator create()
    {
        return new ChevronRotator();
    }

    public static ChevronRotatorFactory getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder
    {
        static final ChevronRotatorFactory INSTANCE = new ChevronRotatorFactory();
    }
}
