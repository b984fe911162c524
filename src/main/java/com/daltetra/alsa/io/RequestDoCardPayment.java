/*
 * Builds a JSON POST that pays by card. It combines the session id, buyer details, card fields, an
 * optional BPDiscountDM and device data into mHashMapParamsJSON, which the base class extends with
 * common fields, serializes and sends. On a status 100 reply, prepareResponse parses the reply
 * into GetDoPayResponseDM, has each returned TicketDM rebuild itself through buildTicket, and
 * hands the pay response to the listener.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.BPDiscountDM;
import com.daltetra.alsa.datamodel.BuyerDM;
import com.daltetra.alsa.datamodel.CreditCardDM;
import com.daltetra.alsa.datamodel.CreditCardShortTypeEnum;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.TicketDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetDoPayResponseDM;
import com.daltetra.alsa.utils.Log;

import org.apache.http.message.BasicNameValuePair;

public class RequestDoCardPayment extends Request {

    public static final String TAG = RequestDoCardPayment.class.getSimpleName();

    private BuyerDM mBuyer;
    private CreditCardDM mCreditCard;
    private BPDiscountDM mBPDiscount;

    /**
     * Parsed reply, kept so buildTickets can walk its ticket list.
     */
    private GetDoPayResponseDM mGetDoPayResponseDM;

    public interface REQUEST_TAGS {
        String ACTION = "action";
        String JSESSION_ID = "jsessionid";

        interface DEVICE {
            String DEVICE_ID = "deviceID";
            String NOTIFICATION_ID = "notificationID";
            String ID_APP = "idapp";
            String VERSION = "version";
            String DEVICE = "device";
            String MODEL = "model";

        }

        interface BPDISCOUNT {
            String DISCOUNT = "discount";
            String DISCOUNT_TYPE = "discountType";
            String DISCOUNT_PERCENTAGE = "discountPercentage";
        }

        interface CREDIT_CARD {
            String NUMBER = "number";
            String EXP_MONTH = "expMonth";
            String EXP_YEAR = "expYear";
            String CVV = "cvv";
            String TYPE = "type";
        }

        interface BUYER {
            String NAME = "name";
            String LAST_NAME = "lastName";
            String DOCUMENT_TYPE = "documentType";
            String NIF = "nif";
            String PHONE = "phone";
            String EMAIL = "email";
        }
    }

    public RequestDoCardPayment(Context context,
                                int requestId,
                                BuyerDM buyer,
                                CreditCardDM creditCard,
                                String notificationId,
                                BPDiscountDM bpDiscount,
                                Request.RequestListener requestListener) {

        // The base constructor supplies the default URL, the lists and the empty JSON map.
        super();

        mContext = context;
        mRequestId = requestId;
        mRequestListener = requestListener;

        // mIsJSON turns off the base XML parse, and mPost makes the map the request body.
        mIsJSON = true;
        mPost = true;

        mBuyer = buyer;
        mCreditCard = creditCard;
        mBPDiscount = bpDiscount;

        SessionDM session = SessionDM.getInstance();

        mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, session.getSessionId());
        mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "doCardPayment");
        // buyer must be non-null and have a document type, because its getters are called without
        // checks.
        mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.NAME, mBuyer.getName());
        mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.LAST_NAME, mBuyer.getSurname());
        mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.NIF, mBuyer.getDocumentNumber());
        mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.PHONE, mBuyer.getTelephone());
        mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.EMAIL, mBuyer.getEmail());
        mHashMapParamsJSON.put(REQUEST_TAGS.BUYER.DOCUMENT_TYPE, mBuyer.getDocumentType().toString());

        if (mCreditCard != null) {
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.NUMBER, mCreditCard.getNumber());
            // The short type is the CreditCardShortTypeEnum constant at the same ordinal as the
            // card's type, so both enums must list their values in the same order; e.g. ordinal 2
            // maps to the third short type.
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.TYPE, CreditCardShortTypeEnum.values()[mCreditCard.getCreditCardType().ordinal()].toString());
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.NUMBER, mCreditCard.getNumber());
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.EXP_YEAR, mCreditCard.getExpirationYear());
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.EXP_MONTH, mCreditCard.getExpirationMonth());
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.CVV, mCreditCard.getCVVNumber());

        } else {
            // Without a card, every card field is sent as an empty string, so the body keeps the
            // same keys.
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.NUMBER, "");
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.TYPE, "");
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.NUMBER, "");
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.EXP_YEAR, "");
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.EXP_MONTH, "");
            mHashMapParamsJSON.put(REQUEST_TAGS.CREDIT_CARD.CVV, "");
        }

        try {

            if (mBPDiscount != null) {
                // The whole discount object goes under 'discount', and Gson serializes it as a
                // nested object.
                mHashMapParamsJSON.put(REQUEST_TAGS.BPDISCOUNT.DISCOUNT, bpDiscount);
            }

            if (notificationId != null) {
                mParams.add(new BasicNameValuePair(REQUEST_TAGS.DEVICE.NOTIFICATION_ID, notificationId));
            }

            // The device id is Android's ANDROID_ID secure setting.
            mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.DEVICE_ID, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            // getPackageInfo can throw; the catch then leaves the remaining device fields out of
            // the map, and the request is still sent.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The app key is the entry of the string array at the index given by the integer
            // resource.
            mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.ID_APP, context.getResources().getStringArray(R.array.mo2o_api_keys)[
                    context.getResources().getInteger(R.integer.mo2o_api_selected_key)]);
            mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.VERSION, pinfo.versionName);
            // Concatenating with an empty string turns a null Build value into the text 'null'
            // rather than a null entry.
            mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.DEVICE, "" + Build.BRAND);

            mHashMapParamsJSON.put(REQUEST_TAGS.DEVICE.MODEL, "" + Build.MODEL);
            mParams.add(new BasicNameValuePair(REQUEST_TAGS.DEVICE.MODEL, "" + Build.MODEL));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void prepareResponse() {
        // Does nothing here because mIsJSON is true.
        super.prepareResponse();

        try {
            Gson gson = new Gson();
            mGetDoPayResponseDM = gson.fromJson(mResponseText, GetDoPayResponseDM.class);
            if (mGetDoPayResponseDM != null) {

                // Status 100 is the only success; any other status becomes ERROR.
                if (mGetDoPayResponseDM.getStatusCode() == RESPONSE_CODES.CORRECT) {

                    mResponseCode = RESPONSE_CODES.CORRECT;

                    // Collect tickets list and build the model again
                    buildTickets();

                    // Only the inner pay response reaches the listener, after its tickets have
                    // been rebuilt.
                    mResponse = mGetDoPayResponseDM.getmDoPayResponse();

                } else {
                    mResponseCode = RESPONSE_CODES.ERROR;
                    mResponse = null;
                }

            } else {
                mResponseCode = RESPONSE_CODES.ERROR;
                mResponse = null;
            }

        } catch (Exception ex) {
            // If buildTickets throws after the code was set to CORRECT, this resets it to
            // EXCEPTION, and the listener gets onRequestException instead.
            Log.e(TAG, ex.getMessage());
            mResponseCode = RESPONSE_CODES.EXCEPTION;
        }
    }

    /**
     * Calls buildTicket on each ticket in the reply; a null response or null list throws, which
     * prepareResponse catches.
     */
    private void buildTickets() {

        for (TicketDM ticket : mGetDoPayResponseDM.getmDoPayResponse().getmListTickets()) {
            ticket.buildTicket();
        }
    }
}
