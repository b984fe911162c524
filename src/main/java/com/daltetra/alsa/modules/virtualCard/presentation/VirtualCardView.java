/*
 * Callbacks the virtual card presenter makes on its screen; the loading and error calls are
 * inherited through BaseView.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import android.net.Uri;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import annotations.Keep;

@Keep
public interface VirtualCardView extends BaseView{
    void closeScreen();
    void showUser(UserModel model);
    void showRegisteredLogo();
    void showPlusLogo();
    void openLink(Uri uri);
}
