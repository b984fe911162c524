/*
 * Sends the return day with the setReturnDate action and the session id as form parameters, in the
 * same yyyyMMdd form that RequestSetDepartureDate uses.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetReturnDate extends Request {

	public static final String TAG = RequestSetReturnDate.class.getSimpleName();

	public static interface ERROR_CODES {
		// none
	}

	public RequestSetReturnDate(final Context context, final int requestId, final Calendar arrival, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setReturnDate"));
		// Only the day is kept and the time of day is dropped. The default time zone decides which
		// day the Calendar's instant falls on.
		SimpleDateFormat formatSQL = new SimpleDateFormat("yyyyMMdd");
		String departureDateStr = formatSQL.format(arrival.getTime());
		this.mParams.add(new BasicNameValuePair("date", departureDateStr));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
