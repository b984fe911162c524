package com.daltetra.alsa.datamodel;

/**
 * The club's terms and conditions, as HTML.
 */
public class ConditionsDM {

	private String mBody;

	public String getBody() {
		return mBody;
	}

	public void setBody(String body) {
		this.mBody = body;
	}
}
