/*
 * Shows the About menu screen with three buttons and a banner ad, and opens the matching detail
 * fragment when one of them is tapped. On phones each detail is added over the whole container. On
 * tablets it goes into container7, after cleanAboutFragmentsStack pops any detail already on top,
 * so only one detail stays in that pane. Each detail's back-stack entry is named after its class,
 * which is also its tag on tablets. That shared name is what lets cleanAboutFragmentsStack look up
 * the top fragment.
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

public class AboutFragment extends AlsaFragment implements View.OnClickListener {

	// VARIABLES

	private FrameLayout mFrameAds;

	 // LIFECYCLE

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  // Initialize variables and layout
	        mInflater = inflater;
	        // The base-class helpers called below (setSectionIcon, setSectionTitle) search for
	        // their views in mLayout, so it must be assigned first.
	        mLayout = mInflater.inflate(R.layout.fragment_about, null);

	        // Set button actions
	        mLayout.findViewById(R.id.aboutInfoButton).setOnClickListener(this);
	        mLayout.findViewById(R.id.aboutNewsButton).setOnClickListener(this);
	        mLayout.findViewById(R.id.aboutContactButton).setOnClickListener(this);

	        // Mo2oAds
	        mFrameAds = (FrameLayout) mLayout.findViewById(R.id.frameAds);
	        // Places a banner from the ads SDK in frameAds; mActivity was set in
	        // AlsaFragment.onCreate, which runs before onCreateView.
	        Mo2oAds.showBanner(mActivity, mFrameAds);

	        // Adjust section icon and title
	        setSectionIcon(R.drawable.ic_white_bus);
	        // Replaces the icon's layout params with a left margin of normal_margin and vertical
	        // centring.
	        setSectionIconMargin();
	        setSectionTitle(R.string.about_index_title);

	    return mLayout;
	  
	 }
	
	
	 @Override
	 public void onStart() {
	 
	  super.onStart();
	
	 }
	 
	 // LISTENERS
	 
	 @Override
	 public void onClick(View v) {

	        // Start new section
	        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
	        Fragment f = null;
	        // If the clicked view is none of the three buttons, f stays null and an empty
	        // transaction is committed.
	        switch (v.getId()) {
	            case R.id.aboutInfoButton:
	                f = new ContentWebFragment();
	                Bundle args = new Bundle();
	                // The detail fragment receives its content id as a string under the
	                // "contentId" key.
	                args.putString("contentId", "4");
	                f.setArguments(args);
	                // Anyadimos el fragment a su contenedor
	                if (!mApp.isTablet()) {
	                    ft.add(R.id.container, f);
	                } else {
	                    // Runs before the add, so a detail already shown in container7 is popped
	                    // and the new one takes its place instead of stacking on it.
	                    cleanAboutFragmentsStack();
	                    ft.add(R.id.container7, f, ContentWebFragment.class.getSimpleName());
	                }
	                // The entry name matches the tablet tag, so cleanAboutFragmentsStack can find
	                // this fragment from the top entry's name.
	                ft.addToBackStack(ContentWebFragment.class.getSimpleName());
	                break;
	            case R.id.aboutNewsButton:
	                f = new NewsFragment();
	                if (!mApp.isTablet()) {
	                    ft.add(R.id.container, f);
	                } else {
	                    cleanAboutFragmentsStack();
	                    ft.add(R.id.container7, f, NewsFragment.class.getSimpleName());
	                }
	                ft.addToBackStack(NewsFragment.class.getSimpleName());
	                break;
	            case R.id.aboutContactButton:
	                f = new ContactFragment();
	                if (!mApp.isTablet()) {
	                    ft.add(R.id.container, f);
	                } else {
	                    cleanAboutFragmentsStack();
	                    ft.add(R.id.container7, f, ContactFragment.class.getSimpleName());
	                }
	                ft.addToBackStack(ContactFragment.class.getSimpleName());
	                break;
	        }

	        // Mostramos los cambios
	        ft.commit();
	  
	 }
	 
	 // METHODS
	 
	 public void cleanFragmentsStack () {
		 
		 FragmentManager fm = mActivity.getSupportFragmentManager();
	        // Calls popBackStack once per back-stack entry, reading the count again on each pass.
	        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
	            fm.popBackStack();
	        }
		 
	 }
	 
	 
	 public void cleanAboutFragmentsStack () {
	        FragmentManager fm = getActivity().getSupportFragmentManager();
	        Fragment fragment = new Fragment();
	        String str;
	        try {
	            // Reads the name of the newest back-stack entry. With an empty stack the index is
	            // -1, the call throws, and the catch below swallows it, leaving the stack
	            // untouched.
	            str = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
	            fragment = fm.findFragmentByTag(str);

	            // Pops only when the top fragment is one of the About detail screens. If no
	            // fragment carries that tag, fragment is null, getClass throws, and the catch ends
	            // the method.
	            if (fragment.getClass() == ContactFragment.class || fragment.getClass() == NewsFragment.class || fragment.getClass() == ContentFragment.class || fragment.getClass() == ContentWebFragment.class) {
	                fm.popBackStack();
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	 
}
