/*
 * Stands in for an AlneVikView when no screen should react. Every method body is empty, so calls
 * have no effect, arguments are never read and nulls are accepted. It holds no state, so one
 * instance can be shared.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation;

import app.loyalty.LoyaltyBenefitsConfigModel;
import app.loyalty.LoyaltyCardModel;
import app.loyalty.EcoKmsHistory;
import app.loyalty.LoyaltyPromosModel;

import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;

import java.util.List;

import annotations.Injectable;

/**
 * View that ignores every call.
 */
@Injectable
public class NullAlneVikView implements AlneVikView {

    @Override public void showLoading() {

    }

    @Override public void showLoyaltyPromos(final List<LoyaltyPromosModel> promotions) {

    }

    @Override public void showHistorical(final EcoKmsHistory historicalModel) {

    }

    @Override public void hideLoading() {

    }

    @Override public void showUserName(final String user) {

    }

    /**
     * The level is ignored along with the config, and nothing is kept between calls.
     */
    @Override public void showBenefitsConfig(final LoyaltyBenefitsConfigModel config,
            final UserLevelEnum level) {

    }

    @Override public void showError() {

    }

    @Override public void showLoyaltyCard(final LoyaltyCardModel loyaltyCardModel) {

    }
}
