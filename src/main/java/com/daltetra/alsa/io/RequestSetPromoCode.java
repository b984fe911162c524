/*
 * Sends a promo code, upper-cased, with the setPromoCode action and the session id as form
 * parameters.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetPromoCode extends Request {

	public static final String TAG = RequestSetPromoCode.class.getSimpleName();

	/**
	 * Named response codes for callers to compare with the response code; this class declares them
	 * but never sets them.
	 */
	public static interface ERROR_CODES {
		public static final int PROMO_BP = 1002;
		public static final int PROMO_INVALID = 1004;
		public static final int PROMO_DEPARTURE_DATE = 1036;
		public static final int PROMO_PLATFORM = 1037;
		public static final int PROMO_IPHONE = 1038;
		public static final int PROMO_ANDROID = 1039;
		public static final int PROMO_MOBILE = 1040;
		public static final int PROMO_MOBILE_WEB = 1041;
		public static final int PROMO_GENERIC = 1042;
	}

	public RequestSetPromoCode(final Context context, final int requestId, final String promocode, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setPromoCode"));
		// Upper-cases with the default locale, so "abc10" is sent as "ABC10". A null code throws
		// here.
		this.mParams.add(new BasicNameValuePair("code", promocode.toUpperCase()));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
