package com.daltetra.alsa.datamodel;

/**
 * One section of a content page: a title, an image path and an HTML body.
 */
public class SectionDM {

	private String mTitle;
	private String mImage;
	private String mBody;

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getImage() {
		return mImage;
	}

	public void setImage(String image) {
		this.mImage = image;
	}

	public String getBody() {
		return mBody;
	}

	public void setBody(String body) {
		this.mBody = body;
	}
}
