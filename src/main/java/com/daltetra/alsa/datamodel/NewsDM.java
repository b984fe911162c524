/*
 * Plain holder for one news item, filled through setters and read through getters. It runs no
 * checks, so each field stays null until its setter is called.
 */
package com.daltetra.alsa.datamodel;

import java.util.Calendar;

/**
 * One news item: publication date, id, title, intro and HTML body.
 */
public class NewsDM {

	private Calendar mDate;
	private String mId;
	private String mTitle;
	private String mIntro;
	private String mBody;

	public Calendar getDate() {
		return mDate;
	}

	/**
	 * The Calendar reference is stored as given, so later changes to that object show through
	 * getDate.
	 */
	public void setDate(Calendar date) {
		this.mDate = date;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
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
}
