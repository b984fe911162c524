/*
 * Sends the setNumBPCard action with the given card number and the current session id as form
 * parameters. It overrides no response handling, so the inherited prepareResponse deals with the
 * reply.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetBusPlus extends Request {

	public static final String TAG = RequestSetBusPlus.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetBusPlus(final Context context, final int requestId, String busplus, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setNumBPCard"));
		this.mParams.add(new BasicNameValuePair("num", busplus));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
