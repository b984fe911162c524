/*
 * Embedded web browser that loads the URL passed in the "url" argument and keeps its own
 * back/forward history in mUrlList, with mCurrentUrlPosition as the cursor. showContent seeds the
 * list with the start URL. The toolbar buttons move the cursor or reload. CustomWebViewClient
 * inserts each followed link after the cursor and trims the forward entries beyond it. The reload
 * button spins from the start of a load until onPageFinished cancels its animation.
 */
package com.daltetra.alsa.fragments;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.daltetra.alsa.R;

import java.util.LinkedList;

public class BrowserFragment extends AlsaFragment implements View.OnClickListener {

	// CONSTANTES
	
	public static final String TAG = BrowserFragment.class.getSimpleName();
	
	// VARIABLES
	
	// - Globals
	private String mUrl = "";
	/**
	 * Index into mUrlList of the page on screen, kept between 0 and size - 1 by the button checks.
	 */
	private int mCurrentUrlPosition;
	private Button mReloadButton;
	/**
	 * Created in onCreate, before onCreateView calls showContent.
	 */
	private LinkedList<String> mUrlList;

	// - Layout
	private WebView mContent;

	// ACTIVITY LIFECYCLE

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get data passed through the bundle
		if (getArguments() != null) {
			// Without an arguments bundle, mUrl stays the empty string.
			mUrl = getArguments().getString("url");
		}
		
		mUrlList = new LinkedList<String>();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Initialize variables and layout
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_browser, null);

	    // Set reload animation
	    mReloadButton = (Button) mLayout.findViewById(R.id.browserReloadButton);
	    // The spin starts at once because showContent begins loading at the end of this method.
	    mReloadButton.startAnimation(AnimationUtils.loadAnimation(mActivity,
	    		R.anim.rotate_indefinitely));
	    
	    // Set Web view
	    mContent = (WebView) mLayout.findViewById(R.id.browserContent);
	    // Link clicks go through CustomWebViewClient so they are recorded in the history list.
	    mContent.setWebViewClient(new CustomWebViewClient());
	    mContent.setWebChromeClient(new WebChromeClient(){
	    	public boolean onJsAlert(WebView view, String url, String message, 
	    	JsResult result) {
	    	return super.onJsAlert(view, url, message, result);                  
	    	}
	    	});
	    mContent.getSettings().setJavaScriptEnabled(true);
	    mContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    mContent.getSettings().setLoadsImagesAutomatically(true);
	    // Fixed mobile user-agent string sent with every page request from this view.
	    mContent.getSettings()
	    		.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; es-es; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");

	    setOnClickListeners();
	    showContent();
		
		return mLayout;
	}

	// LISTENERS

	private void setOnClickListeners() {

		((Button) mLayout.findViewById(R.id.browserCloseButton))
				.setOnClickListener(this);

		((Button) mLayout.findViewById(R.id.browserBackButton))
				.setOnClickListener(this);

		((Button) mLayout.findViewById(R.id.browserForwardButton))
				.setOnClickListener(this);

        ((Button) mLayout.findViewById(R.id.browserReloadButton))
                .setOnClickListener(this);
	}

	// UI

	private void showContent() {
		// Resets the history to a single entry holding the start URL, so a recreated view has
		// nothing to go back or forward to.
		mCurrentUrlPosition = 0;
		mUrlList.clear();
	    mContent.loadUrl(mUrl);
	    mUrlList.addLast(mUrl);
	}

	// INTERACTION

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.browserBackButton:
			// Back does nothing at the first entry.
			if (mCurrentUrlPosition > 0) {
				mContent.loadUrl(mUrlList.get(--mCurrentUrlPosition));	
			}
			break;

		case R.id.browserForwardButton:
			// Forward does nothing at the last entry.
			if (mCurrentUrlPosition < mUrlList.size() - 1) {
				mContent.loadUrl(mUrlList.get(++mCurrentUrlPosition));	
			}
			break;
			
		case R.id.browserReloadButton:
			// Reload restarts the spin, which onPageFinished stops again.
			mContent.loadUrl(mUrlList.get(mCurrentUrlPosition));
			mReloadButton.startAnimation(AnimationUtils.loadAnimation(mActivity,
		    		R.anim.rotate_indefinitely));
			break;

		case R.id.browserCloseButton:

			// Close removes this screen by popping the latest back-stack entry.
			mActivity.getSupportFragmentManager()
					.popBackStack();
			break;
		}
	}

	// METHODS

	private class CustomWebViewClient extends WebViewClient { 

		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url);
	        // Example: with history [A, B, C] and the cursor at 0 after two Backs, following link
	        // D inserts it at index 1 to give [A, D, B, C] with the cursor at 1. The trim below
	        // then leaves [A, D].
	        mUrlList.add(++mCurrentUrlPosition, url);
	        // Drop the forward history after the newly visited page
	        if (mCurrentUrlPosition < mUrlList.size() - 1)
		        mUrlList.subList(mCurrentUrlPosition + 1, mUrlList.size()).clear();
	        // Returning true means WebView does not load the URL itself, since view.loadUrl above
	        // has already started it.
	        return true;
	    }
		
		@Override 
	    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { 
	        // Any page that raises a certificate error is not loaded.
	        handler.cancel();
	    }  
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Cancels the spin only if the button exists and an animation is still attached.
			if (mReloadButton != null
					&& mReloadButton.getAnimation() != null)
				mReloadButton.getAnimation().cancel();
		}
	}
	
}
