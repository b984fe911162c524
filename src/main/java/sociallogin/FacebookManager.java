package sociallogin;

import android.app.Activity;
import android.content.Intent;

import com.daltetra.alsa.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Runs the Facebook login for a screen: the token and user id of a successful login go to the
 * screen's callback; a cancelled or failed login goes to it as an error message.
 */
public class FacebookManager implements FacebookCallback<LoginResult> {

    public interface Callback {
        void onFacebookToken(String token, String userData);

        void onError(String message);
    }

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private Activity activity;
    private Callback callback;

    /**
     * The activity is also the callback.
     */
    public <A extends Activity & Callback> void setup(A activity) {
        this.activity = activity;
        this.callback = activity;
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    public void login(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult result) {
        callback.onFacebookToken(result.getAccessToken().getToken(), result.getAccessToken().getUserId());
    }

    @Override
    public void onCancel() {
        callback.onError(activity.getString(R.string.facebook_login_cancelled));
    }

    @Override
    public void onError(FacebookException error) {
        callback.onError(error.getMessage());
    }
}
