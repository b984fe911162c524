/*
 * Sends the setCicloFauna action with an integer code and the current session id as form
 * parameters. It does no response parsing of its own.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetCicloFauna extends Request {

	public static final String TAG = RequestSetCicloFauna.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetCicloFauna(final Context context, final int requestId, final int code, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setCicloFauna"));
		// The int is turned into decimal text, so 3 is sent as "3".
		this.mParams.add(new BasicNameValuePair("code", ""+code));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
