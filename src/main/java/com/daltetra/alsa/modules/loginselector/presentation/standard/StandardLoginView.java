/*
 * Adds to LoginView the one call that opens the login form.
 */
package com.daltetra.alsa.modules.loginselector.presentation.standard;

import com.daltetra.alsa.modules.loginselector.presentation.LoginView;

@annotations.Keep
public interface StandardLoginView extends LoginView {
    void showFacebookLogin();
}
