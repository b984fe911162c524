/*
 * Sends the buyer's identity and contact details with the setBuyer action, plus the current
 * session id, as form parameters. It overrides no response handling.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.BuyerDM;
import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetBuyer extends Request {

	public static final String TAG = RequestSetBuyer.class.getSimpleName();

	public static interface ERROR_CODES {
		// none
	}

	public RequestSetBuyer(final Context context, final int requestId, final BuyerDM buyer, final boolean storeBuyerOnTripsDB,
		RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setBuyer"));
		this.mParams.add(new BasicNameValuePair("name", buyer.getName()));
		this.mParams.add(new BasicNameValuePair("lastName", buyer.getSurname()));
		this.mParams.add(new BasicNameValuePair("nif", buyer.getDocumentNumber()));
		this.mParams.add(new BasicNameValuePair("phone", buyer.getTelephone()));
		this.mParams.add(new BasicNameValuePair("email", buyer.getEmail()));
		// getDocumentType must not return null, or toString throws before the request is built.
		String docType = buyer.getDocumentType().toString();
		this.mParams.add(new BasicNameValuePair("documentType", docType));
		// The flag travels as the literal string "true" or "false".
		this.mParams.add(new BasicNameValuePair("storeOnTrip", storeBuyerOnTripsDB ? "true" : "false"));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
