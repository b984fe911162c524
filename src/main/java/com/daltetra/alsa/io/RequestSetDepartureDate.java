/*
 * Sends the chosen departure day with the setDepartureDate action and the session id as form
 * parameters.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.SessionDM;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetDepartureDate extends Request {

	public static final String TAG = RequestSetDepartureDate.class.getSimpleName();

	public static interface ERROR_CODES {
	}

	public RequestSetDepartureDate(final Context context, final int requestId, final Calendar departure, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setDepartureDate"));
		// Only the date is kept: the year, two-digit month and two-digit day run together, so
		// month 7, day 9 ends in "0709". The formatter uses the default time zone, which picks the
		// day an instant falls on.
		SimpleDateFormat formatSQL = new SimpleDateFormat("yyyyMMdd");
		String departureDateStr = formatSQL.format(departure.getTime());
		this.mParams.add(new BasicNameValuePair("date", departureDateStr));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
