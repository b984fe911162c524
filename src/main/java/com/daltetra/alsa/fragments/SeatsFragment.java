/*
 * Drives one step of the seat-choice flow for a booking taken from the application, one fragment
 * instance per bus (leg) of the trip, starting at the booking's current bus index. Buses whose
 * numbering flag is not "S", or whose entry in the booking's numbered-bus list is false, get no
 * seat map: the fragment at once pushes a new SeatsFragment for the next bus, or sends the seats
 * if it is the last. For a numbered bus a BusView reports taps through onSeatSelected, which keeps
 * mSeats and mNumSelectedSeats in step; Continue copies them into the booking's seat matrix. After
 * the last bus, RequestSetSeats sends the whole matrix and its listener callbacks either open
 * DiscountsFragment or show an error dialog.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.BusDM;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SeatTypeEnum;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestSetSeats;
import com.daltetra.alsa.utils.Utils;
import com.daltetra.alsa.widgets.BusView;
import com.daltetra.alsa.widgets.SeatView;

import java.util.ArrayList;

public class SeatsFragment extends AlsaFragment implements Request.RequestListener, SeatView.OnSeatSelectedListener {

	public static final String TAG = SeatsFragment.class.getSimpleName();

	/**
	 * Request id passed to RequestSetSeats, followed by the ids that showDialog switches on.
	 */
	private static final int REQUEST_SET_SEATS = 0;
	private static final int ERROR_NOT_ENOUGH_SEATS = 1;
	private static final int ERROR_SESSION_DIALOG = 2;
	private static final int ALL_SELECTED = 3; 
	private static final int ERROR_CONNECTION_DIALOG = 4;
	
	private ProgressDialog mProgressDialog;

	private BookingDM mBooking;
	/**
	 * Seats currently marked on this bus; Continue goes on only when it equals the booking's seat
	 * count.
	 */
	private int mNumSelectedSeats = 0;
	private BusView mBusView;
	private ScrollView mScrollView;

	private RequestSetSeats mRequestSetSeats;
	private TextView mOrigCity;
	private TextView mDestCity;
	private TextView mExpeditionType;

	/**
	 * One flag per bus, read at index mBusNumber alongside mBuses.
	 */
	private ArrayList<Boolean> mListIsNumeratedBuses;

	private ArrayList<BusDM> mBuses;

	/**
	 * Index into mBuses and into the first dimension of the booking's seat matrix.
	 */
	private int mBusNumber = 0;

	/**
	 * Seats for this bus: those already stored in the booking, then those chosen on this screen in
	 * selection order. They are written into row mBusNumber of the booking seats on continue.
	 */
	private ArrayList<SeatDM> mSeats;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// With no booking the fragment removes itself here, in onCreateView and in onStart, and
		// every booking-dependent step is skipped.
		mBooking = mApp.getBooking();

		if (mBooking != null) {
			mBuses = mBooking.getBuses();
			mListIsNumeratedBuses = mBooking.getmListIsNumeratedBuses();
			mSeats = new ArrayList<SeatDM>();
		} else {
			Utils.deleteFragment(this);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//Create view
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_seats, null);
		setSectionIcon(R.drawable.ic_section_seats);

		//fill section title
		if (mBooking != null) {
			String strTitle;
			// The title resource holds two forms split on "|": the first for one seat, the second
			// a format taking the count, e.g. 3 seats gives the second part with "3" filled in.
			if (mBooking.getNumSeats() == 1) {
				strTitle = getResources().getString(R.string.purchase_seat_selection_title).split("\\|")[0];
			} else {
				strTitle = String.format(getResources().getString(R.string.purchase_seat_selection_title).split("\\|")[1], String.valueOf(mBooking.getNumSeats()));
			}
			setSectionTitle(strTitle);

			mOrigCity = (TextView) mLayout.findViewById(R.id.origCityText);
			mDestCity = (TextView) mLayout.findViewById(R.id.destCityText);
			mExpeditionType = (TextView) mLayout.findViewById(R.id.expeditionType);
			// Each new fragment reads the bus index that the previous one stored in the booking
			// before pushing it.
			mBusNumber = mBooking.getmIndexBus();
			
			setSectionText();
			// May replace this screen straight away by pushing the next SeatsFragment or starting
			// the send, when this bus has no seat map.
			showBus();
			
			setButtonListeners();
		} else {
			Utils.deleteFragment(this);
		}

		return mLayout;
	}

	@Override
	public void onStart() {
		super.onStart();

		if (mBooking != null) {
			mApp.alsaLogo = "dialog";
			BusDM bus = mBooking.getBuses().get(mBusNumber);
			// Rebuilds the count from non-null entries of this bus's row, so seats stored earlier
			// (e.g. on returning from a later step) count as chosen; contains stops duplicates in
			// mSeats when onStart runs again.
			if (bus.getmNumering().equalsIgnoreCase("S")){
				mNumSelectedSeats = 0;
				for (int i = 0; i < mBooking.getSeats()[mBusNumber].length; i++) {
					if (mBooking.getSeats()[mBusNumber][i] != null) {
						mNumSelectedSeats++;
						if (!mSeats.contains(mBooking.getSeats()[mBusNumber][i])) {
							mSeats.add(mBooking.getSeats()[mBusNumber][i]);
						}
					}
				}
			}
		} else {
			Utils.deleteFragment(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		// Cancelling here means no listener callback arrives once the fragment is stopped.
		if (mRequestSetSeats != null) {
			mRequestSetSeats.cancel();
		}

		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only the fragment for the first bus hides the tablet's second container when destroyed.
		if (mApp.isTablet() && mBusNumber == 0) {
			mActivity.hideContainerAlpha(R.id.container2);
		}
	}

	private void setSectionText() {
		
		BusDM bus = mBooking.getBuses().get(mBusNumber);
		if (bus.getmNumering().equalsIgnoreCase("S")) {

			// Number of links in each direction decides which leg this bus covers
			int depSize = 0, retSize = 0;
			if (mBooking.getDepartureExpedition() != null && mBooking.getDepartureExpedition().getLinks() != null) {
				depSize = mBooking.getDepartureExpedition().getLinks().size();
			}

			if (mBooking.getReturnExpedition() != null && mBooking.getReturnExpedition().getLinks() != null) {
				retSize = mBooking.getReturnExpedition().getLinks().size();
			}
			
			// Example: a departure with two links and a direct return gives bus 0 origin to link,
			// bus 1 link to destination, bus 2 the return; with a direct departure, bus 1 is
			// already the return leg.
			switch (mBusNumber) {
				case 0:
					mExpeditionType.setText(R.string.travel_data_from);	
					if (depSize < 2) {
						if (mBooking.getDepartureExpedition() != null) {
							mOrigCity.setText(mBooking.getDepartureExpedition().getOrigName());
							mDestCity.setText(mBooking.getDepartureExpedition().getDestName());
						}
					} else {
						if (mBooking.getDepartureExpedition() != null) {
							mOrigCity.setText(mBooking.getDepartureExpedition().getOrigName());
							mDestCity.setText(mBooking.getDepartureExpedition().getLinkName());
						}
					}
					break;
				case 1:
					if (depSize < 2) {
						mExpeditionType.setText(R.string.travel_data_to);
						if (retSize < 2) {
							if (mBooking.getReturnExpedition() != null) {
								mOrigCity.setText(mBooking.getReturnExpedition().getOrigName());
								mDestCity.setText(mBooking.getReturnExpedition().getDestName());
							}	
						} else {
							if (mBooking.getReturnExpedition() != null) {
								mOrigCity.setText(mBooking.getReturnExpedition().getOrigName());
								mDestCity.setText(mBooking.getReturnExpedition().getLinkName());
							}	
						}
					} else {
						mExpeditionType.setText(R.string.travel_data_from);
						if (mBooking.getDepartureExpedition() != null) {
							mOrigCity.setText(mBooking.getDepartureExpedition().getLinkName());
							mDestCity.setText(mBooking.getDepartureExpedition().getDestName());
						}	
					}
					
					break;
				case 2:
					mExpeditionType.setText(R.string.travel_data_to);
					if (retSize < 2) {
						if (mBooking.getReturnExpedition() != null) {
							mOrigCity.setText(mBooking.getReturnExpedition().getOrigName());
							mDestCity.setText(mBooking.getReturnExpedition().getDestName());
						}	
					} else {
						if (mBooking.getReturnExpedition() != null) {
							mOrigCity.setText(mBooking.getReturnExpedition().getOrigName());
							mDestCity.setText(mBooking.getReturnExpedition().getLinkName());
						}	
					}
					
					break;
				case 3:
					mExpeditionType.setText(R.string.travel_data_to);
					if (mBooking.getReturnExpedition() != null) {
						mOrigCity.setText(mBooking.getReturnExpedition().getLinkName());
						mDestCity.setText(mBooking.getReturnExpedition().getDestName());
					}
					break;
			}
		}
	}
	
	private void showBus() {

		BusDM bus = mBooking.getBuses().get(mBusNumber);

		if (bus.getmNumering().equalsIgnoreCase("S")){

			// A bus flagged "S" but marked false in the numbered list is skipped without a seat
			// map.
			if (!mListIsNumeratedBuses.get(mBusNumber)) {
				if (mBusNumber == mBuses.size() - 1){
					sendSeatsInformation();
				}else{
					mApp.saveBookingState(mBooking);
					SeatsFragment sf= new SeatsFragment();
					Bundle args = new Bundle();
					// The booking moves to the next bus, which the new fragment reads in
					// onCreateView; this fragment keeps its own index.
					mBooking.setmIndexBus(mBusNumber + 1);
					sf.setArguments(args);
					FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
					if (!mApp.isTablet()) {
						ft.add(R.id.container, sf);
					} else {
						ft.add(R.id.container3, sf);
					}
					ft.addToBackStack(null);
					ft.commit();
				}
			} else {
				// The seat map gets this fragment as its OnSeatSelectedListener and shows this
				// bus's own seat list.
				mBusView = new BusView(mActivity, this);
				mBusView.setSeatList(mBooking.getBuses().get(mBusNumber).getSeats());
				mScrollView = (ScrollView) mLayout.findViewById(R.id.scrollView);
				((LinearLayout) mScrollView.findViewById(R.id.wrapper)).addView(mBusView);
			}

		} else {
			// Non-numbered bus: the last one starts the send, any other advances the index and
			// saves before pushing the next fragment.
			if (mBusNumber == mBuses.size() - 1){
				sendSeatsInformation();
			} else {
				SeatsFragment sf= new SeatsFragment();
				Bundle args = new Bundle();
				
				mBooking.setmIndexBus(mBusNumber + 1);
				mApp.saveBookingState(mBooking);
				sf.setArguments(args);
				FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
				if (!mApp.isTablet()) {
					ft.add(R.id.container, sf);
				} else {
					ft.add(R.id.container3, sf);
				}
				ft.addToBackStack(null);
				ft.commit();
			}

		}
	}

	private void setButtonListeners() {

		mLayout.findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				// The count must match the booking exactly; fewer seats opens the not-enough-seats
				// dialog instead.
				if (mNumSelectedSeats == mBooking.getNumSeats()) {

					// Seats go to positions 0..size-1 of this bus's row in selection order.
					for (int x = 0; x < mSeats.size(); x++){
						mBooking.getSeats()[mBusNumber][x] = mSeats.get(x);
					}
					
					if (mBusNumber == mBuses.size() - 1) {
						sendSeatsInformation();
					} else {
						int nextBus = 0;
						
						// Look for the next bus with numbered seats
						for (int b = mBusNumber + 1; b < mBuses.size(); b++){
							if (mBuses.get(b).getmNumering().equalsIgnoreCase("S")){
								nextBus = b;
								break;
							}
						}

						// The search starts at mBusNumber + 1, which is at least 1, so a found bus
						// is never 0 and 0 means no later bus has numbered seats.
						if (nextBus != 0){
							mApp.saveBookingState(mBooking);
							
							SeatsFragment sf= new SeatsFragment();
							Bundle args = new Bundle();
							mBooking.setmIndexBus(nextBus);
							sf.setArguments(args);
							FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
							if (!mApp.isTablet()) {
								ft.add(R.id.container, sf);
							} else {
								ft.add(R.id.container3, sf);
							}
							ft.addToBackStack(null);
							ft.commit();	
						} else {
							sendSeatsInformation();
						}
						
						
					}
				} else {
					showDialog(ERROR_NOT_ENOUGH_SEATS);
				}
			}
		});

	}
	
	private void sendSeatsInformation(){

		// The spinner cannot be cancelled; it stays up until one of the four listener callbacks or
		// onStop dismisses it.
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(getString(R.string.loading_seats));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();

		// The whole seat matrix, every bus's row, is sent in one request.
		mRequestSetSeats = new RequestSetSeats(mActivity, REQUEST_SET_SEATS, mBooking.getSeats(), SeatsFragment.this);
		mRequestSetSeats.execute();
	}

	private void showDialog(int id) {

		switch (id) {
		case ERROR_NOT_ENOUGH_SEATS:
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

			String strEnoughSeats;
			if (mBooking.getNumSeats() == 1) {
				strEnoughSeats = getResources().getString(R.string.purchase_seat_selection_title).split("\\|")[0];
			} else {
				strEnoughSeats = String.format(getResources().getString(R.string.purchase_seat_selection_title).split("\\|")[1], String.valueOf(mBooking.getNumSeats()));
			}

			builder.setMessage(strEnoughSeats).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder.create().show();
			break;

		case ALL_SELECTED:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
			builder2.setMessage(getString(R.string.seats_all_selected)).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			builder2.create().show();
			break;
		case ERROR_CONNECTION_DIALOG:
			AlertDialog.Builder builder3 = new AlertDialog.Builder(mActivity);
			builder3.setMessage(R.string.error_alsa_server_message);
			builder3.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {						
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder3.create().show();
			break;
		case ERROR_SESSION_DIALOG:
			AlertDialog.Builder builder4 = new AlertDialog.Builder(mActivity);
			builder4.setMessage(R.string.error_session_expired_message);
			builder4.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					mActivity.cleanFragmentsStack();
					mActivity.requestSession();
				}
			});
			builder4.create().show();
			break;
		}
	}

	@Override
	public void onRequestResponse(int requestId, Object response) {

		// The response body is not read; any successful reply saves the booking and moves to
		// discounts.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		mApp.saveBookingState(mBooking);
		DiscountsFragment df = new DiscountsFragment();
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
		if (!mApp.isTablet()) {
			ft.add(R.id.container, df);
		} else {
			// On tablets discounts open in the fourth container and the third is shown with alpha.
			ft.add(R.id.container4, df);
			mActivity.showContainerAlpha(R.id.container3);
		}
		ft.addToBackStack(null);
		ft.commit();

	}

	@Override
	public void onRequestError(int requestId, int responseCode, Object response) {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		// This response code alone opens the session dialog, whose OK clears the fragment stack
		// and requests a new session; any other code shows the connection error.
		if (responseCode == 1023) {
			showDialog(ERROR_SESSION_DIALOG);
		} else {
			showDialog(ERROR_CONNECTION_DIALOG);
		}
	}

	@Override
	public void onRequestException(int requestId) {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		showDialog(ERROR_CONNECTION_DIALOG);
	}

	@Override
	public void onNetworkError(int requestId) {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		showDialog(ERROR_CONNECTION_DIALOG);
	}

	@Override
	public void onSeatSelected(SeatDM seat, View seatView) {

		if (!seat.isSelected()) {

			// Example: with 2 seats booked and 2 marked, tapping a third free seat only shows the
			// all-selected dialog and leaves the seat unchanged.
			if (mNumSelectedSeats < mBooking.getNumSeats()) {

				seat.setSelected(true);
				seat.setType(SeatTypeEnum.seleccionado);
				mNumSelectedSeats++;
				mSeats.add(seat);
			} else {
				showDialog(ALL_SELECTED);
			}
		} else {
			seat.setSelected(false);
			seat.setType(SeatTypeEnum.libre);
			// Removal is conditional while the count is always lowered.
			if (mSeats.contains(seat)){
				mSeats.remove(seat);
			}
			mNumSelectedSeats--;

		}

		// Both the tapped seat and the whole map are redrawn so the new seat type shows.
		seatView.invalidate();
		mBusView.invalidate();
	}
}
