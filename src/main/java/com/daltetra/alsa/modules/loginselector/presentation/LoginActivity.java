/*
 * Shared login-selector screen: concrete subclasses supply the title, the email-access label and
 * the start-searching visibility, and provide the presenter through getPresenter, which they route
 * into attachPresenter. Button clicks go straight to the presenter, which calls back into the
 * LoginView methods here to navigate, toggle the close button or report errors. Facebook login is
 * delegated to facebookHelper: buttonFacebookClicked starts it, onActivityResult feeds results
 * back, and the helper reports to this activity as its listener.
 */
package com.daltetra.alsa.modules.loginselector.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Visibility;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.app.presentation.facebook.FacebookHelper;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.app.presentation.widgets.textviews.AlsaTextView;

public abstract class LoginActivity extends BaseActivity implements FacebookHelper.FacebookListener, LoginView {
    @BindView(R.id.buttonQuickSignUp)
    RedButton buttonQuickSignUp;
    @BindView(R.id.buttonStartSearching)
    TransparentButton buttonStartSearching;
    FacebookHelper facebookHelper;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.labelAccessWithEmail)
    AlsaTextView labelAccessWithEmail;
    @BindView(R.id.labelLoginDescription)
    AlsaTextView labelLoginDescription;
    @BindView(R.id.labelLoginTitle)
    AlsaTextView labelLoginTitle;
    protected Navigator navigator;
    /**
     * Set only by attachPresenter, so it stays null until a subclass's getPresenter has run;
     * onCreate triggers that.
     */
    private LoginPresenter presenter;
    @BindView(R.id.viewAccessWithEmail)
    RelativeLayout viewAccessWithEmail;

    @OnClick({2131362140})
    @Optional
    public void onClickImgClose() {
        this.presenter.onCloseClicked();
    }

    @OnClick({2131362782})
    public void onClickViewAccessWithEmail() {
        this.presenter.onAccessWithEmailClicked();
    }

    protected abstract int getAccessWithEmailResId();

    protected abstract int getStartSearchingVisibility();

    protected abstract int getTitleResId();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLabels();
        // The presenter is obtained through getPresenter here, so in a subclass that routes it
        // through attachPresenter, the presenter field used by the click handlers is filled at
        // this step.
        getPresenter().updateModel(this);
        // Registers this activity so facebookHelper can report a completed login back through the
        // listener callbacks.
        this.facebookHelper.setListener((FacebookHelper.FacebookListener) this);
    }

    private void refreshLabels() {
        this.labelLoginTitle.setText(getTitleResId());
        this.labelAccessWithEmail.setText(getAccessWithEmailResId());
        this.buttonStartSearching.setVisibility(getStartSearchingVisibility());
    }

    protected BasePresenter attachPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
        return presenter;
    }

    /**
     * Window features must be requested before content is added, so subclasses call this before
     * super.onCreate; below Lollipop nothing is configured here.
     */
    protected void setupTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(createEnterTransition());
            getWindow().setExitTransition(createExitTransition());
        }
    }

    private Explode createEnterTransition() {
        Explode explodeTransition = createExplodeTransition();
        // The explode plays as views appear.
        explodeTransition.setMode(Visibility.MODE_IN);
        return explodeTransition;
    }

    private Explode createExitTransition() {
        Explode explodeTransition = createExplodeTransition();
        // The explode plays as views disappear.
        explodeTransition.setMode(Visibility.MODE_OUT);
        return explodeTransition;
    }

    private Explode createExplodeTransition() {
        Explode explode = new Explode();
        // Enter and exit transitions both come from this method, so both last 1000 ms.
        explode.setDuration(1000);
        return explode;
    }

    @OnClick({2131362783})
    public void buttonFacebookClicked() {
        this.facebookHelper.login((Activity) this);
    }

    @OnClick({2131361925})
    public void buttonQuickSingUpClicked() {
        this.presenter.onRegisterClicked();
    }

    @OnClick({2131361932})
    public void buttonStartSearchingClicked() {
        this.presenter.onStartSearchingClicked();
    }

    @Override
    public void navigateToNext() {
        // Reached both from the start-searching button and after a successful login; finish()
        // removes this screen, so going back from the booking home does not return here.
        this.navigator.openBookingHome(this);
        finish();
    }

    @Override
    public void navigateToRegistration() {
        this.navigator.openRegister(this);
    }

    @Override
    public void loginWithFacebook(String token, String userId) {
        // The callback delivers (token, userId) but the presenter takes (userId, token), so the
        // arguments swap places here.
        this.presenter.loginWithFacebook(userId, token);
    }

    @Override
    public void showCloseButton() {
        this.imgClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCloseButton() {
        this.imgClose.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper receives every activity result so it can complete the login begun by
        // facebookHelper.login; results with other request codes are passed to it too.
        this.facebookHelper.onActivityResult(requestCode, resultCode, data);
    }
}
