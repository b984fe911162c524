/*
 * Sends the card details and the card owner's identity and contact fields with the setCreditCard
 * action, plus the session id, as form parameters. It does no response parsing of its own.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.daltetra.alsa.datamodel.CreditCardDM;
import com.daltetra.alsa.datamodel.CreditCardShortTypeEnum;
import com.daltetra.alsa.datamodel.SessionDM;

import org.apache.http.message.BasicNameValuePair;

public class RequestSetCreditCard extends Request {

	public static final String TAG = RequestSetCreditCard.class.getSimpleName();

	public static interface ERROR_CODES {
		// none
	}

	public RequestSetCreditCard(final Context context, final int requestId, final CreditCardDM card, RequestListener requestListener) {
		this.mContext = context;
		this.mRequestId = requestId;
		this.mRequestListener = requestListener;

		this.mParams.add(new BasicNameValuePair("action", "setCreditCard"));
		// getOwner must return a non-null object, since five fields are read from it.
		this.mParams.add(new BasicNameValuePair("name", card.getOwner().getName()));
		this.mParams.add(new BasicNameValuePair("lastName", card.getOwner().getSurname()));
		this.mParams.add(new BasicNameValuePair("nif", card.getOwner().getDocumentNumber()));
		this.mParams.add(new BasicNameValuePair("email", card.getOwner().getEmail()));
		this.mParams.add(new BasicNameValuePair("phone", card.getOwner().getTelephone()));
		this.mParams.add(new BasicNameValuePair("number", card.getNumber()));
		this.mParams.add(new BasicNameValuePair("expMonth", card.getExpirationMonth()));
		this.mParams.add(new BasicNameValuePair("expYear", card.getExpirationYear()));
		// Maps the card type to CreditCardShortTypeEnum by ordinal position, so both enums must
		// list their constants in the same order: the constant at index n in one becomes the
		// constant at index n in the other. A type whose ordinal is past the end of the short enum
		// throws ArrayIndexOutOfBoundsException.
		this.mParams.add(new BasicNameValuePair("type", CreditCardShortTypeEnum.values()[card.getCreditCardType().ordinal()].toString()));
		this.mParams.add(new BasicNameValuePair("cvv", card.getCVVNumber()));

		final SessionDM mData = SessionDM.getInstance();
		this.mParams.add(new BasicNameValuePair("jsessionid", mData.getSessionId()));
	}

}
