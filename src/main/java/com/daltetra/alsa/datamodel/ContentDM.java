/*
 * Holds one content item with a locale, a title, intro and body text, an image with its title, and
 * an ordered list of sections.
 */
package com.daltetra.alsa.datamodel;

import java.util.ArrayList;

public class ContentDM {

	private String mLocale;
	/**
	 * Intro and body start as empty strings, so their getters return "" until set, while locale,
	 * title and the image fields stay null.
	 */
	private String mIntro = "";
	private String mBody = "";
	private String mTitle;
	private String mImage;
	private String mImageTitle;

	private ArrayList<SectionDM> mSections;

	/**
	 * The list is created here so addSection works right after construction.
	 */
	public ContentDM() {
		mSections = new ArrayList<SectionDM>();
	}

	public String getLocale() {
		return mLocale;
	}

	public void setLocale(String locale) {
		this.mLocale = locale;
	}

	public String getIntro() {
		return mIntro;
	}

	public void setIntro(String intro) {
		this.mIntro = intro;
	}

	public String getBody() {
		return mBody;
	}

	public void setBody(String body) {
		this.mBody = body;
	}

	public String getImage() {
		return mImage;
	}

	public void setImage(String image) {
		this.mImage = image;
	}

	public String getImageTitle() {
		return mImageTitle;
	}

	public void setImageTitle(String imageTitle) {
		this.mImageTitle = imageTitle;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public ArrayList<SectionDM> getSections() {
		return mSections;
	}

	/**
	 * This replaces the list reference, so later addSection calls append to the caller's list, and
	 * a null argument makes addSection throw.
	 */
	public void setSections(ArrayList<SectionDM> sections) {
		this.mSections = sections;
	}

	public void addSection(SectionDM section) {
		mSections.add(section);
	}
}
