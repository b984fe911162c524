/*
 * Mutable bean that carries a push registration id and the tracking id, notification id, message,
 * URL flag, URL and extra parameters of one received notification, each read and written through
 * its own accessor pair with no validation.
 */
package com.daltetra.mcmsdk.datamodel;

import java.util.HashMap;

/**
 * Holds the GCM registration id and the data of a received notification.
 *
 */
public class GCMData {

	private String mRegId;




	private String mTrackingId;
	private String mNotificationId;
	private String mMessage;
	/**
	 * Nothing links this flag to mURL, so callers must set both to keep them consistent.
	 */
	private boolean containsURL;
	private String mURL;
	/**
	 * The setter keeps the caller's map by reference, so later changes to that map show through
	 * the getter.
	 */
	private HashMap<String, Object> mParams;

	public String getRegId() {
		return mRegId;
	}

	public void setRegId(String regId) {
		mRegId = regId;
	}

	public String getmTrackingId() {
		return mTrackingId;
	}

	public void setmTrackingId(String mTrackingId) {
		this.mTrackingId = mTrackingId;
	}

	public String getmNotificationId() {
		return mNotificationId;
	}

	public void setmNotificationId(String mNotificationId) {
		this.mNotificationId = mNotificationId;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public boolean isContainsURL() {
		return containsURL;
	}

	public void setContainsURL(boolean containsURL) {
		this.containsURL = containsURL;
	}

	public String getmURL() {
		return mURL;
	}

	public void setmURL(String mURL) {
		this.mURL = mURL;
	}

	public HashMap<String, Object> getmParams() {
		return mParams;
	}

	public void setmParams(HashMap<String, Object> mParams) {
		this.mParams = mParams;
	}


}
