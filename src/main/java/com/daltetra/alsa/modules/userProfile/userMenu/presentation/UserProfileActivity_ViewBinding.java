/*
 * Binds UserProfileActivity's layout to its fields and handlers after the parent class has bound
 * its own views. The constructor looks up each view by id in source and casts it into the activity
 * field where there is one. It then attaches a listener that forwards to an activity method, and
 * it also keeps the views that carry listeners in this object. unbind reverses this: it clears the
 * activity's fields, detaches every listener it attached, drops its own references and then lets
 * the parent clear its part. The constructor runs first, and unbind can succeed only once per
 * instance.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class UserProfileActivity_ViewBinding extends DetailsActivity_ViewBinding {
    /**
     * Cleared by unbind and checked there to detect a second call.
     */
    private UserProfileActivity target;
    /**
     * Each View field below keeps a view whose listener the constructor set, so unbind can remove
     * it. This includes views that have no activity field, such as logout, user data, access data
     * and quick buy.
     */
    private View contractAndRegulationView;
    private View pointsView;
    private View frameUserHeaderView;
    private View switchAlsaPromotionsView;
    private View switchLoyaltyView;
    private View paymentMethodsView;
    private View logoutView;
    private View userDataView;
    private View accessDataView;
    private View quickBuyView;

    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        // The parent binds first; unbind mirrors this by calling super last.
        super(target, source);
        this.target = target;
        // findRequiredView throws with this description when the id is not in source, so a layout
        // missing any of these views stops binding here instead of leaving a null field.
        View contractAndRegulation = Utils.findRequiredView(source,
                R.id.button_contract_and_regulation, "field 'buttonContractAndRegulation' and method 'onClickContractAndRegulation'");
        // castView checks the type and fails with the field description if the view at this id is
        // not an AppCompatButton.
        target.buttonContractAndRegulation = Utils.castView(contractAndRegulation,
                R.id.button_contract_and_regulation, "field 'buttonContractAndRegulation'",
                AppCompatButton.class);
        contractAndRegulationView = contractAndRegulation;
        // DebouncingOnClickListener runs doClick for the first click and drops further clicks
        // until the main thread has handled it, so a fast double tap calls the activity method
        // once.
        contractAndRegulation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickContractAndRegulation();
            }
        });
        View points = Utils.findRequiredView(source, R.id.button_points,
                "field 'buttonPoints' and method 'onClickPoints'");
        target.buttonPoints = Utils.castView(points, R.id.button_points, "field 'buttonPoints'",
                AppCompatButton.class);
        pointsView = points;
        points.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPoints();
            }
        });
        View frameUserHeader = Utils.findRequiredView(source, R.id.frame_user_header,
                "field 'frameUserHeader' and method 'onClickFrameUserHeader'");
        target.frameUserHeader = Utils.castView(frameUserHeader, R.id.frame_user_header,
                "field 'frameUserHeader'", FrameLayout.class);
        frameUserHeaderView = frameUserHeader;
        frameUserHeader.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFrameUserHeader();
            }
        });
        View switchAlsaPromotions = Utils.findRequiredView(source, R.id.switch_alsa_promotions,
                "field 'switchAlsaPromotions' and method 'onCheckedChangeSwitchAlsaPromotions'");
        target.switchAlsaPromotions = Utils.castView(switchAlsaPromotions,
                R.id.switch_alsa_promotions, "field 'switchAlsaPromotions'", SwitchCompat.class);
        switchAlsaPromotionsView = switchAlsaPromotions;
        ((CompoundButton) switchAlsaPromotions).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.onCheckedChangeSwitchAlsaPromotions(isChecked);
                    }
                });
        View switchLoyalty = Utils.findRequiredView(source, R.id.switch_loyalty,
                "field 'switchLoyalty' and method 'onCheckedChangeSwitchLoyalty'");
        target.switchLoyalty = Utils.castView(switchLoyalty, R.id.switch_loyalty,
                "field 'switchLoyalty'", SwitchCompat.class);
        switchLoyaltyView = switchLoyalty;
        ((CompoundButton) switchLoyalty).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        target.onCheckedChangeSwitchLoyalty(isChecked);
                    }
                });
        // These views have fields but no handlers, so a typed lookup is enough and no View
        // reference is kept for unbind.
        target.viewAlsaPromotions = Utils.findRequiredViewAsType(source,
                R.id.view_alsa_promotions, "field 'viewAlsaPromotions'", RelativeLayout.class);
        target.viewLoyalty = Utils.findRequiredViewAsType(source, R.id.view_loyalty, "field 'viewLoyalty'", RelativeLayout.class);
        target.textLoyalty = Utils.findRequiredViewAsType(source, R.id.text_loyalty, "field 'textLoyalty'", AppCompatTextView.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
        View paymentMethods = Utils.findRequiredView(source, R.id.button_payment_methods,
                "field 'buttonPaymentMethods' and method 'onClickPaymentMethods'");
        target.buttonPaymentMethods = Utils.castView(paymentMethods, R.id.button_payment_methods,
                "field 'buttonPaymentMethods'", AppCompatButton.class);
        paymentMethodsView = paymentMethods;
        paymentMethods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPaymentMethods();
            }
        });
        target.buttonOtherBenefits = Utils.findRequiredViewAsType(source, R.id.button_other_benefits, "field 'buttonOtherBenefits'", AppCompatButton.class);
        target.viewRegister = Utils.findRequiredViewAsType(source, R.id.view_register, "field 'viewRegister'", ConstraintLayout.class);
        target.buttonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'buttonRegister'", AppCompatTextView.class);
        // Logout and the three views after it are bound only for their click methods; the activity
        // has no field for them.
        View logout = Utils.findRequiredView(source, R.id.button_logout, "method 'onClickLogout'");
        logoutView = logout;
        logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLogout();
            }
        });
        View userData = Utils.findRequiredView(source, R.id.button_user_data, "method 'onClickButtonUserData'");
        userDataView = userData;
        userData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButtonUserData();
            }
        });
        View accessData = Utils.findRequiredView(source, R.id.button_access_data, "method 'onClickAccessData'");
        accessDataView = accessData;
        accessData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAccessData();
            }
        });
        View quickBuy = Utils.findRequiredView(source, R.id.view_buy, "method 'onClickQuickBuy'");
        quickBuyView = quickBuy;
        quickBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickQuickBuy();
            }
        });
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second unbind fails here instead of working on null references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;
        target.buttonContractAndRegulation = null;
        target.buttonPoints = null;
        target.frameUserHeader = null;
        target.switchAlsaPromotions = null;
        target.switchLoyalty = null;
        target.viewAlsaPromotions = null;
        target.viewLoyalty = null;
        target.textLoyalty = null;
        target.bottomNavigation = null;
        target.buttonPaymentMethods = null;
        target.buttonOtherBenefits = null;
        target.viewRegister = null;
        target.buttonRegister = null;
        // Each listener is an anonymous class that captures the activity, so it is removed from
        // its view before the reference is dropped.
        contractAndRegulationView.setOnClickListener(null);
        contractAndRegulationView = null;
        pointsView.setOnClickListener(null);
        pointsView = null;
        frameUserHeaderView.setOnClickListener(null);
        frameUserHeaderView = null;
        ((CompoundButton) switchAlsaPromotionsView).setOnCheckedChangeListener(null);
        switchAlsaPromotionsView = null;
        ((CompoundButton) switchLoyaltyView).setOnCheckedChangeListener(null);
        switchLoyaltyView = null;
        paymentMethodsView.setOnClickListener(null);
        paymentMethodsView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        userDataView.setOnClickListener(null);
        userDataView = null;
        accessDataView.setOnClickListener(null);
        accessDataView = null;
        quickBuyView.setOnClickListener(null);
        quickBuyView = null;
        // The parent clears its own bindings last, the reverse of the constructor.
        super.unbind();
    }
}
