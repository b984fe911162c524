/*
 * Settings screen with a switch for linking a Facebook account to the user profile. The presenter
 * reports the current state through showLinked or showNotLinked, which set the switch and its
 * label. Only then is the switch listener attached, so these programmatic setChecked calls do not
 * start a login. Turning the switch on starts a Facebook login whose token comes back through
 * onFacebookToken and goes to the presenter. Turning it off asks the presenter to unlink, and
 * login results reach FacebookManager through onActivityResult.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;

import toolbar.AppToolbar;
import sociallogin.FacebookManager;

public class SocialNetworksActivity extends DetailsActivity implements
        AppToolbar.Listener,
        SocialNetworksView,
        FacebookManager.Callback,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switchFacebook)
    Switch switchFacebook;
    @BindView(R.id.textLinkFacebook)
    AppCompatTextView textLinkFacebook;

    /**
     * toolbar, facebookManager and presenter are not assigned in this class and are used from
     * onCreate on, so they must be set before it runs.
     */
    AppToolbar toolbar;
    FacebookManager facebookManager;
    SocialNetworksPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, SocialNetworksActivity.class);
    }

    private void setupToolbar(){
        toolbar.setListener(this);
        toolbar.setTitle(R.string.profile_option_social_networks);
        setupToolbar(toolbar);
    }

    private void clearSwitchListener(){
        switchFacebook.setOnCheckedChangeListener(null);
    }


    private void setupViews(){
        setupToolbar();
        // Removes any listener so the switch does nothing until the presenter has reported the
        // linked state.
        clearSwitchListener();
    }

    public void close() {
        finish();
    }

    @Override
    public void showLinked() {
        switchFacebook.setChecked(true);
        textLinkFacebook.setText(R.string.linked_social_network);
        // Attached after setChecked so the state change just made does not call onCheckedChanged.
        switchFacebook.setOnCheckedChangeListener(this);
    }

    @Override
    public void showNotLinked() {
        switchFacebook.setChecked(false);
        textLinkFacebook.setText(R.string.social_network_not_linked);
        switchFacebook.setOnCheckedChangeListener(this);
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_social_networks;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Reads the switch itself rather than b. On calls the Facebook login; off calls
        // linkSocialNetwork with a null token, which the presenter treats as an unlink.
        if(switchFacebook.isChecked())
            facebookManager.login(this);
        else
            presenter.linkSocialNetwork(null, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.updateModel(this);
        facebookManager.setup(this);
        setupViews();
    }

    @Override
    public void onError(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFacebookToken(String token, String userData) {
        presenter.linkSocialNetwork(token, userData);
    }
}
