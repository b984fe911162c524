/*
 * Login-form screen variant that, on creation, forwards any activation link found in the launching
 * intent's data to the presenter and tells the presenter whether it was opened from booking.
 * Callers build its intent with Companion.createIntent, which writes that flag under the same key
 * onCreate reads back.
 */
package com.daltetra.alsa.modules.login.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltetra.alsa.R;

public final class BusplusLoginFormActivity extends LoginFormActivity {

    public static final Companion companion = new Companion();
    private static String fromBookingKey = "key_from_booking";

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.busplus_login_title);
    }

    public static final String getFromBookingKey() {
        return fromBookingKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String dataString = intent.getDataString();
        // Only a non-null, non-empty data string counts as an activation link; a plain launch
        // skips this call.
        if (dataString != null && !dataString.isEmpty()) {
            presenter.onActivationLink(getIntent().getDataString());
        }
        Intent intent3 = getIntent();
        // With no extras the flag is false; with extras but no such key, Bundle.getBoolean also
        // yields false.
        presenter.setLinked(intent3.getExtras() != null ? getIntent().getExtras().getBoolean(fromBookingKey) : false);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, boolean fromBooking) {
            Intent intent = new Intent(context, BusplusLoginFormActivity.class);
            intent.putExtra(getKey(), fromBooking);
            return intent;
        }

        public final String getKey() {
            return BusplusLoginFormActivity.getFromBookingKey();
        }
    }
}
