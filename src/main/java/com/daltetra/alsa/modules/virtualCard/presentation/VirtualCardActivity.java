/*
 * Shows the signed-in user's virtual card and lets the user download the card file. onCreate hands
 * this activity to the presenter as its view. The presenter then loads the user and calls back
 * showUser and one of the logo methods. A tap on the download button goes through the presenter,
 * which answers with openLink, and the navigator opens that link. navigator, presenter and toolbar
 * are assigned from outside through VirtualCardInjector, and the view fields are filled by
 * VirtualCardActivity_ViewBinding.
 */
package com.daltetra.alsa.modules.virtualCard.presentation;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import toolbar.AppToolbar;

public class VirtualCardActivity extends DetailsActivity implements VirtualCardView, AppToolbar.ToolbarListener {

    @BindView(R.id.user_name) AppCompatTextView userName;
    @BindView(R.id.user_surname) AppCompatTextView userSurname;
    @BindView(R.id.user_card_number) AppCompatTextView userNumberJalraVik;
    @BindView(R.id.user_member_since) AppCompatTextView usermemberSince;
    @BindView(R.id.text_label_card) AppCompatTextView textLabelJalraVik;

    @BindView(R.id.image_logo) AppCompatImageView imageLogo;

    Navigator navigator;
    VirtualCardPresenter presenter;
    AppToolbar toolbar;

    /**
     * Registers this activity as the toolbar listener and sets the title, then passes the toolbar
     * to the one-argument setupToolbar overload. That overload is a different method, so this call
     * does not recurse.
     */
    private void setupToolbar(){
        toolbar.setToolbarListener(this);
        toolbar.setTitle(getResources().getString(R.string.virtual_card_screen_title));
        setupToolbar(toolbar);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    public void finishScreen() {
        finish();
    }

    @Override
    public void closeScreen() {
        finishScreen();
    }

    /**
     * Fills the four text views from the model's fields, so a null model would throw here.
     */
    @Override
    public void showUser(UserModel model) {
        userName.setText(model.getName());
        userSurname.setText(model.getSurname());
        userNumberJalraVik.setText(model.getCardNumber());
        usermemberSince.setText(model.getMemberSince());
    }

    @Override
    public void showRegisteredLogo() {
        imageLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card_registered));
        textLabelJalraVik.setText(R.string.virtual_card_label);
    }

    @Override
    public void showPlusLogo() {
        imageLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card_plus));
        textLabelJalraVik.setText(R.string.virtual_card_label);
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_virtual_card;
    }

    /**
     * Logs the tap first. The presenter then ignores the request until a user has been loaded.
     */
    @OnClick(R.id.download_passwallet)
    public void downloadPasswallet(){
        logEvent("interaction", analytics.buildLinkInteractionBundle("Descargar tarjeta Viajeclub", "Undefined", "External Link"));
        presenter.requestPasswallet();
    }

    @Override
    public void openLink(Uri uri) {
        navigator.openPkPass(this, uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // super.onCreate runs before the presenter is given this view. presenter, and toolbar for
        // the next call, must already be injected here or these lines throw.
        presenter.updateModel(this);

        setupToolbar();

        logCustomEvent("Tarjeta Viajeclub", "Viajeclub", "Mi perfil");
    }
}
