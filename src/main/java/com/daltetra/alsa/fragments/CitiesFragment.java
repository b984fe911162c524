package com.daltetra.alsa.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.adapters.CitiesAdapter;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetDestCities;
import com.daltetra.alsa.io.RequestGetOriginCities;

import java.util.ArrayList;

/**
 * Class which shows cities to choose.
 */
@SuppressLint("DefaultLocale")
public class CitiesFragment extends AlsaFragment implements Request.RequestListener, FragmentManager.OnBackStackChangedListener{
	/** Types of cities*/
	public interface CITY_TYPE {
		/**
		 * These values are compared with the "type" argument. Any value other than ORIG is handled
		 * as a destination.
		 */
		String ORIG = "orig";
		String DEST = "dest";
	}
	
	/** Dialogs' identifiers **/
	public static final int ERROR_CONNECTION_DIALOG = 1;
	public static final int RETURN_HOME_DIALOG = 2;
	/** Dialog which shows up when the session expires */
	public static final int ERROR_SESSION_DIALOG = 3;
	/** Dialog which shows up when there are no valid expeditions */
	public static final int ERROR_NO_VALID_EXPEDITIONS = 16;
	
	/** TAG device **/
	public final static String TAGS = CitiesFragment.class.getSimpleName();
	
	/** Identifiers to manage the requests*/
	private static final int REQUEST_GET_ORIG_CITIES = 1;
	private static final int REQUEST_GET_DEST_CITIES = 2;
	
	/** Data base in order to use the 'Cities' table and other required tables*/
	private DBAdapter mDB;
	/** set that contains the cities for expeditions */
	private ArrayList<CityDM> mCities;
	/** Filtered set that contains the cities for expeditions */
	private ArrayList<CityDM> mFilteredCities;
	/** Shows a progress dialog when loading the cities */
	private ProgressDialog mProgressDialog;
	/** Cities list */
	private ExpandableListView mCitiesList;
	/** Cities' adapter */
	private ExpandableListAdapter mCitiesAdapter;
	/** Search input */
	private EditText mSearchInput;
	/** The current booking */
	private BookingDM mBooking;
	/** Selected city */
	private CityDM mSelectedCity;
	/** The type of city passed in the creation */
	private String mCitiesType;
	/** Request to get the origs of the expeditions */
	private RequestGetOriginCities mRequestGetOrigCities;
	/** Request to get the destinations of the expeditions */
	private RequestGetDestCities mRequestGetDestCities;
	/** Interface */
	private CitiesListener mCitiesListener;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mBooking = mApp.getBooking();			
		mDB = new DBAdapter(mActivity);
		
		// This is expected to be a CITY_TYPE value. When it is null, getCities requests nothing
		// and the list stays empty.
		mCitiesType = getArguments().getString("type");
	}
		
	@Override
	public void onStart(){
		super.onStart();
	}
	
	@Override
	public void onStop(){
		super.onStop();
		
		//Cancel the connections
		if(mRequestGetOrigCities != null)
			mRequestGetOrigCities.cancel();
		if(mRequestGetDestCities != null)
			mRequestGetDestCities.cancel();
		
		// The spinner is dismissed so it does not outlive the screen, and the soft keyboard opened
		// for the search field is hidden.
		if(mProgressDialog != null)
			mProgressDialog.dismiss();
		
		InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mSearchInput.getWindowToken(), 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Get the inflater in order to control the layout
		mInflater = inflater;
		//Inflate the layout
		mLayout = mInflater.inflate(R.layout.fragment_cities, null);
				
		mCitiesList = (ExpandableListView)mLayout.findViewById(R.id.list);		
		mSearchInput = (EditText)mLayout.findViewById(R.id.search);
	
		//Set the required listeners
		setSearchChangeListener();
		
		//Gets the cities to show them in the list
		getCities();
		
		//Set the key listener for the search
		setKeyListener();
		
		return mLayout;
	}
	
	@Override
	public void onBackStackChanged() {
	}
	
	@Override
	public void onResume(){
		super.onResume();	
		
	}
	
	@Override
	public void onDestroy() {	
		super.onDestroy();
		if(mApp.isTablet()){
			mActivity.hideContainerAlpha(R.id.container);
		}
	}
		
	/**
	 * Set a key listener that consumes the enter key on the search field
	 */
	private void setKeyListener() {
		// Enter key
		mSearchInput.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter key events, both down and up, are consumed so they never reach the search
				// field. All other keys pass through.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					return true;
				}
				return false;
			}
		});
	}
	
	/**
	 * Set the listener to listen field changes at the search field
	 */
	private void setSearchChangeListener() {
		// Set the text change listener
		mSearchInput.addTextChangedListener(new TextWatcher() {
			// Before the text change
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// When the text changes
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void afterTextChanged(Editable s) {			
				// The list is rebuilt from the full mCities list on every edit, not from the
				// previous result, so deleting characters widens it again. Edits made before the
				// cities arrive do nothing, because mCities is still null.
				String filter = CityDM.normalizeName(mSearchInput.getText().toString());
				
				if (mCities != null) {
					mCitiesAdapter = new CitiesAdapter(mActivity, filterCities(mCities, filter), mApp.mFavCities);
					mCitiesList.setAdapter(mCitiesAdapter);
					
					mCitiesList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
						public boolean onChildClick(ExpandableListView parent,
								View v, int groupPosition, int childPosition,
								long id) {
							// This relies on each child view carrying its CityDM under the
							// tag_city tag.
							selectCity((CityDM)v.getTag(R.id.tag_city));
							return true;
						}
					});
					
					expandAllGroups();
				}
			}
		});
	}
	
	/**
	 * Filter the cities according to the introduces search field
	 * @param cities current cities list
	 * @param filter the filter to be applied
	 * @return filtered list of cities
	 */
	@SuppressLint("DefaultLocale") private ArrayList<CityDM> filterCities(ArrayList<CityDM> cities, String filter){
		CityDM city;
		
		// As a side effect, mFilteredCities is replaced by the new result list on each call.
		mFilteredCities = new ArrayList<CityDM>();
		for (int i = 0; i < cities.size(); i++) {
			city = cities.get(i);
			// This is a case-insensitive substring match on the normalized name, using the default
			// locale. An empty filter matches every city, since every string contains the empty
			// string.
			if (city.getNormalizedName().toLowerCase().contains(filter.toLowerCase())) {
				mFilteredCities.add(city);
			}
		}
		
		return mFilteredCities;
	}
	
	/**
	 * Select the city clicked
	 * @param city the city selected
	 */
	public void selectCity(CityDM city){
		mSelectedCity = city;

		// Choosing an origin clears the destination, because destination cities are requested for
		// a given origin city.
		if(mCitiesType.equals(CITY_TYPE.ORIG)){
			if(mBooking != null){
				mBooking.setOrigCity(mSelectedCity);				
				mBooking.setDestCity(null);
			}
		}else{
			if(mBooking != null){
				mBooking.setDestCity(mSelectedCity);
			}
		}
		
		// The booking state is saved only when a listener is set, but the screen is popped in
		// either case.
		if(mCitiesListener != null){
			//Save the booking state on the application
			mApp.saveBookingState(mBooking);
			
			mCitiesListener.onCitySelection(mSelectedCity);
		}
						
		mActivity.getSupportFragmentManager().popBackStack();
	}
	
	/**
	 * Shows all cities in an expandable list
	 */
	private void showCities(ArrayList<CityDM> cities) {
		// A null list leaves the current adapter and list unchanged.
		if(cities != null){
			mFilteredCities = cities;

			mCitiesAdapter = new CitiesAdapter(mActivity, cities, mApp.mFavCities);
			mCitiesList.setAdapter(mCitiesAdapter);
			
			mCitiesList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				public boolean onChildClick(ExpandableListView parent, View v,
						int groupPosition, int childPosition, long id) {
					// This is the same click handling as in the search watcher, and the two must
					// stay in step.
					selectCity((CityDM)v.getTag(R.id.tag_city));
					return true;
				}
			});
			
			expandAllGroups();
		}	
	}
	
	/**
	 * Expand all the groups
	 */
	private void expandAllGroups() {
		int count = mCitiesAdapter.getGroupCount();
		// Group positions are zero-based, so for three groups this expands 0, 1 and 2. With no
		// groups nothing is expanded.
		for (int i = 1; i <= count; i++) {
			mCitiesList.expandGroup(i - 1);
		}
	}
	
	/**
	 * Get the cities to build the list
	 * The cities can be origin/destination cities depending the type passed in the arguments
	 */
	private void getCities(){
		if(mCitiesType != null){
			if(mCitiesType.equals(CITY_TYPE.ORIG)){
				requestOrigCities();
			}else{
				//Destination cities depend on the origin city
				requestDestCities();
			}
		}
	}
	
	/**
	 * Request the origin cities to the server
	 */
	private void requestOrigCities(){
		//Create a progress dialog to show that we are loading OD cities
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(getString(R.string.loading_cities));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(true);
		// Cancelling the spinner leaves the screen. Removing the fragment leads to onStop, which
		// cancels the pending request.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
		//Show the progress dialog
		mProgressDialog.show();
				
		//Create and execute the 'RequestGetOriginCities'
		if(mBooking.getmOrigCountry() != null){
			mRequestGetOrigCities = new RequestGetOriginCities(mActivity, REQUEST_GET_ORIG_CITIES, mBooking.getmOrigCountry().getCountryCode(), this);
		}else{
			// Without an origin country, the request is sent with 1 as the country code.
			mRequestGetOrigCities = new RequestGetOriginCities(mActivity, REQUEST_GET_ORIG_CITIES, 1, this);
		}
		mRequestGetOrigCities.execute();
	}
	
	/**
	 * Request the destination cities depending the origin one
	 * This method checks that the fields are correcly set to get the destinations
	 */
	private void requestDestCities(){
		//Create a progress dialog to show that we are loading OD cities
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(getString(R.string.loading_cities));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(true);
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
		//Show the progress dialog
		mProgressDialog.show();
				
		if(mBooking != null){
			// With both countries set, their codes are used. Otherwise 1 is sent for both, and an
			// origin city is still required. With no booking or no origin city, the screen is left
			// at once.
			if(mBooking.getmOrigCountry() != null && mBooking.getmDestCountry() != null && mBooking.getOrigCity() != null){								
				//Create and execute the 'RequestGetDestCities'
				mRequestGetDestCities = new RequestGetDestCities(mActivity, REQUEST_GET_DEST_CITIES, mBooking.getmOrigCountry().getCountryCode(), mBooking.getmDestCountry().getCountryCode(), mBooking.getOrigCity().getCode(), this);		
				mRequestGetDestCities.execute();
			}else{
				if(mBooking.getOrigCity() != null){			
					//Create and execute the 'RequestGetDestCities'
					mRequestGetDestCities = new RequestGetDestCities(mActivity, REQUEST_GET_DEST_CITIES, 1, 1, mBooking.getOrigCity().getCode(), this);		
					mRequestGetDestCities.execute();
				}else{
					mActivity.getSupportFragmentManager().popBackStack();
				}
			}		
		}else{
			mActivity.getSupportFragmentManager().popBackStack();
		}
	}
	
	/**
	 * Show a dialog depending on its id
	 * @param id of the dialog we want to show
	 */
	@SuppressWarnings("deprecation")
	private void showDialog(int id, Bundle args) {
		AlertDialog.Builder builder;
		AlertDialog alert;
		
		switch (id) {
		case ERROR_CONNECTION_DIALOG:
			//Create the builder of the dialog and the contextual area
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_alsa_server_message);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					// Dismissing leaves this screen and does not retry the request.
					mActivity.getSupportFragmentManager().popBackStack();
				}
			});
			alert = builder.create();
			//Show the dialog
			alert.show();
			break;
		case ERROR_NO_VALID_EXPEDITIONS:
			//Create the builder of the dialog and the contextual area
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.expedition_no_available);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					// For missing expeditions and an expired session, the fragment stack is
					// cleared and a new session is requested.
					mActivity.cleanFragmentsStack();
					mActivity.requestSession();
				}
			});
			alert = builder.create();
			//Show the dialog
			alert.show();
			break;
		case ERROR_SESSION_DIALOG:
			//Create the builder of the dialog and the contextual area
			builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_session_expired_message);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					mActivity.cleanFragmentsStack();
					mActivity.requestSession();
				}
			});
			alert = builder.create();
			//Show the dialog
			alert.show();
			break;
		}
	}
	
	/**
	 * Interface to define the communication with the clients of this class
	 */
	public interface CitiesListener{
		void onCitySelection(CityDM cityDM);
		void onUserInteraction(boolean isUserInteracting);
	}
	
	/**
	 * Set CitiesListener to communicate with this class clients
	 * @param citiesListener
	 */
	public void setListener(CitiesListener citiesListener){
		mCitiesListener = citiesListener;
	}
	
	@Override
	public void onRequestResponse(int requestId, Object obj) {
		if(requestId == REQUEST_GET_ORIG_CITIES){
			mCities = (ArrayList<CityDM>)obj;
			//Try to get the cities from the Web services response
			//If is null, get the cities from the data base
			if(mCities == null){				
				mCities = mDB.getCities();
			}
			// The list is kept on the application object, including the database fallback when it
			// was used.
			mApp.mOrigCities = mCities;
			showCities(mCities);
			if(mProgressDialog != null)
				if(mProgressDialog.isShowing())
					mProgressDialog.dismiss();
		}else if(requestId == REQUEST_GET_DEST_CITIES){
			// Destination cities have no database fallback. A null result leaves the list as it
			// was, since showCities ignores null.
			mCities = (ArrayList<CityDM>)obj;

			//Save cities on app controller
			if(mApp.mDestCities != null){
				// Results are stored per origin city name, and only when the application map
				// exists.
				mApp.mDestCities.put(mBooking.getOrigCity().getName(), mCities);
			}
			
			showCities(mCities);
			if(mProgressDialog != null)
				if(mProgressDialog.isShowing())
					mProgressDialog.dismiss();
		}
	}

	@Override
	public void onRequestError(int requestId, int response, Object obj) {
		// Each failure path dismisses the spinner before showing an alert, so the spinner does not
		// stay behind the alert.
		if(mProgressDialog != null)
			if(mProgressDialog.isShowing())
				mProgressDialog.dismiss();
		
		//No available expeditions
		if(response == 9004){
			// Response 9004 gets the no-expeditions dialog, which restarts the flow. Every other
			// error only offers to leave this screen.
			showDialog(ERROR_NO_VALID_EXPEDITIONS, null);
		}else{
			showDialog(ERROR_CONNECTION_DIALOG, null);
		}
	}

	@Override
	public void onRequestException(int requestId) {
		if(mProgressDialog != null)
			if(mProgressDialog.isShowing())
				mProgressDialog.dismiss();
		
		showDialog(ERROR_CONNECTION_DIALOG, null);
	}
	
	@Override
	public void onNetworkError(int id) {
		if(mProgressDialog != null)
			if(mProgressDialog.isShowing())
				mProgressDialog.dismiss();
		
		showDialog(ERROR_CONNECTION_DIALOG, null);
	}

}
