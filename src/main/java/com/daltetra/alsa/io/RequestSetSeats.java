/*
 * Sends the chosen seat positions as a JSON POST with the setBusSeats action. Each row of the
 * seats array becomes one comma-separated string under the keys seatsBus0 to seatsBus3, followed
 * by the session id. The reply is read with Gson only for its status code, and no payload is
 * stored.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.ResponseParent;
import com.daltetra.alsa.utils.Log;

public class RequestSetSeats extends Request {

	public static final String TAG = RequestSetSeats.class.getSimpleName();

	public static interface REQUEST_TAGS {
		public static final String ACTION = "action";
		public static final String JSESSION_ID = "jsessionid";
	}

	public RequestSetSeats(final Context context, final int requestId, final SeatDM[][] seats, RequestListener requestListener) {

		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mIsJSON = true;
		this.mPost = true;

		// We make the request VIA POST
		this.mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "setBusSeats");
		// At most four buses are sent: rows past index 3 are ignored, and an empty array sends no
		// seat keys at all.
		if(seats.length != 0) this.mHashMapParamsJSON.put("seatsBus0", getSeatParam(0,seats));
		if(seats.length > 1) this.mHashMapParamsJSON.put("seatsBus1", getSeatParam(1,seats));
		if(seats.length > 2) this.mHashMapParamsJSON.put("seatsBus2", getSeatParam(2,seats));
		if(seats.length > 3) this.mHashMapParamsJSON.put("seatsBus3", getSeatParam(3,seats));
		final SessionDM mData = SessionDM.getInstance();
		this.mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, mData.getSessionId());
	}

	// Comma-separated seat positions of the given bus
	private String getSeatParam(int BusId, SeatDM[][] seats) {
		// Builds a string like "3,4,12" for positions 3, 4 and 12, where every item except the
		// last gets a trailing comma. An empty row gives "". Any exception stops the loop and
		// returns what was built so far.
		String result = "";
		try {
			for(int i=0; i<seats[BusId].length; i++) {
				if(i!=seats[BusId].length-1) result += seats[BusId][i].getPosition()+",";
				else result += seats[BusId][i].getPosition();
			}
		} catch (Exception err) {}
		return result;
	}
	
	protected void prepareResponse() {
		super.prepareResponse();
		
		// Reports success only when the reply's status_code is 100
		try {
			ResponseParent response = new Gson().fromJson(mResponseText, ResponseParent.class);
			// A null reply and any status other than CORRECT both become ERROR; mResponse is never
			// set here.
			this.mResponseCode = response != null && response.getStatusCode() == RESPONSE_CODES.CORRECT ? RESPONSE_CODES.CORRECT : RESPONSE_CODES.ERROR;
		}
		catch (Exception e) {
			Log.e(TAG, e.getMessage());
			this.mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}
	
}
