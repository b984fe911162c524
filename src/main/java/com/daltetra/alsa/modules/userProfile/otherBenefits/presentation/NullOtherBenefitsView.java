/*
 * Implements OtherBenefitsView with empty methods, so it can act as a view that ignores every
 * call.
 */
package com.daltetra.alsa.modules.userProfile.otherBenefits.presentation;

import annotations.Injectable;

@Injectable
public class NullOtherBenefitsView implements OtherBenefitsView {

    @Override
    public void showLoader() {}

    @Override
    public void hideLoader() {}

    @Override
    public void showErrorMessage() {}

    @Override
    public void showWebLogin(String url) {}
}
