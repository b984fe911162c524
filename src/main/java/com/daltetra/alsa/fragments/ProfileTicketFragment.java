/*
 * Shows the tickets stored under one locator, taken from the "locator" argument, in an outbound
 * list and a return list, and lets the user delete them or add one to a wallet app. onCreate reads
 * the locator, and onCreateView inflates the layout and calls showInformation, which loads the
 * tickets from the database and builds one row per ticket through getTicketView. Tapping a row's
 * wallet button shows a blocking progress dialog and runs ComprobarWalletTask, which asks a web
 * service for a wallet ticket id through getJSONObject. The click handler stores the row index in
 * posicion and the task stores the returned id in ticket_id, and checkTicket reads both to launch
 * the wallet activity after the task ends.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.ExpeditionTypeEnum;
import com.daltetra.alsa.datamodel.TicketDM;
import com.daltetra.alsa.utils.MyPreferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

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

public class ProfileTicketFragment extends AlsaFragment {

	public static final String TAG = ProfileTicketFragment.class.getSimpleName();
	/**
	 * Connection and socket-read timeout in milliseconds, so a request waits up to 20 seconds to
	 * connect and up to 20 seconds between reads.
	 */
	private final int TIMEOUTCONECTION = 20000;
	private DBAdapter mDB;
	private ArrayList<TicketDM> mTickets;
	private LinearLayout mDepartureList;
	private LinearLayout mReturnSection;
	private LinearLayout mReturnList;
	private RelativeLayout mLinearGeneral;
	private String mLocator = "";
	/**
	 * Set while rows are built in showInformation: it becomes true once any ticket has bus number
	 * "0", and then the return section is hidden.
	 */
	private boolean isVueltaAbierta;

	// ID del ticket creado para ese pasajero
	private String ticket_id;
	/**
	 * Result codes of ComprobarWalletTask; onPostExecute treats RESULT_NOK as failure and any
	 * other value as success.
	 */
	private final int RESULT_OK = 0;
	private final int RESULT_NOK = -1;
	/**
	 * Package name that isApkIntalled looks up before the wallet task is started.
	 */
	private final String PAQUETE_SAMSUNG_WALLET = "com.sec.android.wallet";
	
	/**
	 * Formats 24-hour times for the horaOrigen and horaDestino query parameters.
	 */
	private SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm");
	/**
	 * Four or more M letters make SimpleDateFormat print the full month name in the default
	 * locale; used for the fechaOrigen and fechaDestino parameters.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("dd MMMMMMMMMM yyyy");

	private ProgressDialog dialogo;
	/**
	 * Row index of the ticket whose wallet button was tapped last; checkTicket reads mTickets at
	 * this index, which matches because rows are built in list order with the list index as their
	 * position.
	 */
	private int posicion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDB = new DBAdapter(mActivity);
		if (getArguments() != null) {
			mLocator = getArguments().getString("locator");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_profile_ticket, null);
		mDepartureList = (LinearLayout) mLayout.findViewById(R.id.departureList);
		mReturnSection = (LinearLayout) mLayout.findViewById(R.id.returnSection);
		mReturnList = (LinearLayout) mLayout.findViewById(R.id.returnList);
		mLinearGeneral = (RelativeLayout) mLayout.findViewById(R.id.linearGeneral);

		View titleBar = mLayout.findViewById(R.id.titleBar);
		// Tapping the title bar pops the back stack and leaves this screen.
		titleBar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
		
		// Consume los clics para que no lleguen a las vistas de debajo
		mLinearGeneral.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		showInformation();
		return mLayout;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * A ticket of type Ida goes to the outbound list and any other type goes to the return list.
	 * Each section's date label is overwritten for every matching ticket, so it ends up showing
	 * the last ticket of that type. If the database returns null, the delete button is hidden and
	 * nothing else is wired.
	 */
	private void showInformation() {
		boolean hasReturn = false;

		TextView locator = (TextView) mLayout.findViewById(R.id.locator);
		locator.setText(mLocator);

		mTickets = mDB.getTicketsByLocator(mLocator);
		// Reset before the loop so the flag reflects only the tickets loaded now.
		isVueltaAbierta = false;
		if (mTickets != null) {

			for (int i = 0; i < mTickets.size(); i++) {
				TicketDM ticket = mTickets.get(i);
				View ticketView = getTicketView(ticket, i);
				if (ticket.getExpeditionType() == ExpeditionTypeEnum.Ida) {
					mDepartureList.addView(ticketView);
					TextView departureDate = (TextView) mLayout.findViewById(R.id.departureDate);
					departureDate.setText(ticket.getmDepartureDateStr());
				} else {
					hasReturn = true;
					mReturnList.addView(ticketView);
					TextView departureDate = (TextView) mLayout.findViewById(R.id.returnDate);
					departureDate.setText(ticket.getmArrivalDateStr());
				}
				// Bus number "0" marks an open return, and once the flag is set it stays true for
				// the rest of the loop; for example, bus numbers "12", "0", "7" leave it true.
				if (ticket.getBusNumber().equalsIgnoreCase("0")) {
					if(!isVueltaAbierta);
					isVueltaAbierta = true;
				}else{
					isVueltaAbierta = isVueltaAbierta;
				}
			}

			// view de los tickets de vuelta; si no hay tickets en la vuelta o la
			// vuelta es abierta se oculta ese trozo del layout
			if (!hasReturn || isVueltaAbierta) {
				mReturnSection.setVisibility(View.GONE);
				mReturnList.setVisibility(View.GONE);
			}

			View deleteTicketsButton = mLayout.findViewById(R.id.buttonDelete);
			deleteTicketsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Yes runs a delete for each loaded ticket's locator and then leaves the
					// screen through clearViews; No only closes the dialog.
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								//Yes button clicked
								//Eliminamos todos los tickets relacionados con el localizador de la BD
								for (TicketDM ticket : mTickets) {
									mDB.deleteTicketByLocator(ticket.getTicketLocator());
								}
								clearViews();
								break;

							case DialogInterface.BUTTON_NEGATIVE:
								//No button clicked
								break;
							}
						}
					};

					//Mostramos el Pop-up de elección SI NO
					AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
					builder.setMessage(getResources().getString(R.string.profile_ticket_ticket_popup_delete)).setPositiveButton(getResources().getString(R.string.iface_yes), dialogClickListener)
							.setNegativeButton(getResources().getString(R.string.iface_no), dialogClickListener).show();
				}
			});

		} else {
			View deleteTicketsButton = mLayout.findViewById(R.id.buttonDelete);
			deleteTicketsButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Inflates one ticket row, fills its text fields from the ticket and wires its wallet button.
	 * posicion is written here for every row, so after showInformation it holds the last index;
	 * the button's click handler sets it again to its own row before starting the task.
	 */
	private View getTicketView(final TicketDM ticket, final int position) {
		View ticketView = mInflater.inflate(R.layout.item_ticket, null);

		TextView userName = (TextView) ticketView.findViewById(R.id.userName);
		userName.setText(ticket.getmPassengerName());

		TextView expeditionDepartureStation = (TextView) ticketView.findViewById(R.id.expeditionDepartureStation);
		expeditionDepartureStation.setText(ticket.getmDepartureTimeStr()+ " " + ticket.getOrigCityName());

		TextView expeditionArrivalStation = (TextView) ticketView.findViewById(R.id.expeditionArrivalStation);
		expeditionArrivalStation.setText(ticket.getmArrivalTimeStr() + " " + ticket.getDestCityName());

		TextView expeditionDepartureHour = (TextView) ticketView.findViewById(R.id.expeditionDepartureHour);
		expeditionDepartureHour.setText(ticket.getmDepartureDateStr());

		TextView expeditionArrivalHour = (TextView) ticketView.findViewById(R.id.expeditionArrivalHour);
		expeditionArrivalHour.setText(ticket.getmArrivalDateStr());

		TextView expeditionSeats = (TextView) ticketView.findViewById(R.id.expeditionSeats);
		// Concatenating with "" passes a String, so setText never reads the number as a resource
		// id.
		expeditionSeats.setText(""+ticket.getSeatNumber());

		TextView expeditionBusNumber = (TextView) ticketView.findViewById(R.id.expeditionBusNumber);
		expeditionBusNumber.setText(""+ticket.getBusNumber());

		TextView expeditionBusType = (TextView) ticketView.findViewById(R.id.expeditionBusType);
		expeditionBusType.setText(ticket.getLineType().toString());
		
		TextView expeditionTicketNumber = (TextView) ticketView.findViewById(R.id.expeditionTicketNumber);
		expeditionTicketNumber.setText(ticket.getTicketNumber());
		
		TextView travelDate = (TextView) ticketView.findViewById(R.id.travelDate);
		travelDate.setText(ticket.getmArrivalDateStr());
		
		posicion = position;
		ticket.setPosition(position);
		
		// SE RECUPERA EL BOTÓN DE SAMSUNG WALLET
        ImageView samsung = (ImageView)ticketView.findViewById(R.id.samsung_wallet);
        // The wallet button is hidden unless Build.BRAND equals the fixed brand string exactly,
        // case included; the listener is still attached, but a hidden view receives no taps.
        if (!Build.BRAND.equals("samsung")){
        	samsung.setVisibility(View.GONE);
        }
        samsung.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cleared before each request; the task fills it in again when it succeeds.
				ticket_id = null;
				posicion = position;

                // COMPROBAMOS SI SAMSUNG WALLET ESTÁ INSTALADO Y SI NO LO ESTÁ INFORMAMOS DE ELLO
                if (!isApkIntalled(PAQUETE_SAMSUNG_WALLET)){
                	Toast.makeText(getActivity(),getString(R.string.no_application), Toast.LENGTH_LONG).show();
                }else{
                	
                	// The dialog cannot be cancelled by the user, so it stays up until
                	// onPostExecute dismisses it.
                	mostrarDialogoCarga(getString(R.string.obtain_ticket));
                	
                	ComprobarWalletTask task = new ComprobarWalletTask(ticket);
                	task.execute();
                }
			}
		});
        

		return ticketView;
	}

	
	/**
	 * Pops two back-stack entries, this screen and the one beneath it, after the tickets have been
	 * deleted.
	 */
	private void clearViews()
	{
		FragmentManager fm = getActivity().getSupportFragmentManager();
		fm.popBackStack();
		fm.popBackStack();
	}
	
	// FUNCIÓN PARA COMPROBAR SI EL PAQUETE INDICADO ESTÁ INSTALADO
    private boolean isApkIntalled(String paquete){
        boolean intalled = false;
        PackageManager pm = getActivity().getPackageManager();

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            pm.getPackageInfo(paquete, PackageManager.GET_ACTIVITIES);
            intalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            intalled = false;
        }

        return intalled;
    }
	
	/**
	 * Sends a GET, or a POST with the optional form body, and reads the whole response as UTF-8
	 * text, appending each line with "\n". It returns null when the body does not start with "{"
	 * or when any step throws, because the catch swallows the exception; the finally block closes
	 * the stream and the connection manager in every case.
	 */
	private JSONObject getJSONObject(String url, boolean isPost, UrlEncodedFormEntity urlParameters) {
		JSONObject jObject = null;
		HttpParams httpParameters;
		DefaultHttpClient httpclient = null;
		InputStream is = null;
		try {
			httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUTCONECTION);
			HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUTCONECTION);

			httpclient = new DefaultHttpClient(httpParameters);

			HttpResponse response;
			if (isPost) {
				HttpPost httppost = new HttpPost(url);
				if (urlParameters != null) {
					httppost.setEntity(urlParameters);
				}
				response = httpclient.execute(httppost);
			} else {
				HttpGet httpget = new HttpGet(url);
				response = httpclient.execute(httpget);
			}

			HttpEntity entity = response.getEntity();
			is = entity.getContent();

			String result = null;

			// 8 is the reader's buffer size in characters.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();

			result = sb.toString();

			// Only a body that starts with "{" reaches the parse, so ini below is always 0 and the
			// copy keeps the whole text.
			if (!result.startsWith("{")) {
				return jObject;
			}

			int ini = result.indexOf("{");
			result = new String(result.getBytes(), ini, result.getBytes().length - ini);

			jObject = new JSONObject(result);
			return jObject;

		} catch (Exception e) {

		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (httpclient != null) {
				// A new client is built on every call, so its connection manager is shut down here
				// to release its connections.
				httpclient.getConnectionManager().shutdown();
			}
		}
		return jObject;
	}
	
	/**
	 * Starts the wallet's ticket detail activity by explicit component, passing ticket_id, the
	 * arrival time of the ticket at posicion and a result action string; it must run only after
	 * the task has set ticket_id.
	 */
	private void checkTicket() {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.sec.android.wallet", "com.sec.android.wallet.ui.activity.ticket.ExternalTicketDetailViewActivity"));
		intent.putExtra("TICKET_ID", ticket_id);
		// The pattern starts with a space and uses hh, the 12-hour clock field.
		intent.putExtra("BOUNCE_ID", new SimpleDateFormat(" yyyy/MM/dd hh:mm").format(mTickets.get(posicion).getArrivalDate().getTime()));
		intent.putExtra("RESULT_ACTION", "com.sample.partners.action.VIEW_TICKET_RESULT");
		startActivity(intent);
	}
	
	private void mostrarDialogoCarga(String msg)
    {
    	// Indeterminate and not cancelable, so a back press does not close it.
    	dialogo = ProgressDialog.show(getActivity(), null, msg, true, false);
    }
	
	/**
	 * Dismisses the dialog only when it is showing; if dismiss throws, the reference is dropped
	 * instead of letting the exception propagate.
	 */
	private void quitarDialogoCarga()
    {
    	try
    	{
    		if (dialogo!=null){
		    	if (dialogo.isShowing())
		    	{
		    		dialogo.dismiss();
		    	}
    		}
    	}
    	catch (Exception e)
    	{
    		dialogo = null;
    	}
    }
	
	/**
	 * Runs the wallet-id lookup off the main thread and returns RESULT_OK only when a ticketId was
	 * read.
	 */
	private class ComprobarWalletTask extends AsyncTask<Void, Void, Integer> {
		
		private TicketDM ticket;
		
		public ComprobarWalletTask(final TicketDM ticket){
			this.ticket = ticket;
		}

		@Override
		protected Integer doInBackground(Void... position) {

			Integer result = RESULT_NOK;
			// Trip type sent to the service: "0" for an outbound (Ida) ticket, "1" for any other.
			String ida_vuelta = "1";
			
			//Obtenemos información sobre la expediciones de ese ticket
			if (ticket.getExpeditionType() == ExpeditionTypeEnum.Ida) {
				ida_vuelta = "0";
			}

			try{
				//Creamos los parámetros del ticket
				String localizador = "localizador=" + URLEncoder.encode(ticket.getTicketLocator());
				String tipoViaje = "&tipoViaje=" + URLEncoder.encode(ida_vuelta);
				String nombreOrigen = "&nombreOrigen=" + URLEncoder.encode(ticket.getOrigCityName());
				String nombreDestino = "&nombreDestino=" + URLEncoder.encode(ticket.getDestCityName());
				String fechaOrigen = "&fechaOrigen=" + URLEncoder.encode(mDateFormat.format(ticket.getDepartureDate().getTime()));
				String fechaDestino = "&fechaDestino=" + URLEncoder.encode(mDateFormat.format(ticket.getArrivalDate().getTime()));
				String horaOrigen = "&horaOrigen=" + URLEncoder.encode(mHourFormat.format(ticket.getDepartureDate().getTime()));
				String horaDestino = "&horaDestino=" + URLEncoder.encode(mHourFormat.format(ticket.getArrivalDate().getTime()));
				String asiento = "&asiento="+ URLEncoder.encode(String.valueOf(ticket.getSeatNumber()));
				String tipoBus = "&tipoBus=" + URLEncoder.encode(ticket.getLineType().toString());
				String numBus = "&numBus=" + URLEncoder.encode(String.valueOf(ticket.getBusNumber()));
				String numBillete = "&numBillete=" + URLEncoder.encode(String.valueOf(ticket.getTicketNumber()));
				// The device identifier from TelephonyManager is sent as udid.
				String udid = "&udid=" + URLEncoder.encode(((TelephonyManager)getActivity().getSystemService(getActivity().TELEPHONY_SERVICE)).getDeviceId());
				String linea = "&linea=" + URLEncoder.encode(ticket.getLineType().toString());
				String nombreViajero = "&nombreViajero=" + URLEncoder.encode(ticket.getmPassengerName());
				String documentoPasajero = "&documentoPasajero=" + URLEncoder.encode(MyPreferences.getBusPlusUser(mActivity));
				// The locale is appended as its toString text, for example "es_ES", without URL
				// encoding.
				String language = "&language=" + getActivity().getResources().getConfiguration().locale;
				String appId = "&appId=" + getString(R.string.mo2o_api_key_param);

				String url = "https://api.ticketwallet.example/SamsungWallet/new/web/es/createTicket/BusTicket?" + localizador + tipoViaje + nombreOrigen + nombreDestino + fechaOrigen + fechaDestino + horaOrigen + horaDestino
						+ asiento + tipoBus + numBus + numBillete + udid + linea + nombreViajero + documentoPasajero + language + appId;
			
				// getString throws when "ticketId" is missing, which sends control to the catch
				// and its second lookup; a null json throws nothing, so both lookups are skipped
				// and the result stays RESULT_NOK.
				JSONObject json = getJSONObject(url, false, null);
				if (json != null) {
					ticket_id = json.getString("ticketId");
					if (ticket_id != null){
						result = RESULT_OK;
					}
				}
			}catch(Exception e){
				//Obtenemos el id de ticket, si ya esta generado previamente
				try{
					// The second lookup uses the ticket number with the trip-type digit appended;
					// for example, ticket "4521" on a return trip gives the path segment "45211".
					String url = "https://api.ticketwallet.example/SamsungWallet/new/web/es/getTicket/BusTicket/" + URLEncoder.encode(ticket.getTicketNumber()+ida_vuelta);
					
					JSONObject json = getJSONObject(url, false, null);
					if (json != null) {
						ticket_id = json.getString("ticketId");
						if (ticket_id != null){
							result = RESULT_OK;
						}
					}
				}catch(Exception ee){}
			}
			
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// FINALIZO LA ESPERA
			quitarDialogoCarga();
			// SI HAY ERROR LO INFORMAMOS; SI NO, REALIZO LA LLAMADA A
			// SAMSUNG WALLET
			if (result == RESULT_NOK){
				// RESULT_NOK shows a server error toast; any other result launches the wallet
				// through checkTicket.
				Toast.makeText(getActivity(), getText(R.string.error_alsa_server_message), Toast.LENGTH_LONG).show();
			}else
				checkTicket();
		}
		
	}
}
