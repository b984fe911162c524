/*
 * Fluent set of SDK start-up parameters. Each setter stores its value and returns this, so calls
 * can be chained. The getters return the values unchanged; fields never set stay null, except the
 * interceptor mode.
 */
package com.daltetra.mcmsdk.datamodel;

import network.RequestInterceptor;

public class McmParams {
    private String pem;
    private RequestInterceptor[] interceptors;
    /**
     * Defaults to ALL, so it is never null unless null is passed to setInterceptorMode.
     */
    private InterceptorMode interceptorMode = InterceptorMode.ALL;
    private String idApp;

    public enum InterceptorMode{
        ALL,
        CONFIG_FILE
    }

    public String getIdApp() {
        return idApp;
    }

    public InterceptorMode getInterceptorMode() {
        return interceptorMode;
    }

    public RequestInterceptor[] getInterceptors() {
        return interceptors;
    }

    public String getPem(){
        return pem;
    }

    public McmParams setIdApp(final String idApp) {
        this.idApp = idApp;
        return this;
    }

    public McmParams setInterceptorMode(final InterceptorMode interceptorMode) {
        this.interceptorMode = interceptorMode;
        return this;
    }

    /**
     * The varargs array is stored as passed. A call with no arguments stores an empty array, which
     * differs from the null held before any call.
     */
    public McmParams setInterceptors(final RequestInterceptor... interceptors) {
        this.interceptors = interceptors;
        return this;
    }

    public McmParams setPem(final String pemName){
        this.pem = pemName;
        return this;
    }
}
