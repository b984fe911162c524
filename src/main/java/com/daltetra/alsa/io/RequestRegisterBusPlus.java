/*
 * Sends the addBusPlusUser action as a JSON POST, merging fixed fields into the caller's parameter
 * map. Gson parses the JSON reply into a GetBPRegisterResponseDM. A CORRECT status returns the
 * parsed object; any other status code is passed through with no payload.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.busplus.get.GetBPRegisterResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.HashMap;

public class RequestRegisterBusPlus extends Request {

	public static final String TAG = RequestRegisterBusPlus.class.getSimpleName();

	private GetBPRegisterResponseDM mGetBPRegisterResponse;

	public static interface REQUEST_TAGS {
		public static final String ACTION = "action";
		public static final String JSESSION_ID = "jsessionid";
		public static final String ID_APP = "idapp";
	}

	public static interface ERROR_CODES {

	}

	public static final int ERROR_INVALID_PHONE = 2332;

	public RequestRegisterBusPlus(final Context context, final int requestId, final HashMap<String, Object> hashMapParams, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mIsJSON = true;
		this.mPost = true;
		// The caller's map is used directly, not copied. The three puts below therefore also
		// change the map the caller passed in, and any caller keys named action, idapp or
		// jsessionid are overwritten.
		this.mHashMapParamsJSON = hashMapParams;

		// We make the request VIA POST
		this.mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "addBusPlusUser");
		this.mHashMapParamsJSON.put(REQUEST_TAGS.ID_APP, context.getString(R.string.mo2o_api_key_param));
		final SessionDM mData = SessionDM.getInstance();
		this.mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, mData.getSessionId());
	}

	protected void prepareResponse() {
		super.prepareResponse();

		try {
			Gson gson = new Gson();
			this.mGetBPRegisterResponse = gson.fromJson(mResponseText, GetBPRegisterResponseDM.class);
			// A null result, as Gson gives for an empty body, maps to ERROR. A non-null result
			// with any other code than CORRECT passes that code through, so callers can compare it
			// with ERROR_INVALID_PHONE.
			if (mGetBPRegisterResponse != null) {
				if (mGetBPRegisterResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
					this.mResponseCode = RESPONSE_CODES.CORRECT;
					this.mResponse = mGetBPRegisterResponse;
				}
				else {
					this.mResponseCode = mGetBPRegisterResponse.getStatusCode();
					this.mResponse = null;
				}
			}
			else {
				this.mResponseCode = RESPONSE_CODES.ERROR;
				this.mResponse = null;
			}
		}
		catch (Exception e) {
			// Malformed JSON makes Gson throw, and that is reported as RESPONSE_CODES.EXCEPTION.
			Log.e(TAG, e.getMessage());
			this.mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}

}
