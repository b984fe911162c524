package com.daltetra.alsa.app.presentation.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Runs the Facebook login and hands the token and user id of a successful login to the listener.
 * A cancelled or failed login reports nothing, so the screen keeps its other ways to log in.
 */
public class FacebookHelper implements FacebookCallback<LoginResult> {
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private FacebookListener listener;

    public interface FacebookListener {
        void loginWithFacebook(String token, String userId);
    }

    public FacebookHelper() {
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    public void setListener(FacebookListener listener) {
        this.listener = listener;
    }

    public void login(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult result) {
        if (listener != null) {
            listener.loginWithFacebook(result.getAccessToken().getToken(), result.getAccessToken().getUserId());
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }
}
