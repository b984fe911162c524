/*
 * Shows the current user's menu screen: name, document and points from the application's current
 * user, a set of menu rows and an ad banner. Most row clicks open a new fragment on top of this
 * one and push it on the back stack, so Back returns here. Phones use R.id.container and tablets
 * use R.id.container7. Logout instead clears the stored values and application state, hides the
 * header points, refreshes any login fragment and pops this screen. The four request listener
 * callbacks are empty.
 */
package com.daltetra.alsa.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.adssdk.core.Mo2oAds;
import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.utils.MyPreferences;

public class BusPlusMenuFragment extends AlsaFragment implements
		View.OnClickListener, Request.RequestListener {

	public final static String TAG = BusPlusMenuFragment.class.getSimpleName();
	private UserDM mUser;
	private FrameLayout mFrameAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The user is captured once here. If the application has no user yet, mUser stays null and
		// onCreateView leaves the name, document and points fields as the layout defines them.
		if (mApp != null && mApp.getmUser() != null) {
			mUser = mApp.getmUser();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mInflater = inflater;
		// Inflating with a null parent means the root's XML layout params are not resolved against
		// a container, and the container argument goes unused.
		mLayout = mInflater.inflate(R.layout.fragment_bp_menu, null);

		// Substitute with name
		if (mUser != null) {
			((TextView) mLayout.findViewById(R.id.bpUsername)).setText(mUser
					.getmName()
					+ " " + mUser.getmLastName1());
			((TextView) mLayout.findViewById(R.id.bpDocument)).setText(mUser
					.getmNif());
			// The resource string is a format pattern whose placeholder receives the points value,
			// so it must hold a specifier that accepts the type getmPoints returns.
			String btPoints = getString(R.string.busplus_personal_club_points);
			((TextView) mLayout.findViewById(R.id.bpPoints))
					.setText(String.format(btPoints, mUser.getmPoints()));
		}

		// Menu buttons
		((LinearLayout) mLayout.findViewById(R.id.termsButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.modifyButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.changePasswordButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.logoutButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.yourBusPlusClubButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.advantagesButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.partnersBusPlusButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.busplusVisaCardButton))
				.setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.yourBusPlusPointsButton))
				.setOnClickListener(this);

		// The banner is attached to a frame taken from this layout, so this must run after
		// inflation. The host activity is passed as the context.
		mFrameAds = (FrameLayout) mLayout.findViewById(R.id.frameAds);
		Mo2oAds.showBanner(mActivity, mFrameAds);

		// strings del index
		setStringsIndex();

		return mLayout;
	}

	/**
	 * Muestra los string en el index
	 */
	private void setStringsIndex() {

		// All four index labels use the club name as their single format argument.
		String clubBP = mActivity.getString(R.string.club_name);

		// Tu club
		TextView tvYourClubBP = (TextView) mLayout
				.findViewById(R.id.tvYourBPClub);
		String strYourClubBP = String.format(
				mActivity.getString(R.string.busplus_index_your_club), clubBP);
		tvYourClubBP.setText(strYourClubBP);
		// Partners
		TextView tvPartners = (TextView) mLayout
				.findViewById(R.id.tvPartners);
		String strPartners = String.format(
				mActivity.getString(R.string.busplus_index_partners), clubBP);
		tvPartners.setText(strPartners);
		// Tarjeta visa
		TextView tvVisaBP = (TextView) mLayout
				.findViewById(R.id.tvVisaBP);
		String strVisa = String.format(
				mActivity.getString(R.string.busplus_index_visa), clubBP);
		tvVisaBP.setText(strVisa);
		// Puntos
		TextView tvPointsBP = (TextView) mLayout
				.findViewById(R.id.tvPuntos);
		String strPoints = String.format(
				mActivity.getString(R.string.busplus_index_points), clubBP);
		tvPointsBP.setText(strPoints);

	}

	@Override
	public void onClick(View v) {

		// Every navigation case follows the same steps. It builds the target fragment with its
		// arguments, adds it over this one in the phone or tablet container, adds it to the back
		// stack and commits.
		switch (v.getId()) {
		case R.id.termsButton:
			ContentFragment f = new ContentFragment();
			Bundle args = new Bundle();
			args.putString("contentId", "Id_ContratoYCondicionesBusPlus");
			f.setArguments(args);

			FragmentTransaction ft = mActivity.getSupportFragmentManager()
					.beginTransaction();
			if(!mApp.isTablet()){
				ft.add(R.id.container, f);
			}else{
				ft.add(R.id.container7, f);
			}
			// add does not remove this menu, so without a back-stack entry Back would not remove
			// the new fragment and it would stay drawn over the menu.
			ft.addToBackStack(null);
			ft.commit();

			break;

		case R.id.modifyButton:
			BusPlusFormFragment f2 = new BusPlusFormFragment();

			Bundle args2 = new Bundle();
			// The form fragment receives mode 1 as its only argument.
			args2.putInt("mode", 1);
			f2.setArguments(args2);

			FragmentTransaction ft2 = mActivity.getSupportFragmentManager()
					.beginTransaction();
			if(!mApp.isTablet()){
				ft2.add(R.id.container, f2);
			}else{
				ft2.add(R.id.container7, f2);
			}
			ft2.addToBackStack(null);
			ft2.commit();

			break;

		case R.id.changePasswordButton:

			BusPlusPasswordFragment f3 = new BusPlusPasswordFragment();

			FragmentTransaction ft3 = mActivity.getSupportFragmentManager()
					.beginTransaction();
			if(!mApp.isTablet()){
				ft3.add(R.id.container, f3);
			}else{
				ft3.add(R.id.container7, f3);
			}
			ft3.addToBackStack(null);
			ft3.commit();

			break;

		case R.id.logoutButton:

			// Logout writes null to the four stored values before clearing the application's
			// in-memory copy, so neither store keeps the old account.
			MyPreferences.setBusPlusName(mActivity, null);
			MyPreferences.setBusPlusNumber(mActivity, null);
			MyPreferences.setBusPlusPassword(mActivity, null);
			MyPreferences.setBusPlusUser(mActivity, null);

			mApp.clearBusplusInfo();
			busPlusPointsHideOnHeader();

			// The login fragment is looked up with its class simple name as the tag, so it must
			// have been added with that tag. If none is found, nothing is refreshed.
			Fragment fr = mActivity
					.getSupportFragmentManager()
					.findFragmentByTag(BusPlusLoginFragment.class.getSimpleName());
			if (fr != null) {
				((BusPlusLoginFragment) fr).showInformation();
			}

			// Popping removes the top back-stack entry, which is this menu when it was the last
			// fragment added.
			mActivity.getSupportFragmentManager().popBackStack();

			break;

		case R.id.yourBusPlusClubButton:
			// Each of the remaining rows shows a content page, identified by the fixed id it
			// passes to ContentFragment.
			loadUrlInContentFragment("10000464");
			break;
		case R.id.advantagesButton:
			loadUrlInContentFragment("39");
			break;
		case R.id.partnersBusPlusButton:
			loadUrlInContentFragment("10000474");
			break;

		case R.id.busplusVisaCardButton:
			loadUrlInContentFragment("10000471");
			break;

		case R.id.yourBusPlusPointsButton:
			loadUrlInContentFragment("10000467");
			break;
		}
	}

	/**
	 * The listener methods do nothing because this class starts no request.
	 */
	@Override
	public void onRequestResponse(int requestId, Object response) {
	}

	@Override
	public void onRequestError(int requestId, int responseCode, Object response) {
	}

	@Override
	public void onRequestException(int requestId) {
	}

	@Override
	public void onNetworkError(int requestId) {
	}

	/**
	 * This helper is reused by the content rows. It repeats the terms case's transaction with a
	 * contentId supplied by the caller.
	 */
	public void loadUrlInContentFragment(String contentId) {
		ContentFragment f = new ContentFragment();
		Bundle args = new Bundle();
		args.putString("contentId", contentId);
		f.setArguments(args);

		FragmentTransaction ft = mActivity.getSupportFragmentManager()
				.beginTransaction();
		if(!mApp.isTablet()){
			ft.add(R.id.container, f);
		}else{
			ft.add(R.id.container7, f);
		}
		ft.addToBackStack(null);
		ft.commit();

	}
	
	
	/**
	 * Hide Busplus points from header
	 */
	private void busPlusPointsHideOnHeader(){
		// Both header views are looked up in the activity's layout, not in mLayout. getActivity()
		// must therefore be non-null and both ids must exist there.
		getActivity().findViewById(R.id.txtBusPlusNumberPointsHeader).setVisibility(View.GONE);
		getActivity().findViewById(R.id.txtPntsHeader).setVisibility(View.GONE);
	}
}
