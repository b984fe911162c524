/*
 * Sends the chosen outbound expedition, and optionally the return one, with the setExpeditions
 * action and the session id as form parameters.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetExpeditions extends Request {

	public static final String TAG = RequestSetExpeditions.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetExpeditions(final Context context, final int requestId, final int expDeparture, final String departurePromo,
		final int expArrival, final String departureArrival, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setExpeditions"));
		this.mParams.add(new BasicNameValuePair("departure", "" +expDeparture));
		// A null promo is left out, and so is BASE in any letter case, so only other promo values
		// are sent.
		if(departurePromo != null && !departurePromo.equalsIgnoreCase("BASE")) {
			this.mParams.add(new BasicNameValuePair("departurePromo", departurePromo));
		}
		// A negative value, such as -1, leaves the return parameter out.
		if(expArrival >= 0) {
			this.mParams.add(new BasicNameValuePair("return", "" +expArrival));			
		}
		// The same null and BASE rule applies here; this value goes out under returnPromo.
		if(departureArrival != null && !departureArrival.equalsIgnoreCase("BASE")) {
			this.mParams.add(new BasicNameValuePair("returnPromo", "" +departureArrival));
		}

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
