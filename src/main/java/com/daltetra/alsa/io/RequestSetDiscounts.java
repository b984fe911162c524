/*
 * Sends the setDiscounts action and the session id as form parameters, adding the discount codes
 * only when the string is non-empty.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetDiscounts extends Request {

	public static final String TAG = RequestSetDiscounts.class.getSimpleName();

	public static interface ERROR_CODES {
		// none
	}

	public RequestSetDiscounts(final Context context, final int requestId, final String codes, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setDiscounts"));

		// An empty string leaves the discounts parameter out entirely. A null codes value throws
		// NullPointerException here.
		if (!codes.equals(""))
			this.mParams.add(new BasicNameValuePair("discounts", codes));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
