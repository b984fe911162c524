/*
 * Builds and runs one HttpURLConnection per call. composeHttpRequest reads timeouts, the debug
 * flag and certificate asset names from app resources, attaches an HttpSSLSocketFactory when both
 * the client P12 and the CA PEM assets open, then applies method, timeouts, properties, headers
 * and an optional body and returns the connection. getHttpSecureClient reads the reply as text and
 * getImageClient decodes it as a bitmap, and both disconnect in finally. mContext and the
 * certificate fields are rewritten on every call, so concurrent calls on one instance overwrite
 * each other's values.
 */
package com.daltetra.httppinnedclientcert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daltetra.alsa.app.data.api.BackendSetting;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;

/**
 * HttpSecureClient
 * Info HTTPS Request class
 */
public class HttpSecureClient
{

    //----------------------------------------------------------------------------------------------
    // PROTECTED & PRIVATE FIELDS
    //----------------------------------------------------------------------------------------------

    /**
     * Fields with public getters & setters
     */
    private String mEncoding = "UTF-8";
    private HttpVersion mHttpVersion = HttpVersion.HTTP_1_1;

    // Private Fields
    private Context mContext;
    private String nameCertFile;
    private String passwordCertFile;
    private String pemCertFile;

    //----------------------------------------------------------------------------------------------
    // EXTERNAL METHODS
    //----------------------------------------------------------------------------------------------

    /**
     * HTTP Request
     * @param mContext
     * @param mUrl
     * @param mListRequestProperties
     * @param mHeaders
     * @param mParams
     * @param message
     * @param httpSecureRequestType
     * @return
     */
    public String getHttpSecureClient(Context mContext
            , String mUrl
            , List<NameValuePair> mListRequestProperties
            , List<NameValuePair> mHeaders
            , List<NameValuePair> mParams
            , String message
            , String httpSecureRequestType)
    {
        String responseStr = ""; // default empty string
        HttpURLConnection conn = null;

        try {
            conn = composeHttpRequest(mContext, mUrl, mListRequestProperties, mHeaders, mParams,message, httpSecureRequestType);
            InputStream in;
            // Any status other than 200, even 201 or 204, takes the error stream; if
            // getErrorStream returns null, readFully throws and the catch below turns that
            // exception into the return value.
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
            } else {
                in = conn.getErrorStream();
            }
            // IOUtils.copy(InputStream, Writer) decodes with the platform default charset, not
            // mEncoding.
            responseStr = Utils.readFully(in);
        } catch (Exception ex) {
            // Failures such as a timeout return the exception's text, e.g. the
            // SocketTimeoutException string, so this method never returns null.
            responseStr = ex.toString();
        } finally {
            if(conn != null) {
                // Runs whether reading succeeded or threw, releasing the connection in both cases.
                conn.disconnect();
            }
        }

        return responseStr;
    }

    public Bitmap getImageClient(Context mContext, String mUrl, String httpSecureRequestType){
        HttpURLConnection conn = null;
        Bitmap bitmap = null;
        try {
            conn = composeHttpRequest(mContext, mUrl, null, null, null, null, httpSecureRequestType);
            // Non-200 responses leave bitmap null without reading the body.
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            }
        } catch (Exception ex) {
            // The finally block still disconnects before this null is returned.
            return null;
        } finally {
            if(conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    //----------------------------------------------------------------------------------------------
    // INTERNAL METHODS
    //----------------------------------------------------------------------------------------------

    private HttpURLConnection composeHttpRequest(Context mContext
            , String mUrl
            , List<NameValuePair> mListRequestProperties
            , List<NameValuePair> mHeaders
            , List<NameValuePair> mParams
            , String message
            , String httpSecureRequestType) throws Exception
    {
        /**
         * Variables
         */
        this.mContext = mContext;
        HttpURLConnection urlilla;
        HttpSSLSocketFactory sf = null;
        int timeoutConnection;
        int timeoutSocket;
        int portHTTP;
        int portHTTPS;

        //----------------------------------------------------------------------------------------------
        // Init & Load Key Store
        //----------------------------------------------------------------------------------------------
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream and null password creates an empty key store, which is what
        // HttpSSLSocketFactory receives.
        trustStore.load(null, null);

        //----------------------------------------------------------------------------------------------
        // Get Config Parameters
        //----------------------------------------------------------------------------------------------
        Log.DEBUG_MODE = Utils.getBoolean(mContext, Constants.DEBUG_MODE_ID, Constants.DEBUG_MODE_DEFAULT);
        // Each getInteger falls back to the Constants default when the app has no integer resource
        // of that name, e.g. no connectionTimeout resource gives 6000 ms.
        timeoutConnection = Utils.getInteger(mContext, Constants.CONNECTION_TIMEOUT_ID, Constants.CONNECTION_TIMEOUT_DEFAULT);
        timeoutSocket = Utils.getInteger(mContext, Constants.SOCKET_TIMEOUT_ID, Constants.SOCKET_TIMEOUT_DEFAULT);
        portHTTP = Utils.getInteger(mContext, Constants.PORT_HTTP_ID, Constants.PORT_HTTP_DEFAULT);
        portHTTPS = Utils.getInteger(mContext, Constants.PORT_HTTPS_ID, Constants.PORT_HTTPS_DEFAULT);
        nameCertFile = Utils.getString(mContext, Constants.CLIENT_CERT_P12_NAME, Constants.CLIENT_CERT_P12_DEFAULT);
        passwordCertFile = Utils.getString(mContext, Constants.CLIENT_CERT_P12_PASSWORD, Constants.CLIENT_CERT_P12_PASSWORD_DEFAULT);
        pemCertFile = Utils.getString(mContext, Constants.CLIENT_CERT_PEM, Constants.CLIENT_CERT_PEM_DEFAULT);

        Log.d("DEBUG", "[timeoutConnection] = " + timeoutConnection);
        Log.d("DEBUG", "[timeoutSocket] = " + timeoutSocket);
        Log.d("DEBUG", "[portHTTP] = " + portHTTP);
        Log.d("DEBUG", "[portHTTPS] = " + portHTTPS);

        //----------------------------------------------------------------------------------------------
        // Pinned Certificate Control
        //----------------------------------------------------------------------------------------------
        InputStream clientCertificateStream = Utils.getClientCertFile(mContext, nameCertFile);
        String caCertStr = Utils.readCaCert(mContext, pemCertFile);

        // Both assets are required; with only one, sf stays null and https URLs use the
        // connection's default TLS setup.
        if (clientCertificateStream != null && caCertStr != null) //With Cert
        {

            Log.d("DEBUG", "[Client Cert P12 Name] = " + nameCertFile);
            Log.d("DEBUG", "[Client Cert PEM Name] = " + pemCertFile);

            AuthenticationParams authParams = new AuthenticationParams();
            // The open P12 stream is handed over here and is not closed by this method.
            authParams.setClientCertificate(clientCertificateStream);
            authParams.setClientCertificatePassword(passwordCertFile);
            authParams.setCaCertificate(caCertStr);

            sf = new HttpSSLSocketFactory(trustStore, authParams, mContext);

        } else //Without Cert
        {
            Log.d("DEBUG", "No pinned & No cert client");
            // Closed here because in this branch no AuthenticationParams takes ownership of the
            // stream.
            if (clientCertificateStream != null) {
                clientCertificateStream.close();
            }

        }

        //----------------------------------------------------------------------------------------------
        // Make Call
        //----------------------------------------------------------------------------------------------
        String paramsStr = "";
        // Params are appended to mUrl with no separator added, so mUrl must already end in '?' or
        // '&'; e.g. "/list?" with a=1 and b="x y" gives "/list?a=1&b=x+y".
        if(mParams != null) {
            paramsStr = Utils.getQueryParams(mParams, mEncoding);
        }
        URL url = new URL(BackendSetting.apply(mUrl + paramsStr));

        //Open with or without SSL
        urlilla = (HttpURLConnection) url.openConnection();
        // The factory applies only when the URL yields an HTTPS connection and a factory was
        // built; http URLs ignore sf.
        if (urlilla instanceof HttpsURLConnection && sf != null)
        {
            HttpsURLConnection urlSsl = (HttpsURLConnection) urlilla;
            urlSsl.setSSLSocketFactory(sf.getSSLContext().getSocketFactory());
        }

        // Control Output message
        if(httpSecureRequestType.equalsIgnoreCase("GET")) {
            urlilla.setDoOutput(false);
        } else {
            urlilla.setDoOutput(true);
        }

        // Set Params
        urlilla.setRequestMethod(httpSecureRequestType);
        urlilla.setConnectTimeout(timeoutConnection);
        urlilla.setReadTimeout(timeoutSocket);

        // Request Properties
        if(mListRequestProperties != null && !mListRequestProperties.isEmpty()) {
            for (NameValuePair requestProperties : mListRequestProperties) {
                urlilla.setRequestProperty(requestProperties.getName(), requestProperties.getValue());
            }
        }

        // Headers
        if(mHeaders != null && !mHeaders.isEmpty()) {
            for (NameValuePair valueHeader : mHeaders) {
                urlilla.addRequestProperty(valueHeader.getName(), valueHeader.getValue());
            }
        }

        // OutputStream
        if(message != null) {
            Log.d("DEBUG", "[JSON] = "+message);
            // Encoded with mEncoding, which is UTF-8 unless setmEncoding changed it.
            byte[] outputBytes = message.getBytes(mEncoding);
            OutputStream os = urlilla.getOutputStream();
            os.write(outputBytes);
            os.close();
        }

        Log.d("DEBUG", "[Petition Type] = "+urlilla.getRequestMethod());

        // The caller owns the returned connection and must disconnect it.
        return urlilla;
    }

    //----------------------------------------------------------------------------------------------
    // PROTECTED & PRIVATE FIELDS GETTERS & SETTERS
    //----------------------------------------------------------------------------------------------

    public String getmEncoding() {
        return mEncoding;
    }

    public void setmEncoding(String mEncoding) {
        this.mEncoding = mEncoding;
    }

    public HttpVersion getmHttpVersion() {
        return mHttpVersion;
    }

    public void setmHttpVersion(HttpVersion mHttpVersion) {
        this.mHttpVersion = mHttpVersion;
    }

}
