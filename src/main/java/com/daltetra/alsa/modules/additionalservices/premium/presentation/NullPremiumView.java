/*
 * Implements every PremiumView method with an empty body. It can be supplied wherever a
 * PremiumView is required and nothing should react to presenter output. Calls with any arguments,
 * null included, return without effect. The class holds no fields, so one instance can serve any
 * number of callers in any order.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation;

import app.premium.services.OutboundPremiumModel;
import app.premium.services.ReturnPremiumModel;

import itinerary.TextValue;

import jobevents.JobError;

import java.util.Date;

import annotations.Injectable;

@Injectable
public class NullPremiumView implements PremiumView {

    /**
     * Loading calls change nothing, so showLoading and hideLoading need not be paired here.
     */
    @Override
    public void showLoading() {
        // no-op
    }

    @Override
    public void showReturnDate(Date returnDate) {
        // no-op
    }

    @Override
    public void showPremiumUnavailable() {
        // no-op
    }

    @Override
    public void hideReturnPremium() {
        // no-op
    }

    @Override
    public void showOutgoingSelector() {
        // no-op
    }

    @Override
    public void hidePremiumSelector() {
        // no-op
    }

    @Override
    public void showDepartureDate(Date departureDate) {
        // no-op
    }

    @Override
    public void showTotalPrice(TextValue price) {
        // no-op
    }

    @Override
    public void showPremiumType(int premiumType) {
        // no-op
    }

    @Override
    public void hideLoading() {
        // no-op
    }

    /**
     * The model is ignored, so no field of it is read and a null model is accepted.
     */
    @Override
    public void showReturnPremium(ReturnPremiumModel premiumModel) {
        // no-op
    }

    /**
     * Errors sent here are dropped, so nothing reports them to the user.
     */
    @Override
    public void showError(JobError error) {
        // no-op
    }

    @Override
    public void showOutgoingPremium(OutboundPremiumModel premium) {
        // no-op
    }

    @Override
    public void clearPremiumCode() {
        // no-op
    }

    @Override
    public void showCodeApplied(boolean isReturn, int typeCode) {
        // no-op
    }

    /**
     * A null or empty title is ignored the same way as any other title.
     */
    @Override
    public void showTitle(String title) {
        // no-op
    }
}
