package app.passes.di;

import Oe.d_2;
import Oe.g_2;

import app.passes.listener.EditPassesListener;

import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;

/**
 * Supplies the EditPassesListener by handing the current activity to the module.
 */
public final class EditPassesActivityFactory implements d_2<EditPassesListener> {
  private final PassesModule module;

  private final g_2<EditPassesActivity> activityProvider;

  private EditPassesActivityFactory(PassesModule module,
      g_2<EditPassesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static EditPassesActivityFactory create(PassesModule module,
      g_2<EditPassesActivity> activityProvider) {
    return new EditPassesActivityFactory(module, activityProvider);
  }

  public static EditPassesListener provideInstance(PassesModule module,
      EditPassesActivity activity) {
    // The activity itself goes to provideEditPassesListener, and whatever the module returns is
    // passed through Oe.f_2.e.
    return Oe.f_2.e(module.provideEditPassesListener(activity));
  }

  @Override
  public EditPassesListener get() {
    // The activity is fetched from its provider on each call, so no listener is cached here.
    return provideInstance(module, activityProvider.get());
  }
}
