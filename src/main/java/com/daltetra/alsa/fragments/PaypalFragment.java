/*
 * Runs the PayPal checkout for the current booking inside a WebView and turns the server's final
 * result page into a ticket screen. launchWeb opens the review page for the booking price, and
 * CustomWebViewClient keeps navigation inside the view, sends the privacy and conditions links to
 * in-app content, and marks the payment finalized once the express checkout URL is followed. When
 * that page finishes loading from the payment host, its body goes through the AndroidJS bridge and
 * is parsed into a PayPalTransactionDM. A parsed result opens TicketsFragment and a failed parse
 * shows an error dialog. The flags mFinalizedPayment and mAwaitingResult hold the state that
 * orders these steps.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.support.v4.app.FragmentTransaction;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.PayPalTransactionDM;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.Utils;

public class PaypalFragment extends AlsaFragment {

	/**
	 * Log tag used when parsing the result page fails; its value is PaymentFragment's simple name.
	 */
	public final static String TAG = PaymentFragment.class.getSimpleName();

	private BookingDM mBooking;

	private WebView mWebview;
	/**
	 * Amount sent to the review page; it is fixed in onCreate before onCreateView calls launchWeb.
	 */
	private float mTotalPrice;
	private ProgressBar mProgress;
	/**
	 * Set once the express checkout URL is followed; after that shouldOverrideUrlLoading drops
	 * every further navigation except the legal links and cancel.
	 */
	private boolean mFinalizedPayment = false;
	/**
	 * Written on the main thread in onPageFinished and read and cleared on the bridge thread in
	 * getHTML, hence volatile; it lets only one result page be handled.
	 */
	private volatile boolean mAwaitingResult = false;
	private static final String PAYPAL_BASE_URL = "https://m.coachline.example/paypal/";
	/**
	 * Dialog ids for showDialog; only four of them have a case there, so ERROR_PAYMENT and
	 * RETURN_HOME_DIALOG show nothing.
	 */
	public static final int RETURN_HOME_DIALOG = 3;
	public static final int ERROR_CONNECTION_DIALOG = 2;
	public static final int ERROR_PAYMENT = 1;
	public static final int ERROR_SESSION_DIALOG = 4;
	public static final int ERROR_PAYPAL_DIALOG = 5;
	public static final int ERROR_PAYPAL_PAYMENT_DIALOG = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBooking = mApp.getBooking();

		// Without a booking there is nothing to pay, so the fragment removes itself instead of
		// loading a page.
		if (mBooking != null) {
			if (getArguments() != null) {
				// An explicit "price" argument overrides the booking total; Bundle.getFloat gives
				// 0 if the arguments lack that key.
				mTotalPrice = getArguments().getFloat("price");
			} else {
				mTotalPrice = mBooking.getTotalPrice();
			}
		} else {
			Utils.deleteFragment(this);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// On tablets, leaving this screen also hides container8, which the layout uses beside it.
		if (mApp.isTablet()) {
			mActivity.hideContainerAlpha(R.id.container8);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_paypal, null);

		if (!mApp.isTablet()) {
			setSectionTitle(R.string.paypal_title);
		} else {
			((ViewStub) mLayout.findViewById(R.id.paymentSelectorStub))
					.inflate();
			mLayout.findViewById(R.id.type2).setSelected(true);
			mLayout.findViewById(R.id.type1).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PaymentFragment f = new PaymentFragment();
							FragmentTransaction ft = mActivity
									.getSupportFragmentManager()
									.beginTransaction();
							ft.replace(R.id.container7, f);
							// The swap is added to the back stack, so Back returns to this PayPal
							// screen.
							ft.addToBackStack(null);
							ft.commit();
						}

					});
		}

		mWebview = (WebView) mLayout.findViewById(R.id.paypalWebView);
		mProgress = (ProgressBar) mLayout.findViewById(R.id.sectionProgress);

		mWebview.setWebViewClient(new CustomWebViewClient());
		// Adds no behaviour of its own; WebChromeClient's default alert handling applies.
		mWebview.setWebChromeClient(new WebChromeClient() {
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);

			}
		});
		// JavaScript must be on for the javascript: URL in onPageFinished to reach the AndroidJS
		// bridge.
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebview.getSettings().setLoadsImagesAutomatically(true);
		mWebview.getSettings()
				.setUserAgentString(
						"Mozilla/5.0 (Linux; U; Android 2.0; es-es; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");

		// The name "AndroidJS" must match window.AndroidJS in the URL that onPageFinished loads.
		mWebview.addJavascriptInterface(new MyJavascriptInterface(), "AndroidJS");
		mWebview.requestFocus(View.FOCUS_DOWN);
		// Taking focus on each press and release lets form fields in the page get keyboard input;
		// returning false leaves the touch to the WebView.
		mWebview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});

		// Starts the first page load only after the client, settings and bridge are in place, so
		// every later navigation goes through CustomWebViewClient.
		launchWeb();

		return mLayout;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Bridge exposed to the page; getHTML receives the result page's body markup.
	 */
	public class MyJavascriptInterface {
		@JavascriptInterface
		public void getHTML(String html) {
			// Ignores calls unless onPageFinished has just asked for a result; clearing the flag
			// first makes a repeated call a no-op.
			if (!mAwaitingResult) {
				return;
			}
			mAwaitingResult = false;
			final PayPalTransactionDM paypal = parseServerResponse(html);
			// The bridge runs on the WebView's background thread; fragments and dialogs need the
			// main thread.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (paypal != null) {
						// On success the fragment stack is emptied before TicketsFragment is
						// added, so Back cannot return to the payment pages.
						mActivity.cleanFragmentsStack();
						TicketsFragment tf = new TicketsFragment();
						Bundle args = new Bundle();
						args.putSerializable("paypal", paypal);
						tf.setArguments(args);
						FragmentTransaction ft = mActivity.getSupportFragmentManager()
								.beginTransaction();
						ft.add(R.id.container, tf);
						ft.addToBackStack(null);
						ft.commit();
					} else {
						// A null result means the markup did not parse; the dialog's OK pops this
						// screen.
						showDialog(ERROR_PAYPAL_PAYMENT_DIALOG);
					}
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mApp.alsaLogo = "dialog";
	}

	/**
	 * Reads a <response> XML document, with each child element filling one field. Missing elements
	 * leave their fields unset. A parse error is logged and gives null.
	 */
	private PayPalTransactionDM parseServerResponse(String html) {
		// Only the direct children of a <response> root are matched; other elements are ignored.
		RootElement root = new RootElement("response");
		final PayPalTransactionDM paypalTransaction = new PayPalTransactionDM();

		root.getChild("idtransactionpp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setIdTransactionPP(body);
					}
				});
		root.getChild("tokenpp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setTokenPP(body);
					}
				});
		root.getChild("amountpp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setAmountPP(body);
					}
				});
		root.getChild("namepp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setNamePP(body);
					}
				});
		root.getChild("surnamepp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setSurnamePP(body);
					}
				});
		root.getChild("payerid").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setPayerIdPP(body);
					}
				});
		root.getChild("payerstatuspp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setPayerStatusPP(body);
					}
				});
		root.getChild("countrypp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setCountryPP(body);
					}
				});
		root.getChild("phonepp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setPhonePP(body);
					}
				});
		root.getChild("idsessionpp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setIdSessionPP(body);
					}
				});
		root.getChild("emailpp").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setEmailPP(body);
					}
				});
		root.getChild("email").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setEmail(body);
					}
				});
		root.getChild("phone").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setPhone(body);
					}
				});
		root.getChild("dni").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						paypalTransaction.setDni(body);
					}
				});

		try {
			// Xml.parse runs synchronously on the bridge thread, so every listener above has
			// filled its field before the return.
			Xml.parse(html, root.getContentHandler());
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			return null;
		}

		return paypalTransaction;
	}

	/**
	 * Keeps all navigation inside this WebView and decides which URLs become in-app screens.
	 */
	private class CustomWebViewClient extends WebViewClient {

		public boolean shouldOverrideUrlLoading(WebView webView, String url) {

			Log.d(url);
			// The privacy and conditions links open in-app content by id, as an added fragment on
			// phones or a dialog on tablets, and the WebView stays on its page.
			if (url.contains("privacidad.php")) {
				if (!mApp.isTablet()) {
					ContentFragment cf = new ContentFragment();
					Bundle args = new Bundle();
					args.putString("contentId", "Id_PoliticaPrivacidad");
					cf.setArguments(args);
					FragmentTransaction ft = mActivity
							.getSupportFragmentManager().beginTransaction();
					ft.add(R.id.container, cf);
					ft.addToBackStack(null);
					ft.commit();
				} else {
					ContentDialogFragment cdf = new ContentDialogFragment();
					Bundle args = new Bundle();
					args.putString("contentId", "Id_PoliticaPrivacidad");
					cdf.setArguments(args);
					cdf.show(mActivity.getSupportFragmentManager(), null);
				}
			} else if (url.contains("condiciones.php")) {
				if (!mApp.isTablet()) {
					ContentFragment cf = new ContentFragment();
					Bundle args = new Bundle();
					args.putString("contentId", "Id_CondicionesCompra");
					cf.setArguments(args);
					FragmentTransaction ft = mActivity
							.getSupportFragmentManager().beginTransaction();
					ft.add(R.id.container, cf);
					ft.addToBackStack(null);
					ft.commit();
				} else {
					ContentDialogFragment cdf = new ContentDialogFragment();
					Bundle args = new Bundle();
					args.putString("contentId", "Id_CondicionesCompra");
					cdf.setArguments(args);
					cdf.show(mActivity.getSupportFragmentManager(), null);
				}
			} else if (url.contains("cancelPaypal=true")) {
				// A cancel URL leaves the PayPal screen by popping the back stack.
				mActivity.getSupportFragmentManager().popBackStack();
			} else if (!mFinalizedPayment) {
				if (url.contains("DoExpressCheckoutPayment")) {
					mFinalizedPayment = true;
				}
				webView.loadUrl(url);
			}

			// Returning true for every URL means the WebView never navigates by itself, so only
			// the loadUrl calls here load pages.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mProgress.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Any certificate error cancels the load instead of proceeding.
			handler.cancel();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Log.d(url);
			// The result page counts only when it comes from the payment host over https; the same
			// path from another host is not read.
			if (url.contains("DoExpressCheckoutPayment")
					&& isPaymentServerUrl(url)) {
				// The view is hidden while the result is read, and the flag is set before the
				// script runs so getHTML accepts the call.
				mWebview.setVisibility(View.INVISIBLE);
				mAwaitingResult = true;
				// Hand the result page's markup to the JavaScript bridge for parsing
				mWebview.loadUrl("javascript:window.AndroidJS.getHTML(document.body.innerHTML);");
			}
			// Runs for every page, including the result page, so the spinner from onPageStarted is
			// always hidden again.
			mProgress.setVisibility(View.INVISIBLE);
		}
	}

	private boolean isPaymentServerUrl(String url) {
		Uri uri = Uri.parse(url);
		String host = Uri.parse(PAYPAL_BASE_URL).getHost();
		return "https".equalsIgnoreCase(uri.getScheme()) && host != null
				&& host.equalsIgnoreCase(uri.getHost());
	}

	/**
	 * Shows the session-expired dialog; call it on the main thread, since it builds a dialog.
	 */
	public void handleSessionError() {
		showDialog(ERROR_SESSION_DIALOG);
	}

	private void showDialog(int id) {
		AlertDialog.Builder builder;
		switch (id) {
		case ERROR_SESSION_DIALOG:
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_session_expired_message);
			builder.setNeutralButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The session dialog empties the fragment stack and asks the activity
							// for a new session, which restarts the flow.
							mActivity.cleanFragmentsStack();
							mActivity.requestSession();
						}

					});
			builder.create().show();
			break;
		case ERROR_CONNECTION_DIALOG:
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_alsa_server_message);
			builder.setNeutralButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					});
			builder.create().show();
			break;
		case ERROR_PAYPAL_DIALOG:
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_paypal);
			builder.setNeutralButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Both PayPal error dialogs pop the back stack on OK, which leaves
							// this screen.
							mActivity.getSupportFragmentManager()
									.popBackStack();
						}

					});
			builder.create().show();
			break;
		case ERROR_PAYPAL_PAYMENT_DIALOG:
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.paypal_payment_error);
			builder.setNeutralButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							mActivity.getSupportFragmentManager()
									.popBackStack();
						}

					});
			builder.create().show();
			break;
		}
	}

	private void launchWeb() {
		// The float is appended as text, so 12.5 gives "ReviewOrder.php?totalPriceApp=12.5" after
		// the base URL.
		String url = PAYPAL_BASE_URL + "ReviewOrder.php?totalPriceApp="
				+ mTotalPrice;
		mWebview.loadUrl(url);
	}

}
