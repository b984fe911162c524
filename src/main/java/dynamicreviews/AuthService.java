package dynamicreviews;

import android.content.Context;
import android.content.SharedPreferences;

import reviewevents.ReviewsEvents;

/**
 * Asks the user to review the app until the user has answered the prompt once, either way.
 */
public class AuthService {

    private static final String PREFERENCES = "app_reviews";
    private static final String KEY_ANSWERED = "answered";

    private SharedPreferences preferences;

    /**
     * Shows the prompt through the listener when the user has not answered it yet.
     */
    public void register(Context context, ReviewsEvents.Listener listener) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.getBoolean(KEY_ANSWERED, false)) {
            listener.showReviews();
        }
    }

    public void acceptReview() {
        saveAnswer();
    }

    public void rejectReview() {
        saveAnswer();
    }

    private void saveAnswer() {
        if (preferences != null) {
            preferences.edit().putBoolean(KEY_ANSWERED, true).apply();
        }
    }
}
