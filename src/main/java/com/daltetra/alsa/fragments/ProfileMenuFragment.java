/*
 * Shows the profile menu with an ad banner and opens the tickets, payment or passengers screen on
 * a tap. On phones each screen is added over the menu in the main container. On tablets the
 * profile screen in container7 is first popped if it is on top, so the detail pane holds one
 * profile screen at a time. Each tablet screen is tagged with its class simple name, the same
 * string as its back-stack entry, which is what lets cleanProfileFragmentsStack find it.
 */
package com.daltetra.alsa.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltetra.adssdk.core.Mo2oAds;
import com.daltetra.alsa.R;

public class ProfileMenuFragment extends AlsaFragment implements
		View.OnClickListener {

	private FrameLayout mFrameAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_profile_menu, null);

		mLayout.findViewById(R.id.profileTicketsButton).setOnClickListener(this);
		mLayout.findViewById(R.id.profilePaymentButton).setOnClickListener(this);
		mLayout.findViewById(R.id.profilePassengerButton).setOnClickListener(this);

		mFrameAds = (FrameLayout) mLayout.findViewById(R.id.frameAds);
		// The banner is placed into the frameAds container of this layout.
		Mo2oAds.showBanner(mActivity, mFrameAds);

		setSectionIcon(R.drawable.ic_profile);
		setSectionIconMargin();
		setSectionTitle(R.string.menu_option_profile);

		return mLayout;
	}

	@Override
	public void onClick(View v) {

		// One transaction is built per tap and committed at the end, whichever button was pressed.
		FragmentTransaction ft = mActivity.getSupportFragmentManager()
				.beginTransaction();

		Fragment f;

		switch (v.getId()) {
		case R.id.profileTicketsButton:
			f = new ProfileTicketsFragment();
			if(!mApp.isTablet())
				ft.add(R.id.container, f);
			else{
				// Clears the previous profile screen before adding the new one; the pop runs
				// before this transaction is committed.
				cleanProfileFragmentsStack();
				// The tag equals the back-stack name set below; cleanProfileFragmentsStack looks
				// the fragment up by that name.
				ft.add(R.id.container7, f, ProfileTicketsFragment.class.getSimpleName());
			}
			ft.addToBackStack(ProfileTicketsFragment.class.getSimpleName());
			break;
		case R.id.profilePaymentButton:
			f = new ProfilePaymentFragment();
			if(!mApp.isTablet())
				ft.add(R.id.container, f);
			else{
				cleanProfileFragmentsStack();
				ft.add(R.id.container7, f, ProfilePaymentFragment.class.getSimpleName());
			}
			ft.addToBackStack(ProfilePaymentFragment.class.getSimpleName());
			break;
		case R.id.profilePassengerButton:
			f = new ProfilePassengersFragment();
			if(!mApp.isTablet())
				ft.add(R.id.container, f);
			else{
				cleanProfileFragmentsStack();
				ft.add(R.id.container7, f, ProfilePassengersFragment.class.getSimpleName());
			}
			ft.addToBackStack(ProfilePassengersFragment.class.getSimpleName());
			break;
		}

		ft.commit();

	}
	
	/**
	 * Pops the top back-stack entry only if its fragment is exactly one of the three profile
	 * classes; a passenger detail on top is popped together with the passenger list under it. An
	 * empty stack, a null entry name or no fragment with that tag throws, is caught, and leaves
	 * the stack unchanged.
	 */
	public void cleanProfileFragmentsStack(){
		
		
		FragmentManager fm = getActivity().getSupportFragmentManager();
		Fragment f = new Fragment();
		try{
			// Uses the newest entry's name as a fragment tag; this only matches tablet entries,
			// since phone entries are added without a tag.
			String str = fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getName();
			f = fm.findFragmentByTag(str);
			// The exact class comparison means subclasses of these fragments are not popped.
			if(f.getClass() == ProfilePassengerFragment.class)
				fm.popBackStack(ProfilePassengersFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
			else if(f.getClass() == ProfilePassengersFragment.class||
					f.getClass() == ProfilePaymentFragment.class||
					f.getClass() == ProfileTicketsFragment.class)
				fm.popBackStack();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}

}
