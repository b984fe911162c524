/*
 * Implements IConnectionSecureClient by handing each call to a fresh HttpSecureClient, so no
 * connection state carries over between requests. POST sends message as the body, GET passes a
 * null body, and getImage fetches a bitmap with GET. None of these methods use state inherited
 * from DefaultHttpClient; all the work runs through HttpSecureClient's HttpURLConnection path.
 */
package com.daltetra.httppinnedclientcert;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.impl.client.DefaultHttpClient;

public class ConnectionSecureClient extends DefaultHttpClient implements IConnectionSecureClient
{

    //----------------------------------------------------------------------------------------------
    // EXTERNAL METHODS
    //----------------------------------------------------------------------------------------------

    /**
     * POST - HTTP Request
     *
     * @param url
     * @param mListRequestProperties
     * @param listHeaders
     * @param listParams
     * @param message
     * @param mContext
     * @return
     */
    @Override
    public String getHttpPostResponse(String url, List<NameValuePair> mListRequestProperties, List<NameValuePair> listHeaders, List<NameValuePair> listParams, String message, Context mContext)
    {
        String response;
        HttpSecureClient httpSecureClient = new HttpSecureClient();
        // Nothing is thrown here: on any failure HttpSecureClient returns the exception's
        // toString() in place of a body, so the result is a string either way.
        response = httpSecureClient.getHttpSecureClient(mContext, url, mListRequestProperties, listHeaders, listParams, message, "POST");
        return response;
    }

    /**
     * GET - HTTP Request
     *
     * @param url
     * @param mListRequestProperties
     * @param listHeaders
     * @param listParams
     * @param mContext
     * @return
     */
    @Override
    public String getHttpGetResponse(String url, List<NameValuePair> mListRequestProperties, List<NameValuePair> listHeaders, List<NameValuePair> listParams, Context mContext)
    {
        String response;
        HttpSecureClient httpSecureClient = new HttpSecureClient();
        // A null message means composeHttpRequest writes no request body.
        response = httpSecureClient.getHttpSecureClient(mContext, url, mListRequestProperties, listHeaders, listParams, null, "GET");
        return response;
    }

    /**
     * GET - Get Image Bitmap
     *
     * @param mUrl
     * @param mContext
     * @return
     */
    @Override
    public Bitmap getImage(String mUrl, Context mContext)
    {
        Bitmap response;
        HttpSecureClient httpSecureClient = new HttpSecureClient();
        // Null when the status is not 200, when the data cannot be decoded, or when any step
        // throws.
        response = httpSecureClient.getImageClient(mContext, mUrl, "GET");
        return response;
    }

    /**
     * Public Constants
     */
    public static final String CONTENT_CHARSET_UTF8 = "utf-8";
    public static final String CONTENT_CHARSET_UTF16 = "utf-16";
    public static final String CONTENT_CHARSET_ISO88591 = "iso-8859-1";

}
