/*
 * Builds a JSON POST that changes a password. It sends the nif, the old and new passwords and the
 * current session id, then reads the server's JSON reply into a GetBPChangePasswordResponseDM. The
 * constructor fills mHashMapParamsJSON, which the base class extends with common fields and
 * serializes; prepareResponse then turns the reply's status code into the listener outcome.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.busplus.get.GetBPChangePasswordResponseDM;
import com.daltetra.alsa.utils.Log;

public class RequestChangeBusPlusPassword extends Request {

    public static final String TAG = RequestChangeBusPlusPassword.class.getSimpleName();

    /**
     * Parsed reply, which reaches the listener only on success.
     */
    private GetBPChangePasswordResponseDM mChangePasswordResponse;

    public interface REQUEST_TAGS {
        String ACTION = "action";
        String NIF = "nif";
        String PASSWORD = "password";
        String NEW_PASSWORD = "newPassword";
        String JSESSION_ID = "jsessionid";
    }

    public interface ERROR_CODES {

    }

    public RequestChangeBusPlusPassword(Context context,
                                        int requestId,
                                        String nif, String oldPassword, String newPassword,
                                        Request.RequestListener requestListener) {

        // The protected base constructor supplies the default proxy URL and the empty map filled
        // below.
        super();

        mContext = context;
        mRequestId = requestId;
        mRequestListener = requestListener;

        // With mIsJSON set, the base XML parse does nothing, so only the Gson parse below decides
        // the code.
        mIsJSON = true;
        mPost = true;

        mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "changeBusPlusPassword");
        mHashMapParamsJSON.put(REQUEST_TAGS.NIF, nif);
        mHashMapParamsJSON.put(REQUEST_TAGS.PASSWORD, oldPassword);
        mHashMapParamsJSON.put(REQUEST_TAGS.NEW_PASSWORD, newPassword);

        // The session id is read when the request is built, not when it is sent.
        SessionDM session = SessionDM.getInstance();
        mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, session.getSessionId());
    }

    @Override
    protected void prepareResponse() {
        super.prepareResponse();

        try {
            Gson gson = new Gson();
            mChangePasswordResponse = gson.fromJson(mResponseText, GetBPChangePasswordResponseDM.class);

            if (mChangePasswordResponse != null) {

                // Only status 100 counts as success; any other status is reported as ERROR, and
                // the server's own code is not passed on.
                if (mChangePasswordResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
                    mResponseCode = RESPONSE_CODES.CORRECT;

                    mResponse = mChangePasswordResponse;

                } else {
                    mResponseCode = RESPONSE_CODES.ERROR;
                    mResponse = null;
                }
            } else {
                mResponseCode = RESPONSE_CODES.ERROR;
                mResponse = null;
            }

        } catch (Exception ex) {
            // Malformed JSON makes fromJson throw, and the request ends as EXCEPTION.
            Log.e(TAG, ex.getMessage());
            mResponseCode = RESPONSE_CODES.EXCEPTION;
        }
    }
}
