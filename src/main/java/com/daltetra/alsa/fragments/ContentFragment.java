package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.ContentDM;
import com.daltetra.alsa.datamodel.SectionDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetContent;
import com.daltetra.alsa.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fragment to manage the content of the application.
 * The objective is to show content inside the application.
 */
public class ContentFragment extends AlsaFragment implements Request.RequestListener 
{
	/** The Constant TAG. */
	public static final String TAG = ContentFragment.class.getSimpleName();
	
	/** Assets title and body formatting content style. */
	public final static String CONTENT_CSS =  "<style type='text/css'><!-- *{ font-family:Helvetica; color:#333333; font-size: 14px;} " +
			"b{  margin-right:3px; margin-left:3px; } body{background-color:#e9e9e9;} " +
			".noindent li, .noindent li b{font-family:Helvetica; color:#333333; font-size:13px; } " +
			"ul{padding:0 0 1em 1em;} " +
			"tr td{padding-left:5px;} " +
			"tr td span b{color:#ffffff;} " +
			"h1{ font-size: 1.4em; text-align:center; color:#0171b9; } " +
			"date{ color: #666; font-size: .8em; } " +
			"a{ color:#0171b9; text-decoration:underline } " +
			"li{list-style-type:circle} " +
			"iframe, object, embed, img{max-width: 305px; height: auto;} " +
			"div.feedflare{display: none;} --></style>";

	/** The constant charset encoding new data */
	public final static String CONTENT_ENCODING_NEW = "ISO-8859-1";
	
	/** The constant charset encoding old data */
	public final static String CONTENT_ENCODING_OLD = "UTF-8";
	
	/** The Constant CONTENT_HEADER_NEW. */
	public static final String CONTENT_HEADER_NEW = "<?xml version=\"1.0\" encoding=\"" + CONTENT_ENCODING_NEW + "\" ?>";
	
	/** The Constant CONTENT_HEADER_OLD. */
	public static final String CONTENT_HEADER_OLD = "<?xml version=\"1.0\" encoding=\"" + CONTENT_ENCODING_OLD + "\" ?>";
	
	/** The request identifier for getting the content. */
	private static final int REQUEST_CONTENT = 0;
	
	/** Show General Error dialog identifier. */
	public static final int ERROR_CONNECTION_DIALOG = 1;
	
	/** Show dialog to return to home identifier. */
	public static final int RETURN_HOME_DIALOG = 2;
	
	/** Show dialog when session expires. */
	public static final int ERROR_SESSION_DIALOG = 3;
	
	/** The request for getting the content. */
	private RequestGetContent mRequestGetContent;

	/** The progress dialog. */
	private ProgressDialog mProgressDialog;
	
	/** The content id selected to show. */
	private String mContentId = "";
	
	/** The stored collection of the content localized versions. */
	private ArrayList<ContentDM> mContentVersions;
	
	/* (non-Javadoc)
	 * @see com.daltetra.alsa.fragments.AlsaFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Calls super first so the base fragment is set up before the arguments are read. Without
		// arguments, mContentId keeps its "" default.
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Retrieve the content id.
			mContentId = bundle.getString("contentId");
		}
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	mInflater = inflater;
    	// The layout is inflated without a parent. It is kept in mLayout so showContent can later
    	// append items to its contentLayout.
    	mLayout = mInflater.inflate(R.layout.fragment_content, null);
    	mContentVersions = null;
    	
    	// Listening click on the title bar bar to return to the previous page.
	    RelativeLayout titleBar = (RelativeLayout)mLayout.findViewById(R.id.titleBar);
	    titleBar.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				// Tapping the title bar pops this fragment and returns to the previous screen.
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
    	
		return mLayout;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onStart()
	 */
	public void onStart() 
	{
		super.onStart();
		
		// The content is requested on start unless this view already shows it. This pairs with the cancel in onStop.
		if (mContentVersions == null)
			getContent();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public void onStop() 
	{
		super.onStop();
		
		// Cancels a pending request so its callbacks do not arrive while the fragment is stopped.
		if(mRequestGetContent != null)
			mRequestGetContent.cancel();
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}
	
	/**
	 * Make the request to get the content with the id specified.
	 */
	private void getContent()
	{
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(getString(R.string.loading_loading));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The user can dismiss the spinner with Back, but the request keeps running. That is why
		// the callbacks check isShowing before dismissing.
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
		
		// REQUEST_CONTENT comes back as requestId in every listener callback.
		mRequestGetContent = new RequestGetContent(mActivity, REQUEST_CONTENT, mContentId, this);
		mRequestGetContent.execute();
	}
	
	/**
	 * Display a dialog regarding the identifier.
	 * 
	 * @param id The identifier for choice the dialog to display.
	 */
	private void showDialog (int id)
    {
    	// Only the two error ids are handled. Any other id, RETURN_HOME_DIALOG included, shows
    	// nothing.
    	AlertDialog.Builder builder = null;
    	
    	switch(id)
    	{
    		case ContentFragment.ERROR_CONNECTION_DIALOG:
    		{
    			builder = new AlertDialog.Builder(mActivity);
    	    	builder.setMessage(R.string.error_alsa_server_message);
    	    	builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

    				public void onClick(DialogInterface dialog, int which) 
    				{
    					dialog.dismiss();
    					// No content can be shown after this error, so OK also leaves the screen.
    					mActivity.getSupportFragmentManager().popBackStack();
    				}        		
    	    	});
    	    	AlertDialog alert = builder.create();
    	    	alert.show();
    			break;
    		}
    		case ContentFragment.ERROR_SESSION_DIALOG:
    		{
    			builder = new AlertDialog.Builder(mActivity);
    	    	builder.setMessage(R.string.error_session_expired_message);
    	    	builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

    				public void onClick(DialogInterface dialog, int which) 
    				{
    					dialog.dismiss();
    					
    					// The fragment stack is cleared before the new session is requested, so
    					// screens built for the expired session are not returned to.
    					mActivity.cleanFragmentsStack();
    					mActivity.requestSession();
    				}        		
    	    	});
    	    	AlertDialog alert = builder.create();
    	    	alert.show();
    			break;
    		}
    	}
    }
    
	/**
	 * Show a particular content.
	 * 
	 * @param content The content object.
	 */
	private void showContent(ContentDM content)
	{
		try
		{
	    	View contentItem = mInflater.inflate(R.layout.item_content, null);  
			
	    	WebView contentHTML = (WebView)contentItem.findViewById(R.id.contentHtml);
	    	// Taps on links inside the loaded HTML are ignored.
	    	disableLinks(contentHTML);
			
			ImageView contentImage = (ImageView)contentItem.findViewById(R.id.contentImage);
			contentImage.getLayoutParams().width = ViewGroup.LayoutParams.FILL_PARENT;
	
			setTitle(content);
			
			// The header image is made visible only when the id is not one of the three purchase,
			// terms or privacy text ids.
			if (!mContentId.equals(ContentWebFragment.BUSPLUS_CONDITIONS) && !mContentId.equals(ContentWebFragment.BUSPLUS_TERMS) && !mContentId.equals(ContentWebFragment.BUSPLUS_PRIVACITY))
	    	{
	    		contentImage.setVisibility(View.VISIBLE);
	    	}
			 
	    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )			// Since API level 14 content changes its encoding to ISO-8859-1.
	    	{																									
	    		// The document is built as the XML declaration, then the style block, then the
	    		// intro and body. Only the declared charset differs between the two branches.
	    		String newBody = CONTENT_HEADER_NEW  + CONTENT_CSS + content.getIntro() + content.getBody();
	    	
	    		// To replace /Alsa paths with its correct building mode for user agent.
	    		newBody = newBody.replace("\"/Alsa/Contenidos", "\"http://www.alsa.es/Alsa/Contenidos");
	    		// loadData expects URL-encoded data. URLEncoder turns spaces into '+', which are
	    		// turned back into spaces below. A literal '+' is encoded as %2B, so it survives.
	    		// For example, "a b+c" becomes "a+b%2Bc" and then "a b%2Bc".
	    		newBody = URLEncoder.encode(newBody, CONTENT_ENCODING_NEW);
	    		newBody = newBody.replaceAll("\\+", " "); 
	    		contentHTML.loadData(newBody, "text/html", CONTENT_ENCODING_NEW);
	    	}
	    	else
	    	{
	    		String newBody = CONTENT_HEADER_OLD  + CONTENT_CSS + content.getIntro() + content.getBody();
	    	
	    		// To replace /Alsa paths with its correct building mode for user agent.
	    		newBody = newBody.replace("\"/Alsa/Contenidos", "\"http://www.alsa.es/Alsa/Contenidos");
	    		newBody = URLEncoder.encode(newBody, CONTENT_ENCODING_OLD);
	    		newBody = newBody.replaceAll("\\+", " "); 
	    		contentHTML.loadData(newBody, "text/html", CONTENT_ENCODING_OLD);
	    	}
	    	
	    	ImageDownloader imageDownloader = new ImageDownloader();
	    	// The image path is prefixed with the site host. The download runs off the UI thread,
	    	// and the bitmap is set when it completes.
	    	imageDownloader.execute("http://www.alsa.es" + content.getImage(), contentImage);
	    	((LinearLayout)mLayout.findViewById(R.id.contentLayout)).addView(contentItem);
	    	
	    	// Each section adds one more item below the main item, in list order.
	    	for (int i = 0; i < content.getSections().size(); i++)
	    	{
	    		SectionDM section = content.getSections().get(i);
	    		
	    		// Add section view.
	    		View sectionItem = mInflater.inflate(R.layout.item_content, null);
	    		WebView sectionHTML = (WebView)sectionItem.findViewById(R.id.contentHtml);
	    		ImageView sectionImage = (ImageView)sectionItem.findViewById(R.id.contentImage);
	    		sectionImage.setVisibility(View.VISIBLE);
	    		sectionImage.setContentDescription(getString(R.string.accessibility_content_section_image));
	    		
	    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )			// Since API level 14 content changes its encoding to ISO-8859-1.
		    	{			
		    		String newBody = CONTENT_HEADER_NEW  + CONTENT_CSS + section.getBody();
		    		newBody = URLEncoder.encode(newBody, CONTENT_ENCODING_NEW);
		    		newBody = newBody.replaceAll("\\+", " "); 
			    	sectionHTML.loadData(newBody, "text/html", CONTENT_ENCODING_NEW);
			    	// The raw section HTML also serves as the accessibility description.
			    	sectionHTML.setContentDescription(section.getBody());
		    	}
		    	else
		    	{
		    		String newBody = CONTENT_HEADER_OLD  + CONTENT_CSS + section.getBody();
		    		newBody = URLEncoder.encode(newBody, CONTENT_ENCODING_OLD);
		    		newBody = newBody.replaceAll("\\+", " "); 
			    	sectionHTML.loadData(newBody, "text/html", CONTENT_ENCODING_OLD);
			    	sectionHTML.setContentDescription(section.getBody());
		    	}
		    	
		    	new ImageDownloader().execute("http://www.alsa.es" + section.getImage(), sectionImage);
		    	((LinearLayout)mLayout.findViewById(R.id.contentLayout)).addView(sectionItem);
	    	}
		}
		catch (Exception e)
		{
			// Any failure stops rendering the remaining sections. Items already added stay in the
			// layout.
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * Set the title of the section in the Title Bar.
	 * 
	 * @param content The content object.
	 */
	private void setTitle(ContentDM content)
	{
		// Fixed titles are used for known ids. Otherwise the server title is used, and an empty
		// title leaves the title bar unchanged.
		if (mContentId.equals(ContentWebFragment.COMPANY_INFORMATION))
		{
			setSectionTitle(R.string.about_index_company_information);
		}
		else if (mContentId.equals("40"))
		{
			setSectionTitle(R.string.plus_what_section);
		}
		else if (mContentId.equals(ContentWebFragment.ADVANTAGES))
		{
			setSectionTitle(R.string.busplus_index_advantages);
		}
		else if (content.getTitle().length() != 0)
		{
			setSectionTitle(content.getTitle());
		}
	}
	
	/**
	 * Disable links in a WebView.
	 * 
	 * @param webview The WebView whose links are to be disabled. 
	 */
	 private void disableLinks(WebView webview)
	 {
		 webview.setWebViewClient(new WebViewClient() 
		 {
			 @Override
		     public boolean shouldOverrideUrlLoading(WebView view, String url) 
			 {
		         // Returning true cancels the navigation, and nothing else opens the link.
		         return true;
		     }
		 });
	 }
	 
	
	
    /**
     * Download the image referred to the URL and return it.
     * 
     * @param URL The image URL.
     * @param options The predefined options to get the image.
     * @return A bitmap object.
     */
	private Bitmap downloadImage(String URL, BitmapFactory.Options options)
	{ 
		// Returns null when the response is not 200, on an I/O error, or when the stream cannot be
		// decoded.
		Bitmap bitmap = null;
		
		try 
		{
			InputStream in = OpenHttpConnection(URL);
			if (in != null)
			{
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
			}
		} catch (IOException e1) {}
		
		return bitmap;            
	}

	/**
	 * Open a communications to a specified URL without blocking a UI Thread.
	 * 
	 * @param strURL The URL of the content to get.
	 * @return An input stream to get the data.
	 * @throws IOException Error getting the data.
	 */
	private InputStream OpenHttpConnection(String strURL) throws IOException
	{
		InputStream inputStream = null;
		URL url = new URL(strURL);
		// openConnection does not connect yet. A non-HTTP URL fails the cast below, which the
		// catch turns into a null result.
		URLConnection conn = url.openConnection();
		
		try
		{
			HttpURLConnection httpConn = (HttpURLConnection)conn;
			httpConn.setRequestMethod("GET");
			// 5 * 60 * 1000 = 300000 ms. This applies only to connecting; no read timeout is set
			// here.
			httpConn.setConnectTimeout(5 * 60 * 1000);		// Set a timeout of 5 minutes
			httpConn.connect();
		
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) 
			{
				inputStream = httpConn.getInputStream();
			}
		}
		catch (Exception ex)
		{
			if (ex != null)
			{
				Log.e(TAG, ex.getMessage());
			}
		}
		
		return inputStream;
	}
	
	/* (non-Javadoc)
	 * @see com.daltetra.alsa.io.Request.RequestListener#onRequestResponse(int, java.lang.Object)
	 */
	public void onRequestResponse(int requestId, Object response) 
	{
		// The response is expected to be the list of localized versions of the content.
		mContentVersions = (ArrayList<ContentDM>)response;
		
		// Locale.toString gives forms such as "es_ES", and the match is exact. A stored "es" would
		// therefore not match "es_ES".
		ContentDM content = searchContent(mContentVersions, Locale.getDefault().toString());
		// An empty list yields null here. showContent catches and logs the resulting failure, so
		// the spinner is still dismissed below.
		showContent(content);
		
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}
	
	/**
	 * Return the content desired regarding the locale specified. If not, the first collection's element is returned. 
	 * 
	 * @param localeArray All <code>ContentDM</code> elements stored.
	 * @param locale The locale of the content desired.
	 * @return The content in the locale specified, or the first if not.
	 */
	private ContentDM searchContent(ArrayList<ContentDM> localeArray, String locale)
	{
		// The first exact locale match wins if locales repeat. With no match, the first element is
		// returned; with an empty list, null.
		ContentDM content = null;
		
		for (int i = 0; i < localeArray.size(); i++)
		{
			content = localeArray.get(i);
			
			if (content.getLocale().equals(locale))
			{
				return content;
			}
		}
		
		if (localeArray.size() > 0)
		{
			content = localeArray.get(0);
		}
		else
		{
			content = null;
		}
		
		return content;
	}

	/* (non-Javadoc)
	 * @see com.daltetra.alsa.io.Request.RequestListener#onRequestError(int, int, java.lang.Object)
	 */
	public void onRequestError(int requestId, int responseCode, Object response) 
	{
		// Each error path dismisses the spinner before showing the error dialog.
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
		// Session expiry leads to a new session; every other error code leaves the screen.
		if (responseCode == 1023)		// Session expired.
		{
			showDialog(ERROR_SESSION_DIALOG);
		}
		else
		{
			showDialog(ERROR_CONNECTION_DIALOG);			
		}
	}

	/* (non-Javadoc)
	 * @see com.daltetra.alsa.io.Request.RequestListener#onRequestException(int)
	 */
	public void onRequestException(int requestId) 
	{
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
		showDialog(ERROR_CONNECTION_DIALOG);
	}

	/* (non-Javadoc)
	 * @see com.daltetra.alsa.io.Request.RequestListener#onNetworkError(int)
	 */
	public void onNetworkError(int requestId) 
	{
		if (mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
		showDialog(ERROR_CONNECTION_DIALOG);
	}
	
	/**
	 * AsyncTask to display the a picture in a background task.  
	 */
	private class ImageDownloader extends AsyncTask<Object, Object, Bitmap> 
	{
		/** The URL of the picture. */
		String url;
		
		/** The ImageView to display the picture. */
		ImageView image;
		

		protected Bitmap doInBackground(Object... params) 
		{
			final BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// A sample size of 1 decodes at full resolution, with no downsampling.
			bmOptions.inSampleSize = 1;
			
			url = (String)params[0];
			// The view is kept in a field so onPostExecute, on the UI thread, can set the result.
			image = (ImageView)params[1];
			
			return downloadImage(url, bmOptions);
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Bitmap bitContent) 
		{
			// A null bitmap from a failed download clears the image.
			image.setImageBitmap(bitContent);
		}
	}
}
