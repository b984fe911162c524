/*
 * Calls SoftRegisterPresenter makes on its view beyond those inherited from BaseView.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import com.daltetra.alsa.app.presentation.base.BaseView;

@annotations.Keep
public interface SoftRegisterView extends BaseView {

    void openHome();

    void close();

    void showSignupSuccess();

}
