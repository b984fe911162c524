/*
 * Sends the setNumSeats action with the seat count as decimal text, plus the session id, as form
 * parameters.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetNumSeats extends Request {

	public static final String TAG = RequestSetNumSeats.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetNumSeats(final Context context, final int requestId, final int numSeats, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setNumSeats"));
		// The count is not range-checked here, so 0 or a negative number is sent as given.
		this.mParams.add(new BasicNameValuePair("num", ""+numSeats));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
