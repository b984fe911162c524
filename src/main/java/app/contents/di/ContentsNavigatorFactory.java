package app.contents.di;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.provider2.ContentsListener;

import com.daltetra.alsa.modules.contents.presentation.ContentsActivity;

/**
 * Builds the ContentsListener from the module and the ContentsActivity.
 */
public final class ContentsNavigatorFactory implements d_2<ContentsListener>
{
    private final ContentsModule module;
    private final g_2<ContentsActivity> activityProvider;

    private ContentsNavigatorFactory(ContentsModule module, g_2<ContentsActivity> activityProvider)
    {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * Fetches the activity from the provider on every call and delegates to the static method.
     */
    @Override
    public ContentsListener get()
    {
        return provideContentsNavigator(this.module, this.activityProvider.get());
    }

    public static ContentsNavigatorFactory create(ContentsModule module, g_2<ContentsActivity> activityProvider)
    {
        return new ContentsNavigatorFactory(module, activityProvider);
    }

    /**
     * Used by get. The module's provideListener result goes through f_2.e.
     */
    public static ContentsListener provideContentsNavigator(ContentsModule module, ContentsActivity activity)
    {
        return f_2.e(module.provideListener(activity));
    }
}
