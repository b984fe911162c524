// Stand-in for the Facebook login SDK's LoginManager (SDK not in the build): a sign-in SDK, so it hands over no
// account: every login is reported to the registered callback as cancelled, and the screen keeps its other ways to
// log in; only a test may set the account a login hands over.
package com.facebook.login;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken account;
    private FacebookCallback<LoginResult> callback;

    /** For tests only: the account the next logins hand over (null: cancelled, as without one). */
    @VisibleForTesting
    public static void setAccountForTest(AccessToken token) {
        account = token;
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null && account != null) {
            callback.onSuccess(new LoginResult(account));
        } else if (callback != null) {
            callback.onCancel();
        }
    }
}
