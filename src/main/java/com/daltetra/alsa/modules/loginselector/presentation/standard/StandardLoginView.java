package com.daltetra.alsa.modules.loginselector.presentation.standard;

import com.daltetra.alsa.modules.loginselector.presentation.LoginView;

@d.a.a.a.a.b_2
public interface StandardLoginView extends LoginView {
    /**
     * Implemented by StandardLoginActivity and forwarded by DecoratedStandardLoginView; a new
     * method here needs both updated.
     */
    void showFacebookLogin();
}
