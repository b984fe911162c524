/*
 * Lists the passengers stored in the local database and opens a detail fragment for one when its
 * row is tapped. onCreate creates the database adapter, onCreateView inflates the layout and makes
 * the title bar pop the back stack, and onStart reloads the passengers. The detail fragment
 * receives the passenger's document number as an argument and this fragment as its change
 * listener, so an edit there calls onPassengerChange, which reloads the list.
 * cleanProfileFragmentsStack pops the top back-stack entry when it belongs to one of three profile
 * fragments.
 */
package com.daltetra.alsa.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.adapters.ProfilePassengersAdapter;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.PassengerDM;

import java.util.ArrayList;

/**
 * Class that should allow to the user
 * to manage all passengers associated
 * with the application.
 *
 */

public class ProfilePassengersFragment extends AlsaFragment
  implements ProfilePassengerFragment.OnPassengerChangeListener{

  public static final String TAG = ProfilePassengersFragment.class.getSimpleName();

  /**
   * Database
   */

  private DBAdapter mDB;

  /**
   * Passengers
   */

  private ArrayList<PassengerDM> mPassengers;

  /**
   * UI controls
   */

  private ListView mList;



  /* LIFE CYCLE
  -------------------------------------------------- */

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // The adapter is created before any view exists, so showInformation can query it as soon as
    // onStart runs.
    mDB = new DBAdapter(mActivity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflate basic layout

    mInflater = inflater;
    mLayout = mInflater.inflate(R.layout.fragment_profile_passengers, null);


    // Take UI controls

    mLayout.findViewById(R.id.titleBar).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the title bar acts as a back button by undoing the most recent back-stack
        // transaction.
        mActivity.getSupportFragmentManager().popBackStack();
      }
    });

    mList = (ListView) mLayout.findViewById(R.id.passengersList);

    return mLayout;
  }

  @Override
  public void onStart() {

    super.onStart();
    // Loading here rather than in onCreateView re-reads the database every time the fragment
    // starts.
    showInformation();
  }


  /* VIEW HANDLERS (PRIVATE)
  -------------------------------------------------- */

  private void showInformation() {

    // Take information

    mPassengers = mDB.getPassengers();

    // Populate list or hide it if doesn't have elements

    if (mPassengers!=null) {
      // A null result hides the list; an empty list still gets an adapter. The click listener
      // reads mPassengers at click time, so a position always indexes the most recently loaded
      // list.
      mList.setAdapter(new ProfilePassengersAdapter(mActivity, mPassengers));
      mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

          ProfilePassengerFragment ppf = new ProfilePassengerFragment();

          Bundle args = new Bundle();
          // The detail fragment identifies the passenger only by this document number.
          args.putString("documentNumber", mPassengers.get(position).getDocumentNumber());
          ppf.setArguments(args);

          ppf.setListener(ProfilePassengersFragment.this);

          FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
          String detailTag = ProfilePassengerFragment.class.getSimpleName();
          // On tablets the detail goes into a separate container with a tag; on phones it is added
          // untagged over the main container. In both cases the back-stack entry is named
          // detailTag.
          if(!mApp.isTablet()) {
            ft.add(R.id.container, ppf);
          }else{
            ft.add(R.id.container7, ppf, detailTag);
          }
          ft.addToBackStack(detailTag);
          ft.commit();
        }
      });
    } else {
      mList.setVisibility(View.GONE);
    }

  }


  /* OTHER CALLBACKS
  -------------------------------------------------- */

  @Override
  public void onPassengerChange(String documentNumber) {

    // Refresh passengers

    showInformation();
  }

  /* Method to clean profile fragments stack.*/

  public void cleanProfileFragmentsStack(){

    FragmentManager fm = getActivity().getSupportFragmentManager();
    Fragment fragment = new Fragment();

    try{
      //Check actual fragment
      String activeFragmentTag = (fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1))
              .getName();
      // The top entry's name is used as a fragment tag. An empty back stack or an unmatched name
      // makes these calls throw, and the catch below absorbs it.
      fragment = fm.findFragmentByTag(activeFragmentTag);

      //If is profile fragment, pop backstack.
      if(fragment.getClass() == ProfilePassengersFragment.class
              || fragment.getClass() == ProfilePaymentFragment.class
              || fragment.getClass() == ProfileTicketsFragment.class){
        // Only one entry is popped, so each call removes at most one profile level.
        fm.popBackStack();


      }
    }catch (Exception e) {
      e.printStackTrace();
    }


  }

}
