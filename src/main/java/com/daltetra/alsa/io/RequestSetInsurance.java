/*
 * Sends the setInsurance action with the boolean choice under value and the session id, as form
 * parameters. The choice goes as the literal "true" or "false". It does no response parsing of its
 * own.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetInsurance extends Request {

	public static final String TAG = RequestSetInsurance.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetInsurance(final Context context, final int requestId, final boolean hasInsurance, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setInsurance"));
		this.mParams.add(new BasicNameValuePair("value", hasInsurance?"true":"false"));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
