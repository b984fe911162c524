/*
 * Null-object AccessDataView: each method has an empty body, so calls on it have no effect and
 * return nothing.
 */
package com.daltetra.alsa.modules.userProfile.accessData.presentation;

import annotations.Injectable;
import com.daltetra.alsa.app.domain.error.model.ErrorEvent;

@Injectable
public class NullAccessDataView implements AccessDataView {
    @Override
    public void showEmail(String email) {
    }

    public void onRetry() {
    }

    public void onDataLoaded() {
    }

    /**
     * The ErrorEvent argument is ignored, and nothing is shown or stored.
     */
    public void showAccessData(ErrorEvent errorEvent) {
    }

    @Override
    public void closeView() {
    }

    public void hideProgress() {
    }

}
