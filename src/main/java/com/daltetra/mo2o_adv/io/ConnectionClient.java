/*
 * HTTP helper built on Apache's DefaultHttpClient, set up in its constructor for HTTP/1.1, UTF-8,
 * plain http on port 80, and 20-second connect and read timeouts. The two GET methods run on this
 * configured client and return the body stream only for status 200, unwrapping gzip when the
 * server declares it. getInputStreamFromURLByPost and getJSONForVideos each build a fresh
 * DefaultHttpClient instead. doPost and doPostStream use HttpURLConnection. Failures are logged or
 * printed and come back as null rather than thrown.
 */
package com.daltetra.mo2o_adv.io;

import com.daltetra.mo2o_adv.utils.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ConnectionClient extends DefaultHttpClient {

	/**
	 * Charset names; only the UTF-8 one is applied, as the default content charset.
	 */
	public static final String CONTENT_CHARSET_UTF8 = "utf-8";
	public static final String CONTENT_CHARSET_UTF16 = "utf-16";
	public static final String CONTENT_CHARSET_ISO88591 = "iso-8859-1";

	public ConnectionClient() {
		super();
		
		HttpParams params = new BasicHttpParams();

		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
		HttpConnectionParams.setSoTimeout(params, 20 * 1000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);

		// parameters
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, ConnectionClient.CONTENT_CHARSET_UTF8);
		// With Expect: 100-continue the server can refuse a request body before it is sent.
		HttpProtocolParams.setUseExpectContinue(params, true);
		
		// Replaces the client's parameters as a whole, so any setting not made above falls back to
		// library defaults.
		setParams(params);

		// registro esquemas para HTTP
		try {
			// A registration failure becomes an unchecked exception, so no client is left half
			// configured.
			getConnectionManager().getSchemeRegistry().register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
	

	/**
	 * Returns null on a malformed URL, a non-200 status or an I/O error. On success the caller
	 * owns the stream and should close it, because the connection stays in use until the body is
	 * consumed.
	 */
	public InputStream getInputStreamFromURL(String url) {
		InputStream resultado = null;
		long time = java.lang.System.currentTimeMillis();
		try {
			HttpRequestBase httpget = null;
			
			try {
				httpget = new HttpGet(new URI(url));
			} catch (URISyntaxException e) {
				e.printStackTrace();
				return null;
			}
			
			HttpResponse response = this.execute(httpget);
			// For example, a 404 drains its body so the connection can be reused, and null is
			// returned.
			switch (response.getStatusLine().getStatusCode()) {
				case HttpStatus.SC_OK:
					resultado = response.getEntity().getContent();
					
					// Compruebo que la cabecera sea gzip
					Header header = response.getFirstHeader("Content-Encoding");
					// The comparison ignores case, so "GZIP" is unwrapped as well.
					if(header != null && header.getValue().equalsIgnoreCase("gzip")) {
						resultado = new GZIPInputStream(resultado);
					} 
					break;
				default:
					if (response.getEntity() != null) {
						response.getEntity().consumeContent();
					}
					break;
			}
			
		} catch (ClientProtocolException e) {
			Log.e("ClientConnection.getInputStreamFromURL\nLa URL ", url, " no se ha podido obtener.\nEl error es:\n", e.getMessage());
		} catch (IOException e) {
			Log.e("ClientConnection.getInputStreamFromURL\nLa URL ", url, " no se ha podido obtener.\nEl error es:\n", e.getMessage());
		}
		// The elapsed time is logged on failure too, covering whatever part of the request ran.
		time = java.lang.System.currentTimeMillis() - time;
		Log.i("ConnectionClient.getInputStreamFromURL(",url,") ha tardado ", Long.toString(time), "ms.");
		return resultado;
	}
	
	/**
	 * timeOut is in milliseconds, e.g. 5000. It sets only the connect timeout for this request,
	 * while the client's 20-second read timeout still applies.
	 */
	public InputStream getInputStreamFromURLWithTimeout(String url, int timeOut) {
		InputStream resultado = null;
		long time = java.lang.System.currentTimeMillis();
		try {
			HttpRequestBase httpget = null;
			
			try {
				httpget = new HttpGet(new URI(url));
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			// Timeout indicado para la conexion
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeOut);
			httpget.setParams(httpParameters);
			
			HttpResponse response = this.execute(httpget);
			switch (response.getStatusLine().getStatusCode()) {
				case HttpStatus.SC_OK:
					resultado = response.getEntity().getContent();
					
					// Compruebo que la cabecera sea gzip
					Header header = response.getFirstHeader("Content-Encoding");
					if(header != null && header.getValue().equalsIgnoreCase("gzip")) {
						resultado = new GZIPInputStream(resultado);
					} 
					break;
				default:
					if (response.getEntity() != null) {
						response.getEntity().consumeContent();
					}
					break;
			}
			
		}  catch (Exception e) {
			Log.e("ClientConnection.getInputStreamFromURL\nLa URL ", url, " no se ha podido obtener.\nEl error es:\n", e.getMessage());
		} 
		time = java.lang.System.currentTimeMillis() - time;
		Log.i("ConnectionClient.getInputStreamFromURL(",url,") ha tardado ", Long.toString(time), "ms.");
		return resultado;
	}
	
	/**
	 * The fresh client does not take the constructor's settings. Only a 200 reply yields a stream,
	 * and any other status returns null.
	 */
	public InputStream getInputStreamFromURLByPost(String url, List<NameValuePair> valores) {
		InputStream resultado = null;
		
		// Create a new HttpClient and Post Header
	    HttpClient httpclient = new DefaultHttpClient();
	    HttpPost httppost = new HttpPost(url);
	    String result = "";

	    long time = java.lang.System.currentTimeMillis();
	    try {
	    	Log.i("POST: ");
	    	// Add your data
	        for (int i=0; i<valores.size(); i++) {
	        	// Logs every form field with its value in plain text.
	        	Log.i(valores.get(i).getName()+"="+valores.get(i).getValue());
	        }
	        httppost.setEntity(new UrlEncodedFormEntity(valores));
	        
	        // Timeout de lectura de 35 segundos
			HttpParams httpParameters = new BasicHttpParams();
			// Sets a 35-second wait for reply data on this request.
			HttpConnectionParams.setSoTimeout(httpParameters, 35000);
			httppost.setParams(httpParameters);
			
	        // Execute HTTP Post Request
	        HttpResponse response = httpclient.execute(httppost);
	        switch (response.getStatusLine().getStatusCode()) {
				case HttpStatus.SC_OK:
					resultado = response.getEntity().getContent();
					break;
			}
	    } catch (ClientProtocolException e) {
	    		e.printStackTrace();
	    }  catch (IOException e) {
	    	e.printStackTrace();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    time = java.lang.System.currentTimeMillis() - time;
		Log.i("ConnectionClient.getInputStreamFromURLByPost(",url,") ha tardado ", Long.toString(time), "ms.");
		Log.i(result);
		return resultado;
	}	

	/**
	 * Writes the content as raw bytes and returns the whole reply as one string, or null on any
	 * exception. The finally block closes the reader in both cases.
	 */
	public String doPost(String urlString, String content) {
		InputStream entrada = null;
		HttpURLConnection con = null;
		URL url;
		BufferedReader inputStream = null;

		String responseString = "";

		try {
			// Iniciamos la conexion
			url = new URL(urlString);

			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setDoInput(true);

			// The connection is opened before the body is written, and getOutputStream then sends
			// through it.
			con.connect();

			// Enviamos la request
			OutputStream out = con.getOutputStream();

			byte[] buff = content.getBytes("ISO88591");

			out.write(buff);

			out.flush();
			out.close();

			// Recibimos la response
			entrada = con.getInputStream();

			String linea = "";

			inputStream = new BufferedReader(new InputStreamReader(entrada));

			StringBuilder total = new StringBuilder();
			// readLine drops line breaks, so a reply of "a\nb" comes back as "ab".
			while ((linea = inputStream.readLine()) != null) {
				total.append(linea);

			}

			// cerramos entrada
			entrada.close();
			responseString = total.toString();
			return responseString;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Same request as doPost, but the open reply stream is handed back unread. The caller must
	 * read and close it, and null means the request failed.
	 */
	public InputStream doPostStream(String urlString, String content) {
		InputStream entrada = null;
		HttpURLConnection con = null;
		URL url;

		try {

			// Iniciamos la conexion
			url = new URL(urlString);

			con = (HttpURLConnection) url.openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setDoInput(true);

			con.connect();

			// Enviamos la request
			OutputStream out = con.getOutputStream();

			byte[] buff = content.getBytes("ISO88591");

			out.write(buff);

			out.flush();
			out.close();

			// Recibimos la response
			entrada = con.getInputStream();

			return entrada;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Joins lines without their breaks and decodes with the platform default charset. The caller
	 * still owns and closes the stream.
	 */
	public String inputStreamToString (InputStream is) {
		BufferedReader r;
		StringBuilder total = null;
		try {
			r = new BufferedReader(new InputStreamReader(is));	
			String line;
			total = new StringBuilder();
			while ((line = r.readLine()) != null) {
			    total.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return total.toString();
	}	
	
	/**
	 * Posts an empty form and returns the body as text whatever the status code, or null when the
	 * reply has no body or an exception occurs.
	 */
	public String getJSONForVideos(String url) {

        String result = null;
        
        // HTTP
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        
        try {
                // The 2 is only an initial capacity; the list stays empty, so the form body is
                // empty.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                if (entity != null) {
        	        InputStream instream = entity.getContent();
        	        result = inputStreamToString(instream);
        	        instream.close();
                }
        } catch (Exception e) {
                e.printStackTrace();
                result = null;
        } finally {
                // Shutting down the fresh client's connection manager comes after the body has
                // been read, because the stream depends on that connection.
                httpclient.getConnectionManager().shutdown();
        }
        return result;
	}
}
