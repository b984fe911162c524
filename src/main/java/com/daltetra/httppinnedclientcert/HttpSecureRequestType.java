/*
 * Enum of request method names with lookup by text. equalsType compares case-sensitively and
 * returns false for null, while getRequestType matches case-insensitively and returns null when
 * nothing matches, e.g. "get" gives GET.
 */
package com.daltetra.httppinnedclientcert;

public enum HttpSecureRequestType
{
    POST("POST"),
    GET("GET"),
    OTHER("OTHER");

    private final String requestType;

    private HttpSecureRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    public boolean equalsType(String otherName)
    {
        return (otherName == null) ? false : requestType.equals(otherName);
    }

    @Override
    public String toString()
    {
        return this.requestType;
    }

    public static HttpSecureRequestType getRequestType(String mSecureRequestType)
    {
        HttpSecureRequestType response = null;
        HttpSecureRequestType[] valores = HttpSecureRequestType.values();
        for (HttpSecureRequestType t : valores)
        {
            // A null argument never matches, since equalsIgnoreCase returns false for null, so
            // null in gives null out.
            if (t.requestType.equalsIgnoreCase(mSecureRequestType))
            {
                response = t;
                break;
            }
        }
        return response;
    }

}
