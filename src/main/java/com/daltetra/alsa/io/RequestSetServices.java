/*
 * Sends the setServices action with the insurance and SMS flags as "true" or "false" text, the
 * optional discount codes and the session id, as form parameters.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetServices extends Request {

	public static final String TAG = RequestSetServices.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetServices(final Context context, final int requestId, final boolean hasInsurance, final boolean hasSMS, final String codes,
		RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setServices"));
		this.mParams.add(new BasicNameValuePair("insurance", String.valueOf(hasInsurance)));
		this.mParams.add(new BasicNameValuePair("sms", String.valueOf(hasSMS)));
		// As in RequestSetDiscounts, an empty string leaves the discounts key out, and a null
		// codes value throws.
		if (!codes.equals(""))
			this.mParams.add(new BasicNameValuePair("discounts", codes));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
