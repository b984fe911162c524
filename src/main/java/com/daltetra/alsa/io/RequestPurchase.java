/*
 * Builds a purchase request that carries only the doPurchase action and the current session id,
 * and parses the XML reply into a PurchaseDM holding the price breakdown. prepareResponse attaches
 * SAX listeners to an alsa_mobile root. A status block fills a StatusDM, and data/price fills the
 * PurchaseDM. After parsing, the status code decides the response code and the payload. Both
 * fields are written only by those listeners, so each stays null until its start tag is seen.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.alsa.datamodel.PurchaseDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.StatusDM;
import com.daltetra.alsa.utils.Log;

import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class RequestPurchase extends Request {

	public static final String TAG = RequestPurchase.class.getSimpleName();
	/**
	 * Created when the price element opens; the end listeners below call setters on it, so they
	 * only work for children nested inside price.
	 */
	private PurchaseDM mPurchase;
	/**
	 * Stays null when the reply has no status element, and prepareResponse maps that case to
	 * response code 1.
	 */
	private StatusDM mStatus;

	public static interface ERROR_CODES {
	}

	/**
	 * Child element names under alsa_mobile/data/price; each name feeds exactly one PurchaseDM
	 * setter below.
	 */
	private interface TAGS_PURCHASE {
		String PRICE = "price";
		String INSURANCE = "insurance";
		String CICLOFAUNA = "ciclofauna";
		String DISCOUNTS = "discounts";
		String MANAGEMENT = "management";
		String TRAVEL = "travel";
		String TOTAL = "total";
	}

	public RequestPurchase(final Context context, final int requestId, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "doPurchase"));
		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

	protected void prepareResponse() {
		final RootElement root = new RootElement("alsa_mobile");

		Element status = root.getChild("status");
		status.setStartElementListener(new StartElementListener() {

			public void start(Attributes attributes) {
				mStatus = new StatusDM();
			}
		});
		status.getChild("status_code").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				// Integer.parseInt throws on a blank or non-numeric body; the exception escapes
				// Xml.parse and lands in the catch, which gives code 2.
				mStatus.setCode(Integer.parseInt(body));
			}
		});
		status.getChild("status_msg").setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				mStatus.setMessage(body);
			}
		});

		Element purchase = root.getChild("data").getChild(TAGS_PURCHASE.PRICE);

		purchase.setStartElementListener(new StartElementListener() {

			public void start(Attributes attributes) {
				mPurchase = new PurchaseDM();
			}
		});
		purchase.getChild(TAGS_PURCHASE.INSURANCE).setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				// Amounts may use a decimal comma: "12,50" is rewritten to "12.50" and parses to
				// 12.5f. The other price fields follow the same rule.
				mPurchase.setInsurancePrice(Float.parseFloat(body.replace(",", ".")));
			}
		});
		purchase.getChild(TAGS_PURCHASE.CICLOFAUNA).setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				mPurchase.setPetPrice(Float.parseFloat(body.replace(",", ".")));
			}
		});
		purchase.getChild(TAGS_PURCHASE.DISCOUNTS).setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				mPurchase.setDiscount(Float.parseFloat(body.replace(",", ".")));
			}
		});
		purchase.getChild(TAGS_PURCHASE.MANAGEMENT).setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				mPurchase.setManagementPrice(Float.parseFloat(body.replace(",", ".")));
			}
		});
		purchase.getChild(TAGS_PURCHASE.TRAVEL).setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				mPurchase.setTravel(Float.parseFloat(body.replace(",", ".")));
			}
		});
		purchase.getChild(TAGS_PURCHASE.TOTAL).setEndTextElementListener(new EndTextElementListener() {

			public void end(String body) {
				mPurchase.setTotal(Float.parseFloat(body.replace(",", ".")));
			}
		});

		try {
			Xml.parse(this.mResponseText, root.getContentHandler());
			// There are three outcomes. Status 100 returns the parsed PurchaseDM, any other status
			// code is passed through with no payload, and a missing status gives code 1.
			if (mStatus != null) {
				if (mStatus.getCode() == 100) {
					this.mResponseCode = 100;
					this.mResponse = mPurchase;
				}
				else {
					this.mResponseCode = mStatus.getCode();
					this.mResponse = null;
				}
			}
			else {
				this.mResponseCode = 1;
				this.mResponse = null;
			}
		}
		catch (Exception e) {
			// Any XML or number-format error ends up here and reports code 2.
			Log.e(TAG, e.getMessage());
			this.mResponseCode = 2;
		}
	}

}
