/*
 * Builds and runs one HTTP request with the Apache client, sending the collected name-value pairs
 * either as a form-encoded POST body or as a GET query string, and hands back the response body as
 * a stream. Callers add parameters with addParams before calling getInputStream.
 */
package com.daltetra.adssdk.io;

import android.util.Log;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpCall {
	
	private String url;
	/**
	 * In seconds; it is converted to milliseconds for the connection timeout only, not for reading
	 * the response.
	 */
	private int timeout = 10;
	/**
	 * Defaults to HTTP_POST; any value other than HTTP_POST is sent as GET.
	 */
	private int typeHttp = 0;
	private ArrayList<BasicNameValuePair> listParams;

	public final static int HTTP_POST = 0;
	public final static int HTTP_GET = 1;
	
	public HttpCall(String url){
		this.url = url;
		this.listParams = new ArrayList<BasicNameValuePair>();
	}
	
	public HttpCall(String url, int typeHttp){
		this.url = url;
		this.listParams = new ArrayList<BasicNameValuePair>();
		this.typeHttp = typeHttp;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	public int getTypeHttp() {
		return typeHttp;
	}

	public void setTypeHttp(int typeHttp) {
		this.typeHttp = typeHttp;
	}

	public InputStream getInputStream(){
		
		InputStream isResult = null;
		
		try {
	        HttpParams httpParams = new BasicHttpParams();
	        HttpConnectionParams.setConnectionTimeout(httpParams, timeout * 1000);
	        HttpClient httpclient = new DefaultHttpClient(httpParams);
	        HttpResponse response;
	        
	        if(typeHttp == HTTP_POST){
	        	HttpPost httppost = new HttpPost(url);
	        	httppost.setEntity(new UrlEncodedFormEntity(listParams, "UTF-8"));
	        	response = httpclient.execute(httppost);
	        }else{
	        	String urlParams = "";
	        	// Builds the query from scratch: right after the question mark the length is 1, so
	        	// the first pair gets no ampersand; with pairs a=1 and b="x y" the result is
	        	// ?a=1&b=x+y.
	        	if(!listParams.isEmpty()){
		        	urlParams = urlParams.concat("?");
		        	for (BasicNameValuePair p : listParams) {
		        		// Names and values are URL-encoded as UTF-8, and a null value is sent as
		        		// the literal text null.
		        		String stringValue = URLEncoder.encode(p.getName(), "UTF-8") + "=" + (p.getValue() == null ? "null" : URLEncoder.encode(p.getValue(), "UTF-8"));
		        		if(urlParams.length() > 1){
		        			urlParams = urlParams.concat("&" + stringValue);
		        		}else{
		        			urlParams = urlParams.concat(stringValue);
		        		}
		        	}
	        	}
	        	
	        	// The query is appended directly, so url must not already carry one.
	        	String requestUrl = url + urlParams;
	        	
	        	Log.d("TTTTTTTTTT", requestUrl);
	        	
	        	HttpGet httpget = new HttpGet(requestUrl);
	        	response = httpclient.execute(httpget);
	        }
	        
	        HttpEntity entity = response.getEntity();
	        // The stream goes to the caller, who reads and closes it.
	        isResult = entity.getContent();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return  isResult;
	}

	public void addParams(String name, String value){
		listParams.add(new BasicNameValuePair(name, value));
	}
}
