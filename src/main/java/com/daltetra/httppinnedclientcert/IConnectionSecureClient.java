package com.daltetra.httppinnedclientcert;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Requests return response text and images return a decoded Bitmap. The Context is used to read
 * configuration resources and certificate assets. ConnectionSecureClient reports failures as text
 * or null rather than as exceptions.
 */
public interface IConnectionSecureClient {

    /**
     * POST - HTTP Request
     * @param url
     * @param mListRequestProperties
     * @param listHeaders
     * @param listParams
     * @param message
     * @param mContext
     * @return
     */
    public String getHttpPostResponse(String url, List<NameValuePair> mListRequestProperties, List<NameValuePair> listHeaders, List<NameValuePair> listParams, String message, Context mContext);

    /**
     * GET - HTTP Request
     * @param url
     * @param mListRequestProperties
     * @param listHeaders
     * @param listParams
     * @param mContext
     * @return
     */
    public String getHttpGetResponse(String url, List<NameValuePair> mListRequestProperties, List<NameValuePair> listHeaders, List<NameValuePair> listParams, Context mContext);

    /**
     * GET - Get Image Bitmap
     * @param mUrl
     * @param mContext
     * @return
     */
    public Bitmap getImage(String mUrl, Context mContext);
}
