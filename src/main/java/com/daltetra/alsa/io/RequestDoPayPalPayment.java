/*
 * Builds a POST request whose JSON body asks the server to complete a PayPal payment
 * ("doPaypalPayment"), combining the shared session id, the buyer's contact and document data, the
 * PayPal transaction fields and a block of device and app details. Every parameter is put into
 * mHashMapParamsJSON in the constructor, so the object is ready to send as soon as it is built.
 * When the reply arrives, prepareResponse decodes it with Gson into GetDoPayResponseDM, has each
 * returned ticket build itself, and exposes the payment response through mResponse with a numeric
 * result in mResponseCode.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.BuyerDM;
import com.daltetra.alsa.datamodel.PayPalTransactionDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.TicketDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetDoPayResponseDM;
import com.daltetra.alsa.utils.Log;

public class RequestDoPayPalPayment extends Request {
	
	public static final String TAG = RequestDoPayPalPayment.class.getSimpleName();
	
	// INTERFACES -----------------------------------------------------------------------------------------------------
	public interface REQUEST_TAGS {
		public static final String JSESSION_ID = "jsessionid";
		public static final String ACTION      = "action";
		
		/**
		 * The nested groups only organise key names; every key ends up at the top level of the
		 * same flat parameter map.
		 */
		public interface BUYER {
			public static final String NAME     = "name";
			public static final String LAST_NAME = "lastName";
			public static final String NIF      = "nif";
			public static final String DNI      = "dni";
			public static final String PHONE    = "phone";
			public static final String EMAIL    = "email";
		}
		public interface PAYPAL{
			public static final String ID_TRANSACTION_PP = "idTransactionPP";
			public static final String TOKEN_PP = "tokenPP";
			public static final String AMOUNT_PP = "amountPP";
			public static final String NAME_PP = "namePP";
			public static final String SURNAME_PP = "surnamePP";
			public static final String EMAIL_PP = "emailPP";
			public static final String PHONE_PP = "phonePP";		
			public static final String PAYER_ID_PP = "payeridPP";	
			public static final String ID_SESSION_PP = "idSessionPP"; 
			public static final String PAYER_STATUS_PP = "payerStatusPP"; 
			public static final String COUNTRY_PP = "countryPP"; 
		}
		public interface DEVICE {
			public static final String NOTIFICATION_ID = "notificationID";
			public static final String DEVICE_ID       = "deviceID";
			public static final String ID_APP          = "idapp";
			public static final String VERSION         = "version";
			public static final String DEVICE          = "device";
			public static final String MODEL           = "model";
		}
	}
	
	// VARIABLES ------------------------------------------------------------------------------------------------------
	private GetDoPayResponseDM mGetDoPayResponseDM;
	
	/**
	 * Both references are dereferenced straight away in the constructor, so neither the buyer nor
	 * the transaction may be null.
	 */
	private BuyerDM mBuyer;
	private PayPalTransactionDM mPaypalTransaction;
	
		
	// CONSTRUCTOR ----------------------------------------------------------------------------------------------------
	public RequestDoPayPalPayment(Context pContext, int pRequestId, BuyerDM pBuyerDM,PayPalTransactionDM ppTransaction, String pNotificationID,RequestListener pRequestListener) {
		mContext         = pContext;
		mRequestId       = pRequestId;
		mRequestListener = pRequestListener;
		// Sets the request up as a JSON POST; all parameters below go into mHashMapParamsJSON.
		mIsJSON          = true;
		mPost            = true;
		
		mBuyer = pBuyerDM;
		mPaypalTransaction=ppTransaction;
		SessionDM session = SessionDM.getInstance();

		// The session id is read once, at construction time, from the SessionDM singleton.
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, session.getSessionId());
		
		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "doPaypalPayment");
		
		// Buyer info
		mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.NAME,     mBuyer.getName());
		mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.LAST_NAME, mBuyer.getSurname());
		// NIF and DNI both carry the buyer's document number, so the server receives the same
		// value under both keys.
		mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.NIF,       mBuyer.getDocumentNumber());
		mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.DNI, mBuyer.getDocumentNumber());
		mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.PHONE,     mBuyer.getTelephone());
		mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.EMAIL,     mBuyer.getEmail());
		
		//PayPal info
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.ID_TRANSACTION_PP,      mPaypalTransaction.getIdTransactionPP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.TOKEN_PP,     mPaypalTransaction.getTokenPP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.AMOUNT_PP,       mPaypalTransaction.getAmountPP());	
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.NAME_PP,       mPaypalTransaction.getNamePP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.SURNAME_PP,     mPaypalTransaction.getSurnamePP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.EMAIL_PP,     mPaypalTransaction.getEmailPP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.PHONE_PP,     mPaypalTransaction.getPhonePP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.PAYER_ID_PP,     mPaypalTransaction.getPayerIdPP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.ID_SESSION_PP, mPaypalTransaction.getIdSessionPP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.PAYER_STATUS_PP,    mPaypalTransaction.getPayerStatusPP());
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.COUNTRY_PP,     mPaypalTransaction.getCountryPP());		
		mHashMapParamsJSON.put(REQUEST_TAGS.PAYPAL.ID_SESSION_PP, mPaypalTransaction.getIdSessionPP());
		// Only the device and app block is guarded: if a step throws, the keys already put stay,
		// the remaining ones are skipped, and the request is still built without them.
		try
		{
			// A null notification id leaves the key out of the map entirely instead of putting a
			// null value.
			if (pNotificationID != null) {
				mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.NOTIFICATION_ID, pNotificationID);
			}			
			mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.DEVICE_ID, Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID));
			PackageInfo pi = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
			// The app id is taken from the string-array resource at the index held in an integer
			// resource; an index past the array's end throws and ends the block here, leaving
			// version, device and model unset.
			mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.ID_APP    ,			
					pContext.getResources().getStringArray(R.array.mo2o_api_keys)[pContext.getResources().getInteger(R.integer.mo2o_api_selected_key)]);
			mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.VERSION  , pi.versionName);
			// Concatenating with "" turns a null Build field into the text "null" rather than a
			// null value.
			mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.DEVICE   , "" + Build.BRAND);
			mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.MODEL    , "" + Build.MODEL);
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
		
	}
	
	@Override
	protected void prepareResponse() {
		super.prepareResponse();
		try {
			Gson gson = new Gson();
			mGetDoPayResponseDM = gson.fromJson(mResponseText, GetDoPayResponseDM.class);
			
			if (mGetDoPayResponseDM != null ) {
				// Success is the literal status 100, which is copied to mResponseCode; any other
				// status, or a reply that decodes to null, gives 1 with a null response, and an
				// exception gives 2.
				if (mGetDoPayResponseDM.getStatusCode() == 100) {
					mResponseCode = 100;
					// buildTickets runs before mResponse is assigned: if it throws, the catch
					// turns the code from 100 into 2 and mResponse keeps its earlier value.
					buildTickets();
					mResponse     = mGetDoPayResponseDM.getmDoPayResponse();
				} else {
					mResponseCode = 1;
					mResponse     = null;
				}
			} else {
				mResponseCode = 1;
				mResponse     = null;
			}
			
		} catch (Exception pException) {
			Log.e(TAG, pException.getMessage());
			mResponseCode = 2;
		}
	}
	
	/**
	 * Calls buildTicket on each ticket of the decoded response in place; a null response body or
	 * ticket list throws, which prepareResponse reports as code 2.
	 */
	private void buildTickets() {
		for (TicketDM ticket: mGetDoPayResponseDM.getmDoPayResponse().getmListTickets()) {
			ticket.buildTicket();
		}
	}

}
