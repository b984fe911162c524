/*
 * Lists the tickets returned by the no-argument getTicketsByLocator and opens a
 * ProfileTicketFragment for the locator of the tapped row. A banner ad is placed in the ads frame
 * when the view is created. The list is reloaded in onStart and, while the fragment is started, on
 * every back-stack change, through a listener registered in onStart and removed in onStop.
 */
package com.daltetra.alsa.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.daltetra.adssdk.core.Mo2oAds;
import com.daltetra.alsa.R;
import com.daltetra.alsa.adapters.ProfileTicketsAdapter;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.TicketDM;

import java.util.ArrayList;

public class ProfileTicketsFragment extends AlsaFragment {
	
	public static final String TAG = ProfileTicketsFragment.class.getSimpleName();
	private DBAdapter mDB;
	private ListView mList;
	private ArrayList<TicketDM> mTickets;
	private FrameLayout mFrameAds;

	/**
	 * Reloads the list on every back-stack change, whether an entry is pushed or popped.
	 */
	private final FragmentManager.OnBackStackChangedListener mBackStackListener =
			new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {
			showInformation();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDB = new DBAdapter(mActivity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_profile_tickets, null);
		
		mList = (ListView) mLayout.findViewById(R.id.ticketsList);
		mFrameAds = (FrameLayout) mLayout.findViewById(R.id.frameAds);
		
		Mo2oAds.showBanner(mActivity, mFrameAds);
		
		View titleBar = mLayout.findViewById(R.id.titleBar);
		titleBar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
		
		// Consume los clics para que no lleguen a las vistas de debajo
		View relativePadre = mLayout.findViewById(R.id.relativePadre);
		relativePadre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			}
		});
		
		return mLayout;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Reloaded in onStart rather than onCreateView, so the list is rebuilt each time the
		// fragment starts again, and on back-stack changes, for example after tickets are
		// deleted in the detail screen and it is popped.
		showInformation();
		// Registered here and removed in onStop, so the reloads happen only while the fragment is
		// started.
		mActivity.getSupportFragmentManager().addOnBackStackChangedListener(mBackStackListener);
	}

	@Override
	public void onStop() {
		mActivity.getSupportFragmentManager().removeOnBackStackChangedListener(mBackStackListener);
		super.onStop();
	}
	
	/**
	 * Each call sets a new adapter and a new click listener, and that listener reads mTickets,
	 * which this call has just replaced. A null result leaves whatever adapter the list already
	 * had.
	 */
	private void showInformation() {

		mTickets = mDB.getTicketsByLocator();
		if(mTickets != null){
			mList.setAdapter(new ProfileTicketsAdapter(mActivity, mTickets));

			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ProfileTicketFragment ptf = new ProfileTicketFragment();
					Bundle args = new Bundle();
					// Passed under the "locator" key that ProfileTicketFragment.onCreate reads.
					args.putString("locator", mTickets.get(position).getTicketLocator());
					ptf.setArguments(args);

					FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
					// Phones and tablets add the detail screen to different containers;
					// addToBackStack lets the title bar or a back press pop it again.
					if(!mApp.isTablet()){
						ft.add(R.id.container, ptf);
					}else{
						ft.add(R.id.container7, ptf);
					}			

					ft.addToBackStack(null);
					ft.commit();
				}
			});
		}
	}
}
