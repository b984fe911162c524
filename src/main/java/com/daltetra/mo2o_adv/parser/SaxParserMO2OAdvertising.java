/*
 * Downloads an XML document from the URL given at construction and builds an advertising
 * configuration and its providers from it. parse first registers android.sax listeners on element
 * paths under the "app" root. It then reads the response text through getHtmlInString and feeds it
 * to the SAX content handler. As elements open and close, the listeners fill advConfig, provider,
 * appId and paramName, so these fields carry state from one callback to the next.
 * getAdvertisingConfig has a result only after parse has run, and it stays null if the document
 * has no advTracking element.
 */
package com.daltetra.mo2o_adv.parser;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.mo2o_adv.dataModel.MO2OAdvertisingConfig;
import com.daltetra.mo2o_adv.dataModel.Provider;
import com.daltetra.mo2o_adv.io.ConnectionClient;
import com.daltetra.mo2o_adv.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xml.sax.Attributes;

public class SaxParserMO2OAdvertising {
    private static final String RAIZ = "app";
    
    /** CAMPOS RAIZ */
    private static final String RAIZ_ADV = "advTracking";
    private interface CAMPOS_ADV_RAIZ {
        String APP_ID = "appId";
        String ACTIVE = "active";
        String PROVIDERS = "providers";
    }  
    
    /** CAMPOS PROVIDERS */
    private interface CAMPOS_PROVIDERS {
        String PROVIDER = "provider";
    }    
    
    /** CAMPOS PROVIDER */
    private interface CAMPOS_PROVIDER {
        String ID = "id";
        String ACTIVE = "active";
        String PARAM = "param";
    }
    
    /** ATRIBUTOS **/
    private static final String ATTRIBUTE_NAME = "name";
    
    /**
     * Source address read by getHtmlInString; it is set only in the constructor.
     */
    private String mURL;
    
    private MO2OAdvertisingConfig advConfig;
    private Provider provider;
    /**
     * appId is a child of the root rather than of advTracking, so its text is kept here and copied
     * into the config only if appId closes before advTracking opens.
     */
    private String appId;
    private String paramName;
    
    public SaxParserMO2OAdvertising(String url){
        mURL = url;
    }    
    
    public void parse() {
        
        /** App **/
        RootElement raizReal = new RootElement(RAIZ);
        
        /** Advertising Config **/
        Element raiz = raizReal.getChild(RAIZ_ADV);        
        // Each advTracking start replaces advConfig with a fresh object, so a second advTracking
        // block drops the providers collected from the first.
        raiz.setStartElementListener(new StartElementListener() {
            public void start(Attributes attrs) {
                advConfig = new MO2OAdvertisingConfig();
                if (appId != null)
                    advConfig.setAppID(appId);                
            }
        });
        
        /** Advertising active **/
        raiz.getChild(CAMPOS_ADV_RAIZ.ACTIVE).setEndTextElementListener(new EndTextElementListener() {
            public void end(String active) {
                // Only the exact text "1" sets the flag; "true", "0" or empty text all give false.
                if (active.equalsIgnoreCase("1")) 
                    advConfig.setActive(true);
                else 
                    advConfig.setActive(false);
            }
        });  
        
        /** APP ID **/
        raizReal.getChild(CAMPOS_ADV_RAIZ.APP_ID).setEndTextElementListener(new EndTextElementListener() {
            public void end(String _appId) {
                appId = _appId;
            }
        });         
        
        /** Providers **/
        Element providerElement = raiz.getChild(CAMPOS_ADV_RAIZ.PROVIDERS).getChild(CAMPOS_PROVIDERS.PROVIDER);
        // One new Provider is created per provider element, and the child listeners below write
        // into the instance this last created.
        providerElement.setStartElementListener(new StartElementListener() {
            public void start(Attributes attributes) {
                provider = new Provider();
            }
        });    
        
        /** Provider active **/
        providerElement.getChild(CAMPOS_PROVIDER.ACTIVE).setEndTextElementListener(new EndTextElementListener() {
            public void end(String active) {
                if (active.equalsIgnoreCase("1")) 
                    provider.setActive(true);
                else 
                    provider.setActive(false);
            }
        });       
        
        /** Provider id **/
        providerElement.getChild(CAMPOS_PROVIDER.ID).setEndTextElementListener(new EndTextElementListener() {
            public void end(String id) {
                provider.setId(id);
            }
        });
        
        /** Params **/
        final Element paramElement = providerElement.getChild(CAMPOS_PROVIDER.PARAM);
        // The name attribute is captured at start because the end-text callback receives only the
        // text; a param without a name attribute passes null as the key.
        paramElement.setStartElementListener(new StartElementListener() {
            public void start(Attributes atributo) {
                paramName = atributo.getValue(ATTRIBUTE_NAME);
            }
        });         
        paramElement.setEndTextElementListener(new EndTextElementListener() {
            public void end(String paramValue) {
                provider.addValue(paramName, paramValue);
            }
        });          
        
        /** Al completar el Provider lo añadimos a la lista de Providers **/
        providerElement.setEndElementListener(new EndElementListener() {
            // Adding at the end means each provider already has its id, flag and params when it
            // joins the config's list.
            public void end() {
                advConfig.addProvider(provider);
            }
        });        

        
    	try {
    	  // The whole response is read into memory before parsing, and a network or parse failure
    	  // is only logged, so advConfig keeps whatever was built before the failure.
    	  Xml.parse(getHtmlInString(), raizReal.getContentHandler());
    	} catch (Exception e){
    		Log.e("SaxParseHoteles:"+ e.toString());
	    	e.printStackTrace();
    	}        
    }
    
    public MO2OAdvertisingConfig getAdvertisingConfig(){
        return advConfig;
    }
    
	/**
	 * Lines are appended with no separator, so "<a>\n<b>" becomes "<a><b>"; element structure
	 * survives, but text split across lines is joined.
	 */
	protected String getHtmlInString() {
		StringBuilder total = null;
        BufferedReader reader = null;
        InputStream is = null;
        InputStreamReader isr = null;
		try{
			ConnectionClient cc = new ConnectionClient();
            is = cc.getInputStreamFromURLWithTimeout(mURL, 60000);
            isr = new InputStreamReader(is);  
            // Wrap a BufferedReader around the InputStreamReader
            reader = new BufferedReader(isr, 8192 * 2); 
            // Read the contents
            total = new StringBuilder(); 
            String line; 
            while ((line = reader.readLine()) != null) {
              total.append(line);  
            }
            reader.close();			
		} catch(Exception e ){
			Log.e(e.toString() +  ": " +mURL);
			e.printStackTrace();
		} finally {
			try {
				// Closing the reader also closes the streams it wraps, so the stream is closed
				// directly only when the reader was never built.
				if (reader != null) reader.close();
				else if (is != null) is.close();
			} catch (Exception e) {
				Log.e(e.toString() +  ": " +mURL);
			}
		}
		return total.toString();
	}
}
