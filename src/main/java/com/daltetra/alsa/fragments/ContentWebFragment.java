package com.daltetra.alsa.fragments;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.utils.Log;

import java.util.Locale;

/**
 * Fragment to show a web page in the application.
 * The objective is to show content inside the application.
 */
public class ContentWebFragment extends AlsaFragment
{
	/** The Constant TAG. */
	public static final String TAG = ContentWebFragment.class.getSimpleName();

	/** The Constant for the company information id. */
	public static final String COMPANY_INFORMATION = "4";
	/** The Constant for the busplus ventajas id. */
	public static final String ADVANTAGES = "39";

	/** The Constant for the busplus terms id. */
	public static final String BUSPLUS_TERMS = "Id_ContratoYCondicionesBusPlus";

	/** The Constant for the busplus conditions id. */
	public static final String BUSPLUS_CONDITIONS = "Id_CondicionesCompra";

	/** The Constant for the busplus privacity id. */
	public static final String BUSPLUS_PRIVACITY = "Id_PoliticaPrivacidad";
	
	/** The Constant URL for the busplus club pages. */
	public static final String URL_BUSPLUS_CLUB = "busplus-club";

	/** The Constant URL for the busplus advantages pages. */
	public static final String URL_BUSPLUS_ADV = "busplus-ventajas";

	/** The Constant URL for the busplus partners pages. */
	public static final String URL_BUSPLUS_PARTNERS = "busplus-partners";
	
	/** The Constant URL for the busplus visa pages. */
	public static final String URL_BUSPLUS_VISA = "busplus-visa";
	
	/** The Constant URL for the busplus points pages. */
	public static final String URL_BUSPLUS_PUNTOS = "busplus-puntos";
	
	/** The Constant URL for the acercade history pages. */
	public static final String URL_BUSPLUS_ABOUT_HISTORY = "acercade-informacion";
	
	/** The Constant BUSPLUS_PARTNERS. */
	public static final String BUS_PLUS_PARTNERS = "10000474";
	
	/** The Constant BUSPLUS_CLUB. */
	public static final String YOUR_BUS_PLUS_CLUB = "10000464";

	/** The Constant BUSPLUS_VISA. */
	public static final String BUS_PLUS_VISA_CARD = "10000471";

	/** The Constant BUSPLUS_POINTS. */
	public static final String YOUR_BUS_PLUS_POINTS = "10000467";

	/** The url to request. */
	private String mUrl = null;

	/** The id of the web to request. */
	private String mContentId;
	/** Text content. */
	private String mContent = null;
	/** Progress dialog for WebView wake-up. */
	private ProgressDialog progressWebView;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.daltetra.alsa.fragments.AlsaFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Retrieve the content id.
			mContentId = bundle.getString("contentId");
			// An id maps either to a mobile web page or to bundled text. Unlisted ids set neither,
			// so nothing is shown.
			if (mContentId.equalsIgnoreCase(YOUR_BUS_PLUS_CLUB)) {
				mUrl = "https://m.alsa.es/" + URL_BUSPLUS_CLUB;
			} else if (mContentId.equalsIgnoreCase(ADVANTAGES)) {
				mUrl = "https://m.alsa.es/" + URL_BUSPLUS_ADV;
			} else if (mContentId.equalsIgnoreCase(BUS_PLUS_PARTNERS)) {
				mUrl = "https://m.alsa.es/" + URL_BUSPLUS_PARTNERS;
			} else if (mContentId.equalsIgnoreCase(BUS_PLUS_VISA_CARD)) {
				mUrl = "https://m.alsa.es/" + URL_BUSPLUS_VISA;
			} else if (mContentId.equalsIgnoreCase(YOUR_BUS_PLUS_POINTS)) {
				mUrl = "https://m.alsa.es/" + URL_BUSPLUS_PUNTOS;
			} else if (mContentId.equalsIgnoreCase(COMPANY_INFORMATION)) {
				mUrl = "https://m.alsa.es/" + URL_BUSPLUS_ABOUT_HISTORY;
			} else if (mContentId
					.equalsIgnoreCase(BUSPLUS_PRIVACITY)) {
				// Privacy and conditions use bundled string resources, so no network is needed.
				mContent = mActivity.getResources().getString(
						R.string.about_privacy_policy_text);
			}
			else if (mContentId
					.equalsIgnoreCase(BUSPLUS_CONDITIONS)) {
				mContent = mActivity.getResources().getString(
						R.string.about_terms_and_conditions_text);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_content, null);

		// Listening click on the title bar bar to return to the previous page.
		RelativeLayout titleBar = (RelativeLayout) mLayout
				.findViewById(R.id.titleBar);


		titleBar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});

		// Both calls rely on the id mapping done in onCreate.
		setTitle();
		showContent();
		return mLayout;
	}

	/**
	 * Show a particular content.
	 */
	private void showContent() {

		// At most one of mContent and mUrl is set, and text takes precedence.
		if (mContent != null) {
			TextView tvHTML = (TextView) mLayout.findViewById(R.id.tvContent);
			tvHTML.setText(Html.fromHtml(mContent));
		} else if (mUrl != null) {
			WebView contentHTML = (WebView) mLayout
					.findViewById(R.id.webViewContent);
			contentHTML.getSettings().setJavaScriptEnabled(true);
			// The user agent is replaced by the bare language code, for example "es".
			contentHTML.getSettings().setUserAgentString(
					Locale.getDefault().getLanguage());
			Log.d("WebView URL "+mUrl);
			progressWebView = new ProgressDialog(mActivity);
			progressWebView.setMessage(getString(R.string.loading_loading));
			progressWebView.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The spinner cannot be dismissed by the user and closes only when the page finishes
			// loading.
			progressWebView.setCancelable(false);
			progressWebView.show();
			contentHTML.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Navigation from inside the page is suppressed, so only the initial page is
					// shown.
					return true;
				}
				
				public void onLoadResource (WebView view, String url){
				}
				
				public void onPageFinished(WebView view, String url) {
					progressWebView.cancel();
				}
				
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					// The page load start shows the spinner again; onPageFinished closes it.
					progressWebView.show();
				}
				
			});
			// mUrl carries no query, so this starts one. For example, with a Spanish locale the
			// query becomes "?nd&app=true&lang=es".
			contentHTML.loadUrl(mUrl + "?nd&app=true&lang="+Locale.getDefault().getLanguage());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		if (progressWebView != null && progressWebView.isShowing()) {
			progressWebView.dismiss();
		}
		super.onDestroyView();
	}

	/**
	 * Set the title of the section in the Title Bar.
	 * 
	 */
	private void setTitle() {

    	// The club name fills the placeholder in each formatted title below.
    	String clubBP = mActivity.getString(R.string.club_name); 

    	
		// Unlisted ids leave the title bar unchanged.
		if (mContentId.equals(COMPANY_INFORMATION)) {
			setSectionTitle(R.string.about_index_company_information);

		} else if (mContentId.equals("40")) {
			setSectionTitle(R.string.plus_what_section);
		} else if (mContentId.equals(ADVANTAGES)) {
			setSectionTitle(R.string.busplus_index_advantages);
		}else if(mContentId.equalsIgnoreCase(BUS_PLUS_PARTNERS)){
			String partners = String.format(getResources().getString(R.string.busplus_index_partners), clubBP);
			setSectionTitle(partners);
		} else if (mContentId.equalsIgnoreCase(YOUR_BUS_PLUS_CLUB)) {
			
			String strYourClubBP = String.format(
					mActivity.getString(R.string.busplus_index_your_club), clubBP);
			setSectionTitle(strYourClubBP);
		} else if (mContentId.equalsIgnoreCase(BUS_PLUS_VISA_CARD)) {
			String strVisa = String.format(mActivity
					.getString(R.string.busplus_index_visa), clubBP);
			setSectionTitle(strVisa);
		} else if (mContentId.equalsIgnoreCase(YOUR_BUS_PLUS_POINTS)) {
			String strPoints = String.format(mActivity
					.getString(R.string.busplus_index_points), clubBP);
			setSectionTitle(strPoints);
		} else if (mContentId	.equalsIgnoreCase(BUSPLUS_PRIVACITY)) {
			String strPrivacy = String.format(mActivity
					.getString(R.string.about_privacy_policy_title), clubBP);
			setSectionTitle(strPrivacy);
		}
		else if (mContentId.equalsIgnoreCase(BUSPLUS_CONDITIONS)) {
			String strPrivacy = String.format(mActivity
					.getString(R.string.about_terms_and_conditions_title), clubBP);
			setSectionTitle(strPrivacy);
		}
	}

}
