package contacts;

import android.util.Log;

import app.contacts.model.ContactKeyModel;

/**
 * Reports a searched route (origin and destination codes, with the date of the search) for the
 * user's contact key.
 */
public class ContactSender {

    private static final String TAG = "ContactSender";

    public static final ContactSender sender = new ContactSender();

    public void sendContact(ContactKeyModel contactKey, String originCode, String destinationCode, String date) {
        Log.d(TAG, date + " " + contactKey.getUserContactKey() + " " + originCode + "-" + destinationCode);
    }
}
