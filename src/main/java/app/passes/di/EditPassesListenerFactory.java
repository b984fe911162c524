/*
 * Supplies the EditPassesListener by asking PassesModule for it, given the EditPassesActivity from
 * a provider. create keeps the module and the provider. get fetches the activity on each call and
 * runs provideInstance, so the module method runs again every time.
 */
package app.passes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.passes.listener.EditPassesListener;

import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;

public final class EditPassesListenerFactory implements Factory<EditPassesListener> {
  private final PassesModule module;

  private final Provider<EditPassesActivity> activityProvider;

  private EditPassesListenerFactory(PassesModule module,
      Provider<EditPassesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static EditPassesListenerFactory create(PassesModule module,
      Provider<EditPassesActivity> activityProvider) {
    return new EditPassesListenerFactory(module, activityProvider);
  }

  /**
   * A null from the module ends in a NullPointerException rather than a null listener reaching
   * callers.
   */
  public static EditPassesListener provideInstance(PassesModule module,
      EditPassesActivity activity) {
    // The activity itself goes to provideEditPassesListener, and whatever the module returns is
    // passed through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideEditPassesListener(activity));
  }

  @Override
  public EditPassesListener get() {
    return provideInstance(module, activityProvider.get());
  }
}
