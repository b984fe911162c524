/*
 * Shows the personal-data hub of the user profile: a toolbar titled from resources and five
 * bottom-navigation entries, each routing through the inherited navigator to a sub-screen. The
 * toolbar field is set from outside through PersonalDataActivityInjector and must be assigned
 * before onCreate runs setupViews, which dereferences it. Click handlers are wired by the
 * companion view-binding class, and onResume logs a custom analytics event each time the screen
 * returns to the foreground.
 */
package com.daltetra.alsa.modules.userProfile.personalData.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;

import app.presentation.toolbar.AppToolbar3;

public class PersonalDataActivity extends DetailsActivity
implements AppToolbar3.ToolbarListener {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    /**
     * Not bound from the layout; stays null until PersonalDataActivityInjector.injectToolbar
     * assigns it.
     */
    AppToolbar3 toolbar;

    /**
     * The intent carries no extras, so the screen opens without any input state.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalDataActivity.class);
    }

    /**
     * Registers this activity as the listener, so the toolbar's back action reaches onBackClicked.
     */
    private void initToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(getString(R.string.haret_perfil_menu_personales));
        setupToolbar(toolbar);
    }

    private void setupViews() {
        initToolbar();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onBackClicked() {
        // Closing the activity is the whole back behaviour; the toolbar reaches this only because
        // initToolbar registered the activity as its listener.
        finish();
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_personal_data;
    }

    @OnClick(R.id.navigation_contact_data)
    void onClickContactData(){
        navigator.navigateToContactData(this);
    }

    @OnClick(R.id.navigation_delete_account)
    void onClickDeleteAccount(){
        navigator.navigateToDeleteAccount(this);
    }

    @OnClick(R.id.navigation_owner_data)
    void onClickOwnerData(){
        navigator.navigateToOwnerData(this);
    }

    @OnClick(R.id.navigation_personal_information)
    void onClickPersonalInformation(){
        navigator.navigateToPersonalInformation(this);
    }

    @OnClick(R.id.navigation_travel_preferences)
    void onClickTravelPreferences(){
        navigator.navigateToTravelPreferences(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base class has already set up the content view that
        // the toolbar and bindings depend on.
        setupViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on first creation, so coming back from any sub-screen
        // logs this event again.
        logCustomEvent("Datos personales", "Travelclub", "Mi perfil - Datos personales");
    }
}
