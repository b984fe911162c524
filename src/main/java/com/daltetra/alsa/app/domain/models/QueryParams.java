package com.daltetra.alsa.app.domain.models;

public interface QueryParams
{
    /**
     * Every implementation inherits this separator as a public static constant.
     */
    String SEPARATOR_QUERY_PARAMS = "#";

    String getKey();
}
