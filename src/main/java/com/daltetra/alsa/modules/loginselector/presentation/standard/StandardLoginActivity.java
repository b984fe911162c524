/*
 * Standard login-selector screen: supplies its own title and email label, hides the
 * start-searching button and opens the login form when the presenter asks for it.
 */
package com.daltetra.alsa.modules.loginselector.presentation.standard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.loginselector.presentation.LoginActivity;

public class StandardLoginActivity extends LoginActivity implements StandardLoginView {
    StandardLoginPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, StandardLoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Routing through attachPresenter also stores the presenter in LoginActivity, where its
        // click handlers read it.
        return super.attachPresenter(this.presenter);
    }

    @Override
    public void showFacebookLogin() {
        // The email-access click reaches here through the presenter's requestFacebookLogin.
        this.navigator.navigateToLoginForm(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because window features can only be requested before
        // the content view exists.
        setupTransitions();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_login_or_sign_up;
    }

    @Override
    protected int getAccessWithEmailResId() {
        return R.string.text_login_with_account;
    }

    @Override
    protected int getStartSearchingVisibility() {
        // The start-searching button is hidden and takes no space.
        return View.GONE;
    }
}
