/*
 * Opens a server session by sending createSession as a JSON POST with a 1800 timeout, the android
 * origin and the device language. The JSON reply is parsed into a SessionResponseDM. Only a
 * CORRECT status yields the session object.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.response.content.SessionResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.Locale;

public class RequestSession extends Request {

	public static final String TAG = RequestSession.class.getSimpleName();
	private SessionResponseDM mSession;

	public static interface REQUEST_TAGS {
		public static final String ACTION = "action";
		public static final String TIMEOUT = "timeout";
		public static final String ORIGIN = "origin";
		public static final String LANGUAGE = "language";
	}

	public RequestSession(final Context context, final int requestId, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mIsJSON = true;
		this.mPost = true;
		// We make the request VIA POST
		this.mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "createSession");
		// Sent as a string value in the JSON map, not as a number.
		this.mHashMapParamsJSON.put(REQUEST_TAGS.TIMEOUT, "1800");
		this.mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN, "android");
		// The language code of the default locale, for example "es" on a Spanish device, read once
		// at construction time.
		this.mHashMapParamsJSON.put(REQUEST_TAGS.LANGUAGE, Locale.getDefault().getLanguage());
		Log.d("DEBUG", mHashMapParamsJSON.toString());

	}

	protected void prepareResponse() {
		super.prepareResponse();
		try {
			Gson gson = new Gson();
			this.mSession = gson.fromJson(mResponseText, SessionResponseDM.class);
			// Unlike RequestRegisterBusPlus, any status other than CORRECT is reported as ERROR
			// rather than as the server's own code.
			if (this.mSession.getStatusCode() == RESPONSE_CODES.CORRECT) {
				this.mResponseCode = RESPONSE_CODES.CORRECT;
				this.mResponse = mSession;
			}
			else {
				this.mResponseCode = RESPONSE_CODES.ERROR;
				this.mResponse = null;
			}
		}
		catch (Exception e) {
			Log.e(TAG, e.getMessage());
			this.mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}
}
