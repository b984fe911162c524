package com.daltetra.alsa.datamodel;

/**
 * The privacy policy, as HTML.
 */
public class PolicyDM {

	private String mBody;

	public String getBody() {
		return mBody;
	}

	public void setBody(String body) {
		this.mBody = body;
	}
}
