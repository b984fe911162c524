/*
 * Shows one item from the application's news list, chosen by the "newsPosition" argument, as a
 * titled HTML page in a WebView. The body is built from a fixed XML header, inline CSS, the title,
 * the optional intro and the body, URL-encoded in a charset chosen by the device's SDK level.
 * Tapping the title bar pops the back stack.
 */
package com.daltetra.alsa.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.datamodel.NewsDM;
import com.daltetra.alsa.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SingleNewsFragment extends AlsaFragment {

	public static final String TAG = SingleNewsFragment.class.getSimpleName();
	private int mNewsPosition = 0;
	
	public static final String CONTENT_HEADER_OLD = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
	public static final String CONTENT_HEADER_NEW = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>";
	public static final String CONTENT_ENCODING_OLD = "UTF-8";
	public static final String CONTENT_ENCODING_NEW = "ISO-8859-1";
	public static final String CONTENT_CSS = "<style type='text/css'><!-- *{ font-family:Helvetica; color:#333333; font-size: 14px;} b{  margin-right:3px; margin-left:3px; } body{background-color:#e9e9e9;} .noindent li, .noindent li b{font-family:Helvetica; color:#333333; font-size:13px; } ul{padding:0 0 1em 1em;} tr td{padding-left:5px;} tr td span b{color:#ffffff;} h1{ font-size: 1.4em; text-align:center; color:#0171b9; } date{ color: #666; font-size: .8em; } a{ color:#0171b9; text-decoration:underline } li{list-style-type:circle} iframe, object, embed, img{max-width: 305px; height: auto;} div.feedflare{display: none;} --></style>";

    private static final int ICECREAM_SDK = 14;
    private int mSdkVersion;
    
    private AlsaApplication mApp;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (getArguments() != null){
			// A missing key gives -1 and nothing is shown; with no arguments at all the position
			// stays 0, the first item.
			mNewsPosition = getArguments().getInt("newsPosition", -1);
		}
		
		mSdkVersion = Build.VERSION.SDK_INT;
		
		// The application object supplies the news list read in showNewsContent.
		mApp = (AlsaApplication) mActivity.getApplication();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		mInflater = inflater;

		mLayout = mInflater.inflate(R.layout.fragment_single_news, null);
		mLayout.findViewById(R.id.titleBar).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
		showNewsContent();
		return mLayout;
	}
	
	@SuppressWarnings("deprecation")
	private void showNewsContent() {
		// Negative positions leave the WebView content unset.
		if (mNewsPosition >= 0){
		
			NewsDM news = mApp.mNews.get(mNewsPosition);
			
			WebView newsContent = (WebView) mLayout.findViewById(R.id.newsContent);
			
			TextView sectionTitle =  (TextView) mLayout.findViewById(R.id.sectionTitle);
			sectionTitle.setText(news.getTitle());
			newsContent.setVisibility(WebView.VISIBLE);
			
			try {
				
				// Newer WebViews get the content in ISO-8859-1, older ones in UTF-8
				if (mSdkVersion>= ICECREAM_SDK){
					// URLEncoder writes spaces as "+", which loadData would not turn back into
					// spaces, so each "+" becomes a space; a literal "+" in the text is already
					// "%2B" and survives, e.g. "a b+c" becomes "a+b%2Bc" then "a b%2Bc".
					newsContent.loadData(URLEncoder.encode(CONTENT_HEADER_NEW+CONTENT_CSS+news.getTitle()+"<br><br>"+(news.getIntro()==null?"":news.getIntro())+news.getBody() ,CONTENT_ENCODING_NEW).replaceAll("\\+", " "), "text/html" , CONTENT_ENCODING_NEW);
				} else {
					newsContent.loadData(URLEncoder.encode(CONTENT_HEADER_OLD+CONTENT_CSS+news.getTitle()+"<br><br>"+(news.getIntro()==null?"":news.getIntro())+news.getBody() ,CONTENT_ENCODING_OLD).replaceAll("\\+", " "), "text/html" , CONTENT_ENCODING_OLD);
				}
			} catch (UnsupportedEncodingException e) {
				// A charset error is only logged and the page stays empty.
				Log.e(TAG, e.getMessage());
			}
		}
	}
}
