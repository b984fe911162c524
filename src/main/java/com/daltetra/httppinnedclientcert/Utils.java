package com.daltetra.httppinnedclientcert;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.NameValuePair;

public class Utils
{
    /**
     * Get Integer value from XML by ID
     * @param context
     * @param id
     * @param defValue
     * @return
     */
    public static int getInteger(Context context, String id, int defValue) {
        int output = defValue;
        // getIdentifier returns 0 when no resource of this name and type exists in the app
        // package, which keeps defValue. The same rule applies to getString and getBoolean.
        int idInt = context.getResources().getIdentifier(id, "integer", context.getPackageName());
        if (idInt != 0) {
            output = context.getResources().getInteger(idInt);
        }
        return output;
    }

    /**
     * Get String value from XML by ID
     * @param context
     * @param id
     * @param defValue
     * @return
     */
    public static String getString(Context context, String id, String defValue) {
        String output = defValue;
        int idInt = context.getResources().getIdentifier(id, "string", context.getPackageName());
        if (idInt != 0) {
            output = context.getString(idInt);
        }
        return output;
    }

    /**
     * Get Boolean value from XML by ID
     * @param context
     * @param resourceName
     * @param defValue
     * @return
     */
    public static boolean getBoolean(Context context, String resourceName, boolean defValue) {
        boolean output = defValue;
        int idInt = context.getResources().getIdentifier(resourceName, "bool", context.getPackageName());
        if (idInt != 0) {
            output = context.getResources().getBoolean(idInt);
        }
        return output;
    }

    /**
     * Read all InputStream
     * @param mInputStream
     * @return
     */
    public static String readFully(InputStream mInputStream) throws IOException
    {
        // IOUtils.copy with a Writer and no charset decodes with the platform default charset, not
        // mEncoding. A null stream throws NullPointerException, and the stream is left open.
        StringWriter writer = new StringWriter();
        IOUtils.copy(mInputStream, writer);
        return writer.toString();
    }

    /**
     * Get url params formatted
     * @param mParams
     * @param encoding
     * @return
     */
    public static String getQueryParams(List<NameValuePair> mParams, String encoding) throws UnsupportedEncodingException {
        // Builds "a=1&b=2" with names and values URL-encoded, so spaces become '+'. An empty list
        // yields "". A null name or value throws NullPointerException.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : mParams) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(pair.getName(), encoding));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), encoding));
        }
        return result.toString();
    }

    /**
     * Open client certificate from assets, null if missing
     * @param context
     * @param nameFile
     * @return
     */
    public static InputStream getClientCertFile(Context context, String nameFile)
    {
        // Returns a buffered stream over the asset, or null if it cannot be opened. The caller
        // owns the returned stream.
        AssetManager am = context.getAssets();
        BufferedInputStream is = null;
        InputStream temp = null;

        try
        {
            temp = am.open(nameFile);
            is = new BufferedInputStream(temp);
        }
        catch (IOException e)
        {
            return is;
        }

        return is;
    }

    /**
     * Read caCert from PEM file
     * @param context
     * @param nameFile
     * @return
     */
    public static String readCaCert(Context context, String nameFile)
    {
        // Returns the whole PEM text, or null on any failure to open or read it.
        String caCertStr = null;
        InputStream caCertStream = null;

        try
        {
            AssetManager am = context.getAssets();
            caCertStream = am.open(nameFile);
            caCertStr = readFully(caCertStream);
        }
        catch (Exception ex)
        {
            caCertStr = null;
        }
        finally
        {
            IOUtils.closeQuietly(caCertStream);
        }

        return caCertStr;
    }

}
