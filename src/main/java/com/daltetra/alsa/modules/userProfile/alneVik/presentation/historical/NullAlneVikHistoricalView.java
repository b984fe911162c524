/*
 * No-op AlneVikHistoricalView. Every method body is empty, so paging, loading and error calls do
 * nothing and their arguments are never read.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical;

import app.loyalty.EcoKmsHistoryItem;

import java.util.List;

import annotations.Injectable;

/**
 * View that ignores every call.
 */
@Injectable
public class NullAlneVikHistoricalView implements AlneVikHistoricalView {

    @Override public void addHistoricalPage(final List<EcoKmsHistoryItem> historyItems) {

    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void showHistoricalList(final List<EcoKmsHistoryItem> historyItems) {

    }

    @Override public void showError() {

    }

    public void showEmptyHistorical() {

    }
}
