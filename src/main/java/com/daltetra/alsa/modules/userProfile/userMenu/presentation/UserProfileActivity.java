/*
 * Shows the user profile menu and turns presenter callbacks into screen changes and navigation.
 * onCreate sets up the toolbar, back handling and both consent modals before handing itself to the
 * presenter through updateModel. Clicks go either straight to the navigator or through the
 * presenter. The presenter answers through the UserProfileView methods, which switch between a
 * plus-user header with contract and points links and a registered-user header with a register
 * prompt. The two consent switches report each change together with the other switch's state.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import toolbar.DetailsToolbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers.JalraVikUserHeader;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers.RegisterUserHeader;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataModal;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.modal.ConfirmGiveDataThirdModal;
import com.daltetra.mcmsdk.controllers.Tracker;

import app.client.OtherBenefitsConfigModel;

import java.util.ArrayList;

public class UserProfileActivity extends DetailsActivity implements DetailsToolbar.ToolbarListener, UserProfileView {

    @BindView(R.id.button_contract_and_regulation)
    AppCompatButton buttonContractAndRegulation;
    @BindView(R.id.button_payment_methods)
    AppCompatButton buttonPaymentMethods;
    @BindView(R.id.button_points)
    AppCompatButton buttonPoints;
    @BindView(R.id.button_other_benefits)
    AppCompatButton buttonOtherBenefits;
    @BindView(R.id.frame_user_header)
    FrameLayout frameUserHeader;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    /**
     * Unlike the bound views, presenter and toolbar are assigned from outside and must be set
     * before onCreate, which dereferences both.
     */
    UserProfilePresenter presenter;
    DetailsToolbar toolbar;

    @BindView(R.id.switchAlsaPromotions)
    SwitchCompat switchAlsaPromotions;
    @BindView(R.id.switchLoyalty)
    SwitchCompat switchLoyalty;
    @BindView(R.id.viewAlsaPromotions)
    RelativeLayout viewAlsaPromotions;
    @BindView(R.id.viewLoyalty)
    RelativeLayout viewLoyalty;
    @BindView(R.id.text_loyalty)
    AppCompatTextView textLoyalty;
    @BindView(R.id.view_register)
    ConstraintLayout viewRegister;
    @BindView(R.id.button_register)
    AppCompatTextView buttonRegister;

    /**
     * Also assigned from outside; onCreate configures both with the presenter, so they must not be
     * null by then.
     */
    ConfirmGiveDataModal confirmGiveDataModal;
    ConfirmGiveDataThirdModal confirmGiveDataThirdModal;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserProfileActivity.class);
    }

    /**
     * Goes to the booking home screen and finishes this activity, the same as the back button.
     */
    public void onExitRequested() {
        exitToHome();
    }

    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(getString(R.string.user_profile_title));
        // Configures the toolbar instance first, then passes it to the base class overload.
        setupToolbar(toolbar);
    }

    @Override
    public void showPlusUser(UserModel userModel) {
        JalraVikUserHeader jalraVikUserHeader = new JalraVikUserHeader(this);
        jalraVikUserHeader.setupView(userModel);
        frameUserHeader.addView(jalraVikUserHeader);
        // ORs in the underline flag so the button's existing paint flags are kept.
        buttonContractAndRegulation.setPaintFlags(buttonContractAndRegulation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonContractAndRegulation.setVisibility(View.VISIBLE);
        buttonPoints.setPaintFlags(buttonPoints.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        buttonPoints.setVisibility(View.VISIBLE);
        // Plus users get the contract and points links and lose the register prompt;
        // showRegisteredUser does the opposite.
        viewRegister.setVisibility(View.GONE);
    }

    @OnClick(R.id.frame_user_header)
    void onClickFrameUserHeader() {
        presenter.showPlusLevel();
    }

    @Override
    public void showPlusLevel() {
        navigator.openAlneVik(this);
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_user_profile;
    }

    @OnClick({R.id.button_quick_buy})
    void onClickQuickBuy() {
        navigator.openQuickBuyEditor(this);
    }

    @OnClick(R.id.button_user_data)
    void onClickButtonUserData() {
        presenter.showLoading();
    }

    @OnClick(R.id.button_contract_and_regulation)
    void onClickContractAndRegulation() {
        navigator.openWebView(this, getString(R.string.annual_contract_and_regulation_title_card), getResources().getString(R.string.user_profile_link_contract), null);
    }

    @OnClick(R.id.button_payment_methods)
    void onClickPaymentMethods() {
        // Logs the click with the button's current label before opening the card screen.
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Mi perfil", "CTA Metodos de pago", buttonPaymentMethods.getText().toString()));
        navigator.openExpiredCardInfo(this);
    }

    @Override
    public void showUserContent() {
        viewAlsaPromotions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnknownUser() {
        navigator.openLogin(this);
        // Finishing after opening login keeps this screen off the back stack, so back from login
        // does not return here.
        finish();
    }

    @Override
    public void showGiveDataThirdDialog() {
        confirmGiveDataThirdModal.show();
    }

    @Override
    public void showPaymentMethodList(ArrayList<OtherBenefitsConfigModel> list) {
        // A null or empty list leaves the other benefits button as it was and adds no listener.
        if (list != null && !list.isEmpty()) {
            buttonOtherBenefits.setVisibility(View.VISIBLE);
            // The listener captures this list; a later call with another list replaces the
            // listener.
            buttonOtherBenefits.setOnClickListener(view -> openOtherBenefits(list, view));
        }
    }

    @OnClick(R.id.button_points)
    void onClickPoints() {
        navigator.openWebView(this, getString(R.string.annual_contract_title_card), getResources().getString(R.string.user_profile_link_points), null);
    }

    @Override
    public void showLoading() {
        // Here showLoading opens the user data screen rather than a loading view; showLoader gives
        // the loading view.
        navigator.navigateToUserData(this);
    }

    /**
     * The loading view of a job; showLoading here opens the user data screen instead.
     */
    @Override
    public void showLoader() {
        // super is required: an unqualified showLoading would reach the override above and open
        // the user data screen.
        super.showLoading();
    }

    @Override
    public void showGiveDataDialog() {
        confirmGiveDataModal.show();
    }

    @Override
    public void showRegisteredUser(UserModel userModel) {
        RegisterUserHeader registerUserHeader = new RegisterUserHeader(this);
        registerUserHeader.setAvatar(userModel.getNameAvatar());
        registerUserHeader.setName(userModel.getFullName());
        frameUserHeader.addView(registerUserHeader);
        buttonContractAndRegulation.setVisibility(View.GONE);
        buttonPoints.setVisibility(View.GONE);
        viewRegister.setVisibility(View.VISIBLE);
        // The view argument is ignored; openRegister only navigates.
        buttonRegister.setOnClickListener(view -> openRegister(view));
    }

    @Override
    public void showUserName(String fullName) {
        viewLoyalty.setVisibility(View.VISIBLE);
        textLoyalty.setText(fullName);
    }

    private void openRegister(View view) {
        navigator.openRegister(this);
    }

    @Override
    public void clearUser() {
        // Clears the tracked user document with an empty string before navigating away.
        Tracker.getInstance(this).setUserDoc("");
        navigator.openBookingFromLogin(this, true, false, true);
    }

    @Override
    public void setChecked(boolean loyaltyState) {
        // Setting a switch from code fires its checked-change listener when the state changes, so
        // this also reaches onCheckedChangeSwitchAlsaPromotions and the presenter.
        switchAlsaPromotions.setChecked(loyaltyState);
    }

    @Override
    public void setGiveDataThirdChecked(boolean loyaltyState) {
        // Drives switchLoyalty; a change here fires onCheckedChangeSwitchLoyalty in the same way.
        switchLoyalty.setChecked(loyaltyState);
    }

    @Override
    public void showRegisterPrompt() {
        viewAlsaPromotions.setVisibility(View.GONE);
    }

    private void openOtherBenefits(ArrayList<OtherBenefitsConfigModel> list, View view) {
        navigator.navigateToOtherBenefits(this, list);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupGiveDataModal();
        setupGiveDataThirdModal();
        // Runs last, so the toolbar, back handling and both modals are ready before the presenter
        // has the view.
        presenter.updateModel(this);
    }

    private void setupViews() {
        setupToolbar();
        setupBackPressed();
    }

    private void setupGiveDataModal() {
        // Gives the modal the presenter and two button labels from string resources.
        confirmGiveDataModal.configure(getString(R.string.cancel), getString(R.string.acept), presenter);
    }

    private void setupGiveDataThirdModal() {
        confirmGiveDataThirdModal.configure(getString(R.string.cancel), getString(R.string.acept), presenter);
    }

    private void setupBackPressed() {
        // Registered with this activity as lifecycle owner and enabled from the start, so back
        // leads to the booking home instead of the default back behaviour.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitToHome();
            }
        });
    }

    private void exitToHome() {
        navigator.openBookingHome(this);
        finish();
    }

    @OnClick(R.id.container_logout)
    void onClickLogout() {
        trackLogout();
        // Tracking runs before presenter.loadLoyalty is called.
        presenter.loadLoyalty();
    }

    @OnClick(R.id.button_access_data)
    void onClickAccessData() {
        navigator.navigateToAccessData(this);
    }

    public void trackLogout() {
        logEvent("interaction", analytics.buildLinkInteractionBundle(
            "Cerrar sesion",
            "Undefined",
            "Button"
        ));

        // Clears the analytics user id and marks the user as not registered.
        analytics.setUserProperty("userId", "");
        analytics.setUserProperty("userRegistered", "no");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen logs the page again.
        logCustomEvent("Mi perfil", "Ejemploplus", "Mi perfil");
    }

    @OnCheckedChanged(R.id.switchAlsaPromotions)
    void onCheckedChangeSwitchAlsaPromotions(boolean checked) {
        // Sends the new promotions state with the loyalty switch's current state, then logs an
        // accept or reject event to match.
        presenter.onGiveDataChanged(checked, switchLoyalty.isChecked());
        if (checked) {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar comunicaciones comerciales Ejemplo", "Undefined", "Trigger"));
        } else {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar comunicaciones comerciales Ejemplo", "Undefined", "Trigger"));
        }
    }

    @OnCheckedChanged(R.id.switchLoyalty)
    void onCheckedChangeSwitchLoyalty(boolean checked) {
        // Sends the new loyalty state with the promotions switch's current state; no analytics
        // event is logged here.
        presenter.onGiveDataThirdChanged(checked, switchAlsaPromotions.isChecked());
    }

}
