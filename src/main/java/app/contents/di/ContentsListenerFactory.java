/*
 * Supplies ContentsListener to Dagger by calling ContentsModule.provideListener with a
 * ContentsActivity taken from its provider on each get. The module is shared across calls. The
 * static provideContentsNavigator does the module call and the non-null check, so direct callers
 * and get behave alike.
 */
package app.contents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.provider2.ContentsListener;

import com.daltetra.alsa.modules.contents.presentation.ContentsActivity;

public final class ContentsListenerFactory implements Factory<ContentsListener>
{
    private final ContentsModule module;
    private final Provider<ContentsActivity> activityProvider;

    private ContentsListenerFactory(ContentsModule module, Provider<ContentsActivity> activityProvider)
    {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ContentsListener get()
    {
        return provideContentsNavigator(this.module, this.activityProvider.get());
    }

    public static ContentsListenerFactory create(ContentsModule module, Provider<ContentsActivity> activityProvider)
    {
        return new ContentsListenerFactory(module, activityProvider);
    }

    /**
     * Used by get. The module's provideListener result goes through checkNotNullFromProvides.
     */
    public static ContentsListener provideContentsNavigator(ContentsModule module, ContentsActivity activity)
    {
        // Throws NullPointerException when the module yields null, so injection stops at this
        // point.
        return Preconditions.checkNotNullFromProvides(module.provideListener(activity));
    }
}
