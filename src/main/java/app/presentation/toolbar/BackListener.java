package app.presentation.toolbar;

import android.app.Activity;

/**
 * Told when the back arrow of a toolbar is pressed. An activity goes back unless it handles the
 * click itself.
 */
public interface BackListener {

    default void onBackClicked() {
        if (this instanceof Activity) {
            ((Activity) this).onBackPressed();
        }
    }
}
