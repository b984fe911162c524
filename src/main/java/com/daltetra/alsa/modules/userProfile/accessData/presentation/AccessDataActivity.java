/*
 * Shows the email of the user the presenter loads and lets the user open the password edit screen
 * or send profile data. The activity passes itself to the presenter in onCreate and asks it for
 * the user on every resume. The presenter answers through showEmail and closeView. Toolbar
 * callbacks and the password row's click are routed back into this class.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;

import toolbar.AppToolbar;

public class AccessDataActivity extends DetailsActivity implements AppToolbar.ToolbarListener, AccessDataView {

    public static Intent createIntent(Context context) {
        return new Intent(context, AccessDataActivity.class);
    }

    AppToolbar toolbar;
    /**
     * Must be set before onCreate, which calls it straight away.
     */
    AccessDataPresenter presenter;

    @BindView(R.id.text_email) AppCompatTextView textEmail;
    @BindView(R.id.bottomNavigation) BottomNavigationView bottomNavigation;

    private void setupViews() {
        setupToolbar();
    }

    @Override protected int getDetailsContentLayoutId() {
        return 2131558428;
    }

    @Override protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands this activity to the presenter as its view before any load starts, so the
        // callbacks from the load in onResume have a screen to reach.
        presenter.updateModel(this);

        setupViews();
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, not just creation, so the email is read again after returning from
        // the password edit screen.
        loadUser();
        logCustomEvent("Inicio cambiar contrasena", "Rewardsclub", "Mi perfil - Contrasena");
    }

    private void loadUser() {
        presenter.loadUser();
    }

    private void setupToolbar() {
        // Registers this activity for toolbar callbacks before the toolbar is installed below.
        toolbar.setListener(this);
        toolbar.enableActions();
        toolbar.setTitle(2131952738);
        setupToolbar(toolbar);
    }

    public void onSaveClicked() {
        // Does nothing until a load has succeeded, because the presenter needs a cached user.
        presenter.sendUserData();
    }

    public void finishScreen() {
        finish();
    }

    @Override public void closeView() {
        // Called by the presenter once the save finishes.
        finish();
    }

    @Override public void showEmail(String email) {
        textEmail.setText(email);
    }

    @OnClick({R.id.layoutEditPassword})
    void onClickEditPassword() {
        navigator.navigateToEditPassword(this);
    }
}
