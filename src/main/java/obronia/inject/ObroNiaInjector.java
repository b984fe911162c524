/*
 * Static helpers that inject dependencies into an ObroNiaActivity by assigning its toolbar and
 * presenter fields directly. Each overwrites the field with whatever is passed, null included, and
 * the two calls can run in either order.
 */
package obronia.inject;

import app.presentation.toolbar.SpacedLabelToolbar;

import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaPresenter;

public final class ObroNiaInjector {
    public static void injectToolbar(final ObroNiaActivity target, final SpacedLabelToolbar toolbar) {
        target.toolbar = toolbar;
    }

    public static void injectPresenter(final ObroNiaActivity target, final ObroNiaPresenter presenter) {
        target.presenter = presenter;
    }
}
