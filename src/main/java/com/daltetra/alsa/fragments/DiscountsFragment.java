/*
 * Shows the discount, insurance and SMS options held by the app's current booking, and keeps a
 * provisional price in step with the activity's price label as the user toggles them. onCreateView
 * reads the base price from mApp.mAproachPrice and the booking. requestDiscounts then copies the
 * discounts, SMS info and insurance price from the booking, and showInformation builds one
 * checkbox row per discount. Each toggle recomputes the price through calculateAproachPrice. The
 * continue button writes the choices back to the booking, saves its state and adds a
 * PassengersFragment to a container chosen by device type and seat-selection mode.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.DiscountDM;
import com.daltetra.alsa.datamodel.SMSDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.Utils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class DiscountsFragment extends AlsaFragment implements View.OnClickListener {

	public static final String TAG = DiscountsFragment.class.getSimpleName();
	
	// Discounts
	private LinearLayout mDiscountsList;
	private CheckBox mInsuranceCheck;
	private CheckBox mCheckSMS;
	private Button mContinueButton;
	private TextView mInsurancePriceText, mTvSMS;
	private LinearLayout mHolderSMSLayout;

	// Data
	private BookingDM mBooking;
	/**
	 * Values of the booking's discount map in iterator order; their list positions are the indices
	 * that selectedDiscounts writes.
	 */
	private ArrayList<DiscountDM> mDiscounts;
	/**
	 * Built in showInformation, one per discount row, each tagged with its DiscountDM;
	 * clearServices walks it to keep a single selection.
	 */
	private ArrayList<CheckBox> mListCheckBoxServices;
	private SMSDM mSMS;
	/**
	 * Insurance cost per seat per leg; applyInsurance multiplies it by seats, and by two more for
	 * idaVuelta trips.
	 */
	private float mInsurancePrice;
	private float mProvisionalPrice; // Valor del apriete calculado en base al descuento y seguro
	
	// Dialogs ids
	private static final int ERROR_SESSION_DIALOG = 1;
	private static final int ERROR_CONNECTION_DIALOG = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {			
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_discounts, null);
		
		// Header views
		setSectionIcon(R.drawable.ic_section_discounts);
		setSectionTitle(R.string.purchase_discounts_services_title);

		// Get views
		mDiscountsList = (LinearLayout) mLayout.findViewById(R.id.discountsList);
		mInsuranceCheck = (CheckBox) mLayout.findViewById(R.id.insuranceCheck);
		mContinueButton = (Button) mLayout.findViewById(R.id.continueButton);
		mInsurancePriceText = (TextView) mLayout.findViewById(R.id.insurancePrice);
		mHolderSMSLayout = (LinearLayout) mLayout.findViewById(R.id.servicesList);
		mTvSMS = (TextView) mLayout.findViewById(R.id.tvSMSText);
		mCheckSMS = (CheckBox) mLayout.findViewById(R.id.cbSMSCheck);

		// Base price taken before any option is applied; calculateAproachPrice always restarts
		// from mApp.mAproachPrice, so repeated toggles never compound.
		mProvisionalPrice = mApp.mAproachPrice;
		mBooking = mApp.getBooking();
		// Without a booking the fragment removes itself and returns the bare layout before any
		// field below is set, which is why onDestroy checks mBooking first.
		if (mBooking != null) {
			mBooking.setmIndexBus(0);
		}
		else {
			Utils.deleteFragment(this);
			return mLayout;
		}
		// Checks are set before requestDiscounts because showInformation computes the first price
		// from the insurance checkbox state, so insurance is included from the start.
		initializeCheck();
		setListeners();
		requestDiscounts();

		return mLayout;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mApp.alsaLogo = "dialog";
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (mBooking == null) {
			return;
		}
		// On tablets, hides the container picked by whether the booking selects seats; phones need
		// no change.
		if (mApp.isTablet() && !mBooking.selectSeats()) {
			mActivity.hideContainerAlpha(R.id.container2);
		} else if (mApp.isTablet() && mBooking.selectSeats()) {
			mActivity.hideContainerAlpha(R.id.container3);
		}
	}

	/**
	 * Insurance starts selected and SMS unselected, in both the checkboxes and the booking, so the
	 * two agree before any click.
	 */
	private void initializeCheck() {
		mInsuranceCheck.setChecked(true);
		mBooking.setInsurance(true);
		mCheckSMS.setChecked(false);
		mBooking.setmHasSMS(false);
	}

	private void setListeners() {
		mInsuranceCheck.setOnClickListener(this);
		mContinueButton.setOnClickListener(this);
	}

	/**
	 * Only the map values are kept, not their keys.
	 */
	private ArrayList<DiscountDM> hashMapToArrayListDiscounts() {
		ArrayList<DiscountDM> listDiscounts = new ArrayList<DiscountDM>();
		Iterator<Map.Entry<String, DiscountDM>> it = mBooking.getDiscounts().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, DiscountDM> pairs = it.next();
			DiscountDM discount = pairs.getValue();
			listDiscounts.add(discount);
		}
		return listDiscounts;
	}

	/**
	 * All data comes from the booking already in memory, after which the section is made visible.
	 */
	private void requestDiscounts() {
		mSMS = mBooking.getmSMS();
		mDiscounts = hashMapToArrayListDiscounts();
		mInsurancePrice = mBooking.getmInsurancePrice();
		showInformation();
		mLayout.findViewById(R.id.discountsLayout).setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.insuranceCheck:

			// The checkbox is set from the flipped booking flag rather than trusting its own
			// toggle, so view and booking stay in step.
			if(!mBooking.hasInsurance()){
				mInsuranceCheck.setChecked(true);
				mBooking.setInsurance(true);
			}else{
				mInsuranceCheck.setChecked(false);
				mBooking.setInsurance(false);
			}
			calculateAproachPrice();
			((AlsaFragmentActivity) getActivity()).setPriceText(R.id.txtAproachPrice, mProvisionalPrice);
			break;

		case R.id.continueButton:
			// Update booking and save state
			mBooking.setmDiscountSelected(selectedDiscounts());
			mBooking.setmHasInsurance(hasInsurance());
			mBooking.setmHasSMS(hasSMS());
			mApp.saveBookingState(mBooking);
			
			// Create passengers fragment
			FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
			PassengersFragment pf = new PassengersFragment();
			
			// Phones use the main container; tablets place the next step one container further
			// along when seats are selected and reveal the container before it.
			if (!mApp.isTablet())
				ft.add(R.id.container, pf, PassengersFragment.class.getSimpleName());
			else {
				if (!mBooking.selectSeats()) {
					ft.add(R.id.container4, pf, PassengersFragment.class.getSimpleName());
					mActivity.showContainerAlpha(R.id.container3);
				} else {
					ft.add(R.id.container5, pf, PassengersFragment.class.getSimpleName());
					mActivity.showContainerAlpha(R.id.container4);
				}
			}
			
			// Add transaction and commit
			ft.addToBackStack(PassengersFragment.class.getSimpleName());
			ft.commit();
			break;
		default :
			break;
		}
	}

	/**
	 * Concatenates the positions of selected discounts, e.g. only position 2 selected gives "2";
	 * returns "" when none is selected or mDiscounts is null.
	 */
	private String selectedDiscounts() {
		String dis = "";
		if (mDiscounts != null) {
			for (int i = 0; i < mDiscounts.size(); i++) {
				if (mDiscounts.get(i).isSelected()) {
					dis += i;
				}
			}
		}
		Log.d(TAG, "Discounts: " + dis);
		return dis;
	}

	private boolean hasInsurance() {
		return mInsuranceCheck.isChecked();
	}

	private boolean hasSMS() {
		return mCheckSMS.isChecked();
	}

	/**
	 * The session dialog clears the fragment stack and requests a new session; the connection
	 * dialog only pops the back stack.
	 */
	private void showDialog(int id, Bundle args) {
		switch (id) {
		case ERROR_SESSION_DIALOG:
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_session_expired_message);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					mActivity.cleanFragmentsStack();
					mActivity.requestSession();
				}
			});
			builder.create().show();
			break;
		case ERROR_CONNECTION_DIALOG:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
			builder2.setMessage(R.string.error_alsa_server_message);
			builder2.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					mActivity.getSupportFragmentManager().popBackStack();
				}
			});
			builder2.create().show();
			break;
		}
	}

	/**
	 * Unchecks each checked discount row and clears its model flag through the tag, so the click
	 * handler can leave at most one discount selected.
	 */
	private void clearServices() {
		for (CheckBox checkService : mListCheckBoxServices) {
			if (checkService.isChecked()) {
				checkService.setChecked(false);
				DiscountDM discount = (DiscountDM) checkService.getTag();
				discount.setSelected(false);
			}
		}
	}

	private void showInformation() {
		// Create a checkbox service with the discount
		mListCheckBoxServices = new ArrayList<CheckBox>();
		
		// Add discounts
		if (mDiscounts.size() > 0) {
			for (int i = 0; i < mDiscounts.size(); i++) {
				// Inflate the item view
				View listItem = mInflater.inflate(R.layout.item_discount, null);
				
				// Set service description
				String name = mDiscounts.get(i).getName();
				// Whatever getQuantity returns is turned into text and shown as "name
				// (quantity%)".
				String quantity = mDiscounts.get(i).getQuantity() + "";
				((TextView) listItem.findViewById(R.id.description)).setText(name + " (" + quantity + "%)");
				
				// Add content description
				String discountDesc = MessageFormat.format(getString(R.string.accessibility_discount), name, quantity.indexOf(".") != 0 ? quantity.substring(0, quantity.indexOf(".")) : quantity);
				listItem.setContentDescription(discountDesc);
				final CheckBox check = (CheckBox) listItem.findViewById(R.id.discountCheck);
				check.setContentDescription(discountDesc);
				// The tag links the checkbox to its discount so both the handler and clearServices
				// reach the model.
				check.setTag(mDiscounts.get(i));
				mListCheckBoxServices.add(check);
				check.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The CheckBox has already toggled itself when this runs. For a row that
						// was selected, clearServices skips it, its flag is still true, and the
						// else branch deselects it. For an unselected row, clearServices unchecks
						// it, and the branch below makes it the only selection.
						clearServices();
						DiscountDM discount = (DiscountDM) check.getTag();
						if (!discount.isSelected()) {
							check.setChecked(true);
							discount.setSelected(true);
						} else {
							check.setChecked(false);
							discount.setSelected(false);
						}
						calculateAproachPrice();
						((AlsaFragmentActivity) getActivity()).setPriceText(R.id.txtAproachPrice, mProvisionalPrice);
					}
				});
				mDiscountsList.addView(listItem);

				// If this is not the last discount service, add a divider between discount services
				if (i != mDiscounts.size() - 1) {
					View divider = new View(mActivity);
					divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
					divider.setBackgroundColor(getResources().getColor(R.color.theme_color2));
					mDiscountsList.addView(divider);
				}
				
			}
			mDiscountsList.setVisibility(View.VISIBLE);
			mLayout.findViewById(R.id.discountsTitle).setVisibility(View.VISIBLE);
		}
		
		// A zero insurance price leaves the label as laid out and skips the initial price update.
		if(mInsurancePrice != 0.0){
			DecimalFormat df = new DecimalFormat("0.00");
			try {
				mInsurancePriceText.setText(df.format(mInsurancePrice)+"€");
			} catch (Exception e) {
				e.printStackTrace();
			}
			calculateAproachPrice();
			((AlsaFragmentActivity) getActivity()).setPriceText(R.id.txtAproachPrice, mProvisionalPrice);
		}
		
		// The SMS row shows only when the availability string equals "1", ignoring case; otherwise
		// it is removed from layout.
		if(mSMS.getmAvailable().equalsIgnoreCase("1")){
			mHolderSMSLayout.setVisibility(View.VISIBLE);
			mTvSMS.setText(mActivity.getResources().getString(R.string.purchase_discounts_services_sms_label) + " " + mSMS.getmPrice().toString() + "€");
		}else{
			mHolderSMSLayout.setVisibility(View.GONE);
		}

	}
	
	
	/**
	 * Example: base 20, one selected 10% discount, insurance 1.5, two seats, idaVuelta: 20 − 2 =
	 * 18, then + 1.5 × 2 × 2 = 6, giving 24.
	 */
	public void calculateAproachPrice(){
		mProvisionalPrice = mApp.mAproachPrice;
		applyDiscounts();
		applyInsurance();
	}

	public void applyDiscounts(){
		if(mDiscounts!=null){
			for (int i = 0; i < mDiscounts.size(); i++) {
				if (mDiscounts.get(i).isSelected()) {
					// Each discount is a percentage of the base price, not of the running total,
					// so two selected discounts subtract independently.
					mProvisionalPrice -= (mDiscounts.get(i).getQuantity() * mApp.mAproachPrice)/100.0F;
				}
			}
		}
	}

	public void applyInsurance(){
		// Insurance is added only while its checkbox is checked, doubled when mApp.mTravelType is
		// idaVuelta.
		if(mInsuranceCheck.isChecked() && mApp.mTravelType == TravelTypeEnum.idaVuelta){
			mProvisionalPrice += mInsurancePrice * 2 * mBooking.getNumSeats();
		}else{
			if(mInsuranceCheck.isChecked())
			mProvisionalPrice += mInsurancePrice * mBooking.getNumSeats();
		}
	}
}
