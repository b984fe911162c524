/*
 * Shows the purchased tickets of a booking after payment and lets the user add each ticket to a
 * wallet app. When the fragment's arguments carry a PayPal transaction, it first sends the PayPal
 * payment and waits for the listener callbacks; otherwise the booking already holds its tickets.
 * In both cases showPayment stores the tickets in the local database, and showInformation fills in
 * the summary and adds one row per ticket. Each row's wallet icon starts a background task that
 * asks a web service for a wallet ticket id, and checkTicket then opens the wallet screen with it.
 * mBooking, mTickets, ticket_id and posicion carry state between these steps.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.BuyerDM;
import com.daltetra.alsa.datamodel.CreditCardDM;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.ExpeditionTypeEnum;
import com.daltetra.alsa.datamodel.PayPalTransactionDM;
import com.daltetra.alsa.datamodel.TicketDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.datamodel.response.purchase.DoPayResponseDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestDoPayPalPayment;
import com.daltetra.alsa.io.RequestSetBuyer;
import com.daltetra.alsa.utils.MyPreferences;
import com.daltetra.alsa.utils.Utils;
import com.daltetra.mcmsdk.datamodel.NotificationMo2o;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class TicketsFragment extends AlsaFragment implements View.OnClickListener, Request.RequestListener {

	public static final String TAG = TicketsFragment.class.getSimpleName();

	/** Dialogs **/
	public static final int ERROR_PAYPAL_PAYMENT_DIALOG = 0;
	/**
	 * Dialog ids that showDialog switches on.
	 */
	public static final int ERROR_CONNECTION_DIALOG = 1;
	public static final int RETURN_HOME_DIALOG = 2;
	private static final int ERROR_SESSION_DIALOG = 3;

	/**
	 * Data members
	 **/
	private static final int REQUEST_PAYPAL = 2;
	/**
	 * Spinner shown while the PayPal payment request runs; every request callback dismisses it if
	 * it is still showing.
	 */
	private ProgressDialog mProgressDialog;
	private LinearLayout mDeparturePassengersList;
	private LinearLayout mReturnPassengersList;

	/** Buttons **/
	private Button mContinueButton;
	/**
	 * Tickets taken from the booking in showPayment; showInformation and checkTicket read them.
	 */
	private ArrayList<TicketDM> mTickets;
	private RequestSetBuyer mRequestSetBuyer;
	private BookingDM mBooking;

	/**
	 * Milliseconds, used as both the connect timeout and the socket read timeout in getJSONObject.
	 */
	private final int TIMEOUTCONECTION = 20000;
	/**
	 * Results returned by ComprobarWalletTask; onPostExecute shows an error toast only for
	 * RESULT_NOK.
	 */
	private final int RESULT_OK = 0;
	private final int RESULT_NOK = -1;
	/**
	 * Package checked before the wallet task starts; checkTicket targets an activity inside this
	 * same package.
	 */
	private final String PAQUETE_SAMSUNG_WALLET = "com.sec.android.wallet";
	/**
	 * Loading dialog for the wallet task, separate from mProgressDialog so the two flows do not
	 * dismiss each other's dialog.
	 */
	private ProgressDialog dialogo;
	/**
	 * Index into mTickets that checkTicket uses to read the arrival date; getTicketView writes it.
	 */
	private int posicion;
	/**
	 * Wallet ticket id written by ComprobarWalletTask on its background thread and read by
	 * checkTicket after onPostExecute.
	 */
	private String ticket_id;
	/**
	 * Non-null only when a "paypal" argument was passed, and it selects the PayPal flow throughout
	 * the fragment.
	 */
	private PayPalTransactionDM mPaypal = null;
	private SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm");
	/**
	 * The long M run formats the month as its full name in the default locale.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("dd MMMMMMMMMM yyyy");
	
	/**
	 * Life cycle
	 **/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The booking comes from the application object, so it must already be set before this
		// fragment is created.
		super.onCreate(savedInstanceState);
		mBooking = mApp.getBooking();
		Bundle extras = getArguments();
		if (extras != null) {
			mPaypal = (PayPalTransactionDM) extras.get("paypal");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Getting the view
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_tickets, null);

		mDeparturePassengersList = (LinearLayout) mLayout.findViewById(R.id.departurePassengersList);

		mReturnPassengersList = (LinearLayout) mLayout.findViewById(R.id.returnPassengersList);

		mContinueButton = (Button) mLayout.findViewById(R.id.continueButton);
		mContinueButton.setOnClickListener(this);
		mContinueButton.requestFocus();
		mContinueButton.requestFocusFromTouch();

		// The card flow has its tickets already, so it shows them at once; the PayPal flow shows
		// them only after the payment response arrives.
		if (mPaypal == null)
			showPayment();
		else
			paypalPayment();
		return mLayout;
	}



	/**
	 * Sends the PayPal payment under id REQUEST_PAYPAL, and its outcome comes back through the
	 * Request.RequestListener methods below. The spinner cannot be cancelled, so the user waits
	 * for one of those callbacks.
	 */
	private void paypalPayment() {
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(getString(R.string.tickets_get_info));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();

		// The buyer is built from the PayPal data, and the document type is always NIF.
		BuyerDM buyer = new BuyerDM(mPaypal.getNamePP(), mPaypal.getSurnamePP(), mPaypal.getPhonePP(), mPaypal.getDni(),
				mPaypal.getEmailPP(), DocumentTypeEnum.NIF);

		RequestDoPayPalPayment request;
		NotificationMo2o mNotification = this.mApp.getmNotification();
		// The notification id is passed only when the app holds a notification with an id, and it
		// is also kept on the application object; otherwise null is sent.
		if (mNotification != null && mNotification.getId() != null) {
			mApp.mNotificationId = mNotification.getId();
			request = new RequestDoPayPalPayment(mActivity, REQUEST_PAYPAL, buyer, mPaypal, mApp.mNotificationId, this);
		} else {
			request = new RequestDoPayPalPayment(mActivity, REQUEST_PAYPAL, buyer, mPaypal, null, this);
		}
		request.execute();
		this.mApp.alsaLogo = "dialog";
	}

	/**
	 * Fills the summary from the booking and one row per ticket. It does nothing when there is no
	 * booking.
	 */
	private void showInformation() {
		if (mBooking != null) {
			boolean hasReturn = false;

			// A missing or empty ticket list is treated as a server failure and the error dialog
			// pops the fragment.
			if (mTickets != null && mTickets.size() > 0) {
				((TextView) mLayout.findViewById(R.id.locator)).setText(mTickets.get(0).getTicketLocator());

				DecimalFormat df = new DecimalFormat("0.00");

				if (mPaypal == null) {
					((TextView) mLayout.findViewById(R.id.price)).setText(df
							.format(mBooking.getTotalPrice())
							+ "\u20ac");

					((TextView) mLayout.findViewById(R.id.buyer)).setText(mBooking.getBuyer().getName() + " "
							+ mBooking.getBuyer().getSurname());
					CreditCardDM creditCard = mBooking.getCreditCard();
					// Masks all but the last four digits, so 1234567812345678 becomes "**** ****
					// **** 5678"; numbers of four or fewer digits leave the field unchanged.
					if (creditCard != null && creditCard.getNumber().length() > 4) {
						String creditCardNumber = creditCard.getNumber();

						((TextView) mLayout.findViewById(R.id.creditCard)).setText("**** **** **** "
								+ creditCardNumber.substring(creditCardNumber.length() - 4, creditCardNumber.length()));

					}
				} else {
					((TextView) mLayout.findViewById(R.id.price)).setText(mPaypal.getAmountPP()
							+ "\u20ac");

					((TextView) mLayout.findViewById(R.id.buyer)).setText(mPaypal.getNamePP() + " "
							+ mPaypal.getSurnamePP());
					((TextView) mLayout.findViewById(R.id.creditCard)).setText(R.string.tickets_paypal);
				}

				((TextView) mLayout.findViewById(R.id.departureOrig)).setText(mBooking.getDepartureExpedition()
						.getOrigName());

				((TextView) mLayout.findViewById(R.id.departureDest)).setText(mBooking.getDepartureExpedition()
						.getDestName());

				((TextView) mLayout.findViewById(R.id.departureDate)).setText(mDateFormat.format(
						mBooking.getDepartureDate().getTime()));

				// Outbound (Ida) tickets go to the departure list and all others to the return
				// list. Each one overwrites the date label with its own date string, so the last
				// ticket of each kind wins over the formatted booking date.
				if (mTickets != null) {
					for (int i = 0; i < mTickets.size(); i++) {
						TicketDM ticket = mTickets.get(i);
						View userView = getTicketView(ticket, i);

						if (ticket.getExpeditionType() == ExpeditionTypeEnum.Ida) {
							mDeparturePassengersList.addView(userView);
							((TextView) mLayout.findViewById(R.id.departureDate)).setText(ticket.getmDepartureDateStr());
						} else {
							hasReturn = true;
							mReturnPassengersList.addView(userView);
							((TextView) mLayout.findViewById(R.id.returnDate)).setText(ticket.getmArrivalDateStr());
						}
					}

					// The return section is filled from the booking only if some ticket was not
					// outbound and the trip type is not vueltaAbierta. Otherwise the return list
					// and its layout are hidden, even if rows were added to it.
					if (hasReturn && mApp.mTravelType != TravelTypeEnum.vueltaAbierta) {
						((TextView) mLayout.findViewById(R.id.returnOrig)).setText(mBooking.getReturnExpedition()
								.getOrigName());

						((TextView) mLayout.findViewById(R.id.returnDest)).setText(mBooking.getReturnExpedition()
								.getDestName());

						((TextView) mLayout.findViewById(R.id.returnDate)).setText(mDateFormat.format(
								mBooking.getReturnDate().getTime()));
					} else {
						mReturnPassengersList.setVisibility(View.GONE);
						((LinearLayout) mLayout.findViewById(R.id.returnLayout)).setVisibility(View.GONE);
					}
				}
			} else
				showDialog(ERROR_CONNECTION_DIALOG);
		}
	}

	/**
	 * Inflates one ticket row. Its wallet icon captures this ticket for the background task.
	 */
	private View getTicketView(final TicketDM ticket, int position) {
		View view = mInflater.inflate(R.layout.item_ticket, null);
		((TextView) view.findViewById(R.id.userName)).setText(ticket.getmPassengerName());
		((TextView) view.findViewById(R.id.expeditionDepartureStation)).setText(ticket.getOrigCityName());
		((TextView) view.findViewById(R.id.expeditionArrivalStation)).setText(ticket.getDestCityName());
		((TextView) view.findViewById(R.id.expeditionDepartureHour)).setText(ticket.getmDepartureDateStr());
		((TextView) view.findViewById(R.id.expeditionArrivalHour)).setText(ticket.getmArrivalDateStr());
		((TextView) view.findViewById(R.id.expeditionSeats)).setText(ticket.getSeatNumber() + "");
		((TextView) view.findViewById(R.id.expeditionBusNumber)).setText(ticket.getBusNumber() + "");
		((TextView) view.findViewById(R.id.expeditionBusType)).setText(ticket.getLineType().toString());
		((TextView) view.findViewById(R.id.expeditionTicketNumber)).setText(ticket.getTicketNumber());

		posicion = position;

		ImageView samsung_wallet = (ImageView) view.findViewById(R.id.samsung_wallet);
		// The wallet icon stays visible only when the device brand string is exactly "samsung".
		if (!Build.BRAND.equals("samsung")) {
			samsung_wallet.setVisibility(View.GONE);

		}
		samsung_wallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Without the wallet package installed only a toast is shown. Otherwise the
				// loading dialog opens before the task starts, and the task's onPostExecute closes
				// it.
				if (Utils.isApkIntalled(PAQUETE_SAMSUNG_WALLET, mActivity)) {
					mostrarDialogoCarga(getString(R.string.obtain_ticket));
					new ComprobarWalletTask(ticket).execute();
				} else {
					Toast.makeText(getActivity(), getString(R.string.no_application), Toast.LENGTH_LONG).show();
				}

			}
		});

		return view;
	}

	/**
	 * Builds and shows one of the fragment's alert dialogs; an unknown id shows nothing.
	 */
	protected void showDialog(int dialogID) {
		switch (dialogID) {
		case ERROR_PAYPAL_PAYMENT_DIALOG:
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.paypal_payment_error);

			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mActivity.getSupportFragmentManager().popBackStack();

				}
			});

			AlertDialog dialog = builder.create();
			dialog.show();
			break;
		// Both payment and connection errors close this fragment by popping the back stack when OK
		// is pressed.
		case ERROR_CONNECTION_DIALOG:
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_alsa_server_message);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mActivity.getSupportFragmentManager().popBackStack();

				}
			});

			dialog = builder.create();
			dialog.show();
			break;
		// An expired session clears the whole fragment stack and then asks the activity for a new
		// session, in that order.
		case ERROR_SESSION_DIALOG:
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_session_expired_message);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mActivity.cleanFragmentsStack();
					mActivity.requestSession();

				}
			});

			dialog = builder.create();
			dialog.show();
			break;
		default:
			break;
		}

	}

	/**
	 * Entry point of both flows once the tickets are known. Without a booking the fragment removes
	 * itself.
	 */
	private void showPayment() {
		if (mBooking != null) {
			mLayout.findViewById(R.id.ticketsScroll).setVisibility(View.VISIBLE);

			mTickets = mBooking.getTickets();

			if (mBooking != null && mTickets != null) {
				// The tickets are saved locally before they are displayed.
				DBAdapter mDB = new DBAdapter(mActivity);
				mDB.insertTickets(mTickets);
			}

			showInformation();

			// Covers the case where the payment spinner is still showing when the tickets arrive.
			if (mProgressDialog != null && mProgressDialog.isShowing())
				mProgressDialog.dismiss();

			// The parameters are built only for a booking that has a purchase and at least one
			// ticket; the first ticket's locator serves as the transaction id.
			if (mBooking != null && mBooking.getPurchase() != null && mTickets != null && mTickets.size() > 0) {
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("TransactionId", mTickets.get(0).getTicketLocator());
				parameters.put("ProductId", (mBooking.getOrigCity().getNormalizedName() + "-" + mBooking
						.getDestCity().getNormalizedName()));
				parameters.put("ProductName", (mBooking.getTravelType().toString().toUpperCase()));
				// The total is multiplied by one million and turned into a string, so a total of 2
				// becomes "2000000.0".
				parameters.put("Price", "" + mBooking.getPurchase().getTotal() * 1E06F);
				parameters.put("Pay", ("" + (mPaypal != null ? "PAYPAL" : "TARJETA")));
			}
		} else {
			Utils.deleteFragment(this);

		}

	}

	/**
	 * The PayPal response's ticket list replaces the booking's tickets, and showPayment then
	 * continues as in the card flow.
	 */
	@Override
	public void onRequestResponse(int id, Object response) {
		switch (id) {
		case REQUEST_PAYPAL:
			if (mProgressDialog != null && mProgressDialog.isShowing())
				mProgressDialog.dismiss();
			mBooking.setTickets(((DoPayResponseDM) response).getmListTickets());
			showPayment();
			break;
		}
	}

	@Override
	public void onRequestError(int requestId, int error, Object message) {
		Log.d("TicketsFragment", "Error al pagar" + error + ", " + requestId);
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		// In the card flow, error 1023 leads to the session dialog and any other error to the
		// connection dialog; in the PayPal flow every error shows the PayPal error dialog.
		if (mPaypal == null) {
			Log.d("TicketsFragment", "Error al pagar" + error);
			// 1023: the session has expired
			if (error == 1023) {
				showDialog(ERROR_SESSION_DIALOG);
			} else
				showDialog(ERROR_CONNECTION_DIALOG);

		} else
			showDialog(ERROR_PAYPAL_PAYMENT_DIALOG);

	}

	@Override
	public void onRequestException(int requestId) {
		Log.d("TicketsFragment", "Error al pagar Exception, " + requestId);
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		// Exceptions follow the same flow split as errors, but with no session case.
		if (mPaypal == null)
			showDialog(ERROR_CONNECTION_DIALOG);
		else
			showDialog(ERROR_PAYPAL_PAYMENT_DIALOG);

	}

	@Override
	public void onNetworkError(int requestId) {
		// Network failures always show the connection dialog, whatever the flow.
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
		showDialog(ERROR_CONNECTION_DIALOG);

	}

	@Override
	public void onClick(View v) {
		// The booking state is saved before the fragment stack is cleared.
		switch (v.getId()) {
		case R.id.continueButton:

			// Saving the session info
			mApp.saveBookingState(mBooking);
			mActivity.cleanFragmentsStack();

			break;
		}// END SWITCH

	}

	/**
	 * Sends a GET, or a POST with the optional form entity, and returns the body parsed as a JSON
	 * object. Null means any failure: a network error, a body that does not start with "{", or
	 * JSON that does not parse.
	 */
	private JSONObject getJSONObject(String url, boolean post, UrlEncodedFormEntity parameters) {

		try {
			JSONObject jObject = null;
			String result = "";
			int index = 0;

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUTCONECTION);
			HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUTCONECTION);

			// Create a new HttpClient
			DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
			HttpResponse response;

			if (post) {
				HttpPost httppost = new HttpPost(url);
				if (parameters != null)
					httppost.setEntity(parameters);
				response = httpclient.execute(httppost);
			} else {
				HttpGet httpget = new HttpGet(url);
				response = httpclient.execute(httpget);
			}
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			// Reads the body line by line as UTF-8 and adds a newline after each line.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null)
				sb.append(line + "\n");
			is.close();
			result = sb.toString();

			// Only bodies that begin with an object are accepted, so arrays, HTML or empty bodies
			// give null.
			if (result.startsWith("{")) {

				index = result.indexOf("{");

				// Given the check above, the first brace is at index 0, so this copies the whole
				// body.
				result = new String(result.getBytes(), index, result.getBytes().length - index);
				try {
					jObject = new JSONObject(result);
				} catch (Exception e) {
					return null;
				}

				return jObject;
			} else
				return null;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Opens the wallet's external ticket screen through an explicit component. It relies on
	 * ticket_id having been set by a successful ComprobarWalletTask.
	 */
	private void checkTicket() {

		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.sec.android.wallet",
				"com.sec.android.wallet.ui.activity.ticket.ExternalTicketDetailViewActivity"));
		intent.putExtra("TICKET_ID", ticket_id);
		// The bounce id is the arrival time of the ticket at index posicion, formatted with a
		// leading space and a 12-hour clock.
		intent.putExtra("BOUNCE_ID", new SimpleDateFormat(" yyyy/MM/dd hh:mm").format(mTickets.get(posicion).getArrivalDate().getTime()));
		intent.putExtra("RESULT_ACTION", "com.sample.partners.action.VIEW_TICKET_RESULT");
		startActivity(intent);

	}

	/**
	 * Asks the web service for a wallet ticket id for one ticket off the main thread, then opens
	 * the wallet or shows an error.
	 */
	private class ComprobarWalletTask extends AsyncTask<Void, Void, Integer> {

		private TicketDM ticket;

		public ComprobarWalletTask(TicketDM ticket) {
			super();
			this.ticket = ticket;
		}

		@Override
		protected Integer doInBackground(Void... arg0) {
			Integer result = RESULT_NOK;
			// The trip flag is "0" for an outbound ticket and "1" for any other.
			String ida_vuelta = "1";

			if (ticket.getExpeditionType() == ExpeditionTypeEnum.Ida)
				ida_vuelta = "0";

			try {
				// Every value is URL-encoded and appended as a query parameter. Language and appId
				// are appended without encoding.
				String localizador = "localizador=" + URLEncoder.encode(ticket.getTicketLocator());
				String tipoViaje = "&tipoViaje=" + URLEncoder.encode(ida_vuelta);
				String nombreOrigen = "&nombreOrigen=" + URLEncoder.encode(ticket.getOrigCityName());
				String nombreDestino = "&nombreDestino=" + URLEncoder.encode(ticket.getDestCityName());
				String fechaOrigen = "&fechaOrigen="
						+ URLEncoder.encode(mDateFormat.format(ticket.getDepartureDate().getTime()));
				String fechaDestino = "&fechaDestino="
						+ URLEncoder.encode(mDateFormat.format(ticket.getArrivalDate().getTime()));
				String horaOrigen = "&horaOrigen="
						+ URLEncoder.encode(mHourFormat.format(ticket.getDepartureDate().getTime()));
				String horaDestino = "&horaDestino="
						+ URLEncoder.encode(mHourFormat.format(ticket.getArrivalDate().getTime()));
				String asiento = "&asiento=" + URLEncoder.encode(String.valueOf(ticket.getSeatNumber()));
				String tipoBus = "&tipoBus=" + URLEncoder.encode(ticket.getLineType().toString());
				String numBus = "&numBus=" + URLEncoder.encode(String.valueOf(ticket.getBusNumber()));
				String numBillete = "&numBillete=" + URLEncoder.encode(String.valueOf(ticket.getTicketNumber()));
				TelephonyManager tManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
				String udid = "&udid=" + URLEncoder.encode(tManager.getDeviceId());
				String linea = "&linea=" + URLEncoder.encode(ticket.getLineType().toString());
				String nombreViajero = "&nombreViajero=" + URLEncoder.encode(ticket.getmPassengerName());
				String documentoPasajero = "&documentoPasajero="
						+ URLEncoder.encode(MyPreferences.getBusPlusUser(mActivity));
				String language = "&language=" + mActivity.getResources().getConfiguration().locale;
				String appId = "&appId=" + mActivity.getString(R.string.mo2o_api_key_param);

				String url = "https://api3.ticketing.example/SamsungWallet/new/web/es/createTicket/AlsaTicket?"
						+ localizador + tipoViaje + nombreOrigen + nombreDestino + fechaOrigen + fechaDestino
						+ horaOrigen + horaDestino + asiento + tipoBus + numBus + numBillete + udid + linea
						+ nombreViajero + documentoPasajero + language + appId;
				// A null reply leaves the result as RESULT_NOK without trying the fallback.
				JSONObject json = getJSONObject(url, false, null);

				if (json != null) {
					// getString throws when the reply has no ticketId, and that throw sends
					// control to the fallback below.
					ticket_id = json.getString("ticketId");
					if (ticket_id != null) {
						result = RESULT_OK;
					}
				}
			} catch (Exception e) {

				// Fall back to fetching an already created ticket
				try {
					// The fallback runs only after an exception. It looks the ticket up by its
					// number followed by the trip flag, so ticket number 123 outbound becomes
					// "1230"; a second failure leaves RESULT_NOK.
					JSONObject json = getJSONObject("https://api3.ticketing.example/SamsungWallet/new/web/es/getTicket/AlsaTicket/"
							+ URLEncoder.encode(ticket.getTicketNumber() + ida_vuelta), false, null);
					if (json != null) {
						ticket_id = json.getString("ticketId");
						if (ticket_id != null) {
							result = RESULT_OK;
						}
					}
				} catch (Exception e2) {

				}

			}

			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// The loading dialog is closed before the isAdded check, so it goes away even when the
			// fragment has left its screen.
			quitarDialogoCarga();
			// A fragment that left its screen meanwhile shows nothing.
			if (!isAdded()) {
				return;
			}
			if (result == RESULT_NOK) {
				Toast.makeText(getActivity(), getText(R.string.error_alsa_server_message), Toast.LENGTH_LONG).show();
			} else {
				checkTicket();
			}

		}

	}

	/**
	 * Shows an indeterminate loading dialog that cannot be cancelled and keeps it in dialogo so
	 * quitarDialogoCarga can close it.
	 */
	private void mostrarDialogoCarga(String msj) {
		dialogo = ProgressDialog.show(getActivity(), null, msj, true, false);
	}

	private void quitarDialogoCarga() {
		try {
			if (dialogo != null && dialogo.isShowing()) {
				dialogo.dismiss();
			}
		} catch (Exception e) {
			// If dismissing fails, the reference is dropped so later calls skip it.
			dialogo = null;
		}
	}

}
