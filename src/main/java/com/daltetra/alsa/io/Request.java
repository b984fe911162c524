/*
 * Runs one HTTP call as an AsyncTask and reports the outcome to a RequestListener on the UI
 * thread. onPreExecute records connectivity. doInBackground adds the environment and source
 * fields, sends either a GET with a composed query or a POST with a JSON body through
 * ConnectionSecureClient, and then calls prepareResponse. onPostExecute turns mResponseCode into a
 * single listener callback. mResponseCode, mResponseText and mResponse carry state between these
 * steps; subclasses fill mHashMapParamsJSON or mParams in their constructors and override
 * prepareResponse to set mResponse and the code.
 */
package com.daltetra.alsa.io;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.google.gson.Gson;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.datamodel.StatusDM;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.Utils;
import com.daltetra.httppinnedclientcert.ConnectionSecureClient;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class Request extends AsyncTask<Object, Object, Object> {
    public static final String TAG = Request.class.getSimpleName();

    protected String mUrl;
    protected List<NameValuePair> mParams;
    protected List<NameValuePair> mHeaders;
    protected boolean mEncoded;

    /**
     * When true, sendRequest posts mJsonPost as the body; otherwise it sends a GET with mParams
     * appended to mUrl.
     */
    protected boolean mPost;
    private StatusDM mStatus;
    /**
     * Raw reply body that sendRequest stores and prepareResponse parses.
     */
    protected String mResponseText;
    /**
     * Value handed to the listener; prepareResponse sets it, and it is null on the XML path and on
     * most error paths.
     */
    protected Object mResponse;
    /**
     * Stays 0, the value of CORRECT_XML, until sendRequest, doInBackground or prepareResponse
     * assigns it; onPostExecute maps it to one callback.
     */
    protected int mResponseCode;

    protected ProgressDialog mProgressDialog;
    protected int mProgressDialogResource;
    protected Context mContext;
    protected HashMap<String, File> mFiles;

    /**
     * When true, the base prepareResponse skips XML parsing so a subclass can parse mResponseText
     * itself.
     */
    protected boolean mIsJSON = false;

    protected int mRequestId;

    protected RequestListener mRequestListener;

    /**
     * True by default: the common fields go into the JSON map and JSON Content-Type and Accept
     * headers are sent; when false, the common fields are inserted at the head of mParams instead.
     */
    protected boolean mIsJSONRequest = true;

    protected Map<String, Object> mHashMapParamsJSON;

    public interface TAGS {
        String ROOT = "alsa_mobile";
        String STATUS = "status";
        String STATUS_CODE = "status_code";
        String STATUS_MSG = "status_msg";
        String DATA = "data";
        String LIST = "list";
    }

    /**
     * CORRECT (100) is the only code that reaches onRequestResponse; CORRECT_XML (0) is the XML
     * status value that prepareResponse converts to CORRECT.
     */
    public interface RESPONSE_CODES {
        int CORRECT = 100;
        int CORRECT_XML = 0;
        int ERROR = 1;
        int EXCEPTION = 2;
        int NO_CONNECTION = 3;
        int SESSION_EXPIRED = 1023;
    }

    public interface RequestListener {

        void onRequestResponse(int requestId, Object response);

        void onRequestError(int requestId, int errorData, Object response);

        void onRequestException(int requestId);

        void onNetworkError(int requestId);
    }

    /**
     * When true, addCommonParams adds no common fields and leaves mJsonPost as it was set
     * elsewhere.
     */
    protected boolean mDoJsonManually = false;

    protected boolean mCancelled = false;
    /**
     * Set on the UI thread in onPreExecute and read in doInBackground; if it is false, nothing is
     * sent.
     */
    protected boolean mHasConnection = false;

    protected String mJsonPost;

    /**
     * Defaults for subclasses: empty lists and map, GET, and a proxy URL that ends in '?' so
     * composeURL can append '&name=value' pairs.
     */
    protected Request() {
        super();

        mHeaders = new ArrayList<>();
        mParams = new ArrayList<>();
        mHashMapParamsJSON = new HashMap<>();
        mEncoded = true;
        mFiles = null;
        mPost = false;

        mUrl = "https://api.example/proxy?";
    }

    /**
     * Uses params and headers as given; on GET, params is cleared after its pairs are composed
     * into the URL, so it must be a mutable list.
     */
    public Request(Context context, int requestId, String url,
                   List<NameValuePair> params,
                   List<NameValuePair> headers,
                   RequestListener requestListener,
                   int progressResource,
                   boolean post) {
        mContext = context;
        mRequestId = requestId;
        mUrl = url;
        mParams = params;
        mRequestListener = requestListener;
        mProgressDialogResource = progressResource;
        mHeaders = headers;
        mPost = post;
        mHashMapParamsJSON = new HashMap<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Connectivity is checked here, on the UI thread, before doInBackground runs.
        if (Utils.hasConnection(mContext)) {
            mHasConnection = true;
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Check connection
        if (mCancelled) {
            // A cancelled request ends as ERROR, which onPostExecute sends to onRequestError.
            mResponseCode = RESPONSE_CODES.ERROR;

        } else if (!mHasConnection) {
            // Without connectivity nothing is sent, and onPostExecute then calls onNetworkError.
            mResponseCode = RESPONSE_CODES.NO_CONNECTION;

        } else {
            // Common fields must be added before sendRequest, because the JSON body or the query
            // is built from them.
            addCommonParams();

            sendRequest();

            // After a send exception mResponseText holds no reply, so parsing is skipped and
            // EXCEPTION is kept.
            if (mResponseCode != RESPONSE_CODES.EXCEPTION) {
                prepareResponse();
            }

            // Only the part before '?' is logged, so query values do not appear in the log.
            Log.d(TAG, "[REQUEST] " + urlWithoutQuery(mUrl));

            if (mResponseCode == RESPONSE_CODES.CORRECT) {
                Log.i(TAG, "[RESPONSE] " + mResponseCode);
            } else {
                Log.e(TAG, "[RESPONSE] " + mResponseCode);
            }
        }

        // Results are carried in fields for onPostExecute to read, not in the return value.
        return null;

    }

    private static String urlWithoutQuery(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    private void addCommonParams() {

        if (mIsJSONRequest) {
            if (!mDoJsonManually) {
                mHashMapParamsJSON.put("environment", "PRO");
                // The cast requires the application context to be an AlsaApplication; tablets send
                // ANDROID_TABLET_APP.
                mHashMapParamsJSON.put("source", ((AlsaApplication) mContext.getApplicationContext()).isTablet() ? "ANDROID_TABLET_APP" : "ANDROID_APP");

                // Serialized after the common keys are put, so the body includes them.
                mJsonPost = buildJSONRequest(mHashMapParamsJSON);
            }

        } else {
            // Indexes 0 and 1 place these two pairs first in the query string.
            mParams.add(0, new BasicNameValuePair("environment", "PRO"));
            mParams.add(1, new BasicNameValuePair("source", ((AlsaApplication) mContext.getApplicationContext()).isTablet() ? "ANDROID_TABLET_APP" : "ANDROID_APP"));
        }
    }

    private void sendRequest() {

        try {

            List<NameValuePair> listProperties = new ArrayList<>();

            if (mIsJSONRequest) {
                listProperties.add(new BasicNameValuePair("Content-Type", "application/json"));
                listProperties.add(new BasicNameValuePair("Accept", "application/json"));
            }

            ConnectionSecureClient cc = new ConnectionSecureClient();

            if (mPost) {

                if (mIsJSONRequest) {

                    mResponseText = cc.getHttpPostResponse(mUrl, listProperties, null, null, mJsonPost, mContext);

                } else {
                    mResponseText = cc.getHttpPostResponse(mUrl, null, null, null, mJsonPost, mContext);
                }

            } else {
                mUrl = composeURL(mUrl, mParams);
                mParams.clear();
                // mUrl now holds the full address with its query.
                mResponseText = cc.getHttpGetResponse(mUrl, null, mHeaders, null, mContext);
            }

        } catch (Exception ex) {
            // Any failure while sending becomes EXCEPTION, which makes doInBackground skip
            // prepareResponse.
            ex.printStackTrace();
            mResponseCode = RESPONSE_CODES.EXCEPTION;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        // Exactly one callback runs per task, chosen from mResponseCode; with no listener the
        // outcome is dropped.
        if (mRequestListener != null) {
            if (mResponseCode == RESPONSE_CODES.CORRECT) {
                mRequestListener.onRequestResponse(mRequestId, mResponse);
            } else if (mResponseCode == RESPONSE_CODES.NO_CONNECTION) {
                mRequestListener.onNetworkError(mRequestId);
            } else if (mResponseCode != RESPONSE_CODES.EXCEPTION) {
                mRequestListener.onRequestError(mRequestId, mResponseCode, mResponse);
            } else {
                mRequestListener.onRequestException(mRequestId);
            }
        }
    }

    /**
     * Parses an XML reply shaped as alsa_mobile/status/{status_code, status_msg}. Status 0 becomes
     * CORRECT, any other status passes through unchanged, and a reply with no status element
     * yields ERROR. mResponse is always null on this path.
     */
    protected void prepareResponse() {

        if (!mIsJSON) {

            RootElement root = new RootElement(TAGS.ROOT);

            Element status = root.getChild(TAGS.STATUS);
            status.setStartElementListener(new StartElementListener() {
                public void start(Attributes attributes) {
                    // A fresh StatusDM is created for each status element, and the child listeners
                    // write into it.
                    mStatus = new StatusDM();
                }
            });

            Element code = status.getChild(TAGS.STATUS_CODE);
            code.setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    // A non-numeric code makes parseInt throw, and the catch below turns that into
                    // EXCEPTION.
                    mStatus.setCode(Integer.parseInt(body));
                }
            });

            Element msg = status.getChild(TAGS.STATUS_MSG);
            msg.setEndTextElementListener(new EndTextElementListener() {
                public void end(String body) {
                    mStatus.setMessage(body);
                }
            });

            try {
                Xml.parse(mResponseText, root.getContentHandler());

                if (mStatus != null) {
                    // Example: status_code 0 gives mResponseCode 100, while status_code 1023 stays
                    // 1023.
                    if (mStatus.getCode() == RESPONSE_CODES.CORRECT_XML) {
                        mResponseCode = RESPONSE_CODES.CORRECT;
                        mResponse = null;
                    } else {
                        mResponseCode = mStatus.getCode();
                        mResponse = null;
                    }
                } else {
                    mResponseCode = RESPONSE_CODES.ERROR;
                    mResponse = null;
                }

            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
                mResponseCode = RESPONSE_CODES.EXCEPTION;
            }
        }
    }

    /**
     * Cancels the AsyncTask with interruption unless it has already finished; a cancelled
     * AsyncTask does not run onPostExecute, so no listener callback follows.
     */
    public void cancel() {
        if (getStatus() != Status.FINISHED) {
            cancel(true);
        }
    }

    /**
     * Appends each pair as '&name=value', URL-encoding the value in UTF-8 and leaving the name as
     * given; e.g. 'x?' with a='b c' gives 'x?&a=b+c'. Null or empty params return url unchanged,
     * and an exception stops the loop but keeps the pairs appended so far.
     */
    public static String composeURL(String url, List<NameValuePair> params) {
        StringBuilder result = new StringBuilder(url);

        if ((params != null) && !params.isEmpty()) {
            try {
                for (int i = 0; i < params.size(); i++) {
                    NameValuePair nvp = params.get(i);
                    result.append("&" + nvp.getName() + "=" + URLEncoder.encode(nvp.getValue(), "utf-8"));
                }
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }

        return result.toString();
    }

    /**
     * Serializes the map into one JSON object with Gson, with each key becoming a field name.
     */
    public String buildJSONRequest(Map<String, Object> paramsMapJSON) {
        Gson gson = new Gson();

        String jsonResponse = gson.toJson(paramsMapJSON);

        return jsonResponse;
    }

}
