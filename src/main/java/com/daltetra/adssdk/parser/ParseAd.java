/*
 * Parses one ad description from an XML stream and keeps each element's text in a field, which
 * callers read through the getters once parse returns. parse attaches one end-of-text listener per
 * expected element path under the root "ad" element, then runs the SAX parse, so fields are filled
 * in document order as elements close. Elements the document leaves out keep their initial values:
 * null for most fields, "image" for the display content type and "0" for direct play. isActive and
 * isDirectPlay turn their stored strings into booleans, accepting several spellings.
 */
package com.daltetra.adssdk.parser;

import android.annotation.SuppressLint;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import java.io.InputStream;

@SuppressLint("DefaultLocale")
public class ParseAd {

	/**
	 * Values the display content type can take; IMAGE is also the default for
	 * displayAdContentType.
	 */
	public interface AD_CONTENT_TYPE {
		public static final String IMAGE = "image";
		public static final String VIDEO = "video";
	}

	/**
	 * Element names that parse matches; TYPE, URL and AD_CONTENT_TYPE sit under DISPLAY, and
	 * CONTENT_TYPE and LINK sit under ACTION.
	 */
	interface AD_FIELDS {
		public static final String AD = "ad";
		public static final String ACTIVE = "active";
		public static final String DISPLAY = "display";
		public static final String TYPE = "type";
		public static final String URL = "url";
		public static final String AD_CONTENT_TYPE = "adContentType";
		public static final String DIRECT_PLAY = "directPlay";
		public static final String CONTENT_TYPE = "contentType";
		public static final String ACTION = "action";
		public static final String LINK = "link";
	}

	private String active;
	private String displayType;
	private String displayUrl;
	private String displayAdContentType = AD_CONTENT_TYPE.IMAGE;
	/**
	 * Starts as "0" so isDirectPlay returns false, instead of failing on null, when the document
	 * has no directPlay element.
	 */
	private String directPlay = "0";
	private String actionContentType;
	private String actionLink;

	public String getDisplayType() {
		return displayType;
	}

	public String getDisplayUrl() {
		return displayUrl;
	}

	public String getDisplayAdContentType() {
		return displayAdContentType;
	}

	/**
	 * True for "1", or for "true" or "yes" in any case; for example "Yes" gives true and "2" gives
	 * false. toUpperCase uses the default locale.
	 */
	public boolean isDirectPlay() {
		return directPlay.equals("1") || directPlay.toUpperCase().equals("TRUE")
				|| directPlay.toUpperCase().equals("YES");
	}

	public String getActionContentType() {
		return actionContentType;
	}

	public String getActionLink() {
		return actionLink;
	}

	public String getActive() {
		return active;
	}

	/**
	 * active has no default, so this throws NullPointerException if parse has not run or the
	 * document had no active element; getActive returns the raw string.
	 */
	public boolean isActive() {
		return  active.equals("1") || active.toUpperCase().equals("TRUE") || active.toUpperCase().equals("YES");
	}

	public void parse(InputStream xml) {

		// Only children of a root element named "ad" are matched; the same element tree serves
		// every listener registered below.
		RootElement raiz = new RootElement(AD_FIELDS.AD);

		raiz.getChild(AD_FIELDS.ACTIVE).setEndTextElementListener(
				new EndTextElementListener() {
					@Override
					public void end(String body) {
						active = body;
					}
				});

		raiz.getChild(AD_FIELDS.DISPLAY).getChild(AD_FIELDS.TYPE)
				.setEndTextElementListener(new EndTextElementListener() {
					@Override
					public void end(String body) {
						displayType = body;
					}
				});

		raiz.getChild(AD_FIELDS.DISPLAY).getChild(AD_FIELDS.URL)
				.setEndTextElementListener(new EndTextElementListener() {
					@Override
					public void end(String body) {
						displayUrl = body;
					}
				});

		raiz.getChild(AD_FIELDS.DISPLAY).getChild(AD_FIELDS.AD_CONTENT_TYPE)
				.setEndTextElementListener(new EndTextElementListener() {
					@Override
					public void end(String body) {
						displayAdContentType = body;
					}
				});

		raiz.getChild(AD_FIELDS.DIRECT_PLAY).setEndTextElementListener(
				new EndTextElementListener() {
					@Override
					public void end(String body) {
						directPlay = body;
					}
				});

		raiz.getChild(AD_FIELDS.ACTION).getChild(AD_FIELDS.CONTENT_TYPE)
				.setEndTextElementListener(new EndTextElementListener() {
					@Override
					public void end(String body) {
						// Action content type is stored lowercased. The action link and display
						// values are kept as sent.
						actionContentType = body.toLowerCase();
					}
				});

		raiz.getChild(AD_FIELDS.ACTION).getChild(AD_FIELDS.LINK)
				.setEndTextElementListener(new EndTextElementListener() {
					@Override
					public void end(String body) {
						actionLink = body;
					}
				});

		try {
			// Any parse failure is printed and swallowed, so the caller cannot tell a failed parse
			// from a complete one, and fields set before the failure stay set.
			Xml.parse(xml, Xml.Encoding.UTF_8, raiz.getContentHandler());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
