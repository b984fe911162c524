/*
 * Shows a contact screen whose title bar, telephone row and four link buttons all go through one
 * click handler. The title bar pops the back stack, the telephone row opens the dialer with a
 * number from string resources, and each link button adds a BrowserFragment with a "url" argument
 * to the back stack. That fragment goes in container on phones and in container7 on tablets.
 * mLayout must be inflated before setOnClickListeners runs, since it looks up each view in it.
 */
package com.daltetra.alsa.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetra.alsa.R;

/**
 * Class which shows the contact data.
 */
public class ContactFragment extends AlsaFragment implements View.OnClickListener{
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Get the inflater in order to control the layout
		mInflater = inflater;
		//Inflate the layout
		mLayout = mInflater.inflate(R.layout.fragment_contact, null);
		
		// Listeners are set only after mLayout is assigned, because setOnClickListeners finds
		// every view through it.
		setOnClickListeners();
			
		return mLayout;
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}
	
	/**
	 * Set the onClickListeners to the fragment
	 */
	private void setOnClickListeners(){
		mLayout.findViewById(R.id.titleBar).setOnClickListener(this);
		mLayout.findViewById(R.id.twitterButton).setOnClickListener(this);
		mLayout.findViewById(R.id.facebookButton).setOnClickListener(this);
		mLayout.findViewById(R.id.tuentiButton).setOnClickListener(this);
		mLayout.findViewById(R.id.blogButton).setOnClickListener(this);
		mLayout.findViewById(R.id.contactTelephoneLayout).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Dispatch relies on the ids registered in setOnClickListeners; any other id falls to the
		// default case and does nothing.
		switch (v.getId()) {
		case R.id.titleBar:
			mActivity.getSupportFragmentManager().popBackStack();	
			break;
		case R.id.contactTelephoneLayout:
			// ACTION_DIAL only opens the dialer with the number filled in and places no call; any
			// exception, such as having no app to handle the intent, is caught and printed, so the
			// tap does nothing instead of crashing.
			try {
				Intent contactTelephoneIntent = new Intent(Intent.ACTION_DIAL);
				contactTelephoneIntent.setData(Uri.parse("tel:" + getString(R.string.about_contact_phone_number)));
				startActivity(contactTelephoneIntent);
			}catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.twitterButton:
			//Show the page in a browser
			BrowserFragment bf = new BrowserFragment();
			Bundle argsb = new Bundle();
			// The browser fragment gets the page to show through the "url" argument key.
			argsb.putString("url", "https://mobile.twitter.com/ExampleCoaches");
			bf.setArguments(argsb);
			
			FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
			// Phones add the browser over the main container, while tablets put it in container7,
			// a separate pane.
			if(!mApp.isTablet()){
				ft.add(R.id.container, bf);
			}else{
				ft.add(R.id.container7, bf);
			}
			// Putting the transaction on the back stack lets the back action remove the browser
			// and show this screen again.
			ft.addToBackStack(null);
			ft.commit();
			
			break;
		case R.id.facebookButton:
			//Show the page in a browser
			bf = new BrowserFragment();
			argsb = new Bundle();
			argsb.putString("url", "http://www.facebook.com/examplecoaches");
			bf.setArguments(argsb);
			
			ft = mActivity.getSupportFragmentManager().beginTransaction();
			if(!mApp.isTablet()){
				ft.add(R.id.container, bf);
			}else{
				ft.add(R.id.container7, bf);
			}
			ft.addToBackStack(null);
			ft.commit();
			
			break;
		case R.id.tuentiButton:
			//Show the page in a browser
			bf = new BrowserFragment();
			argsb = new Bundle();
			argsb.putString("url", "http://www.tuenti.com/examplecoaches");
			bf.setArguments(argsb);
			
			ft = mActivity.getSupportFragmentManager().beginTransaction();
			if(!mApp.isTablet()){
				ft.add(R.id.container, bf);
			}else{
				ft.add(R.id.container7, bf);
			}
			ft.addToBackStack(null);
			ft.commit();
			
			break;
		case R.id.blogButton:
			//Show the page in a browser
			bf = new BrowserFragment();
			argsb = new Bundle();
			argsb.putString("url", "http://blog.example");
			bf.setArguments(argsb);
			
			ft = mActivity.getSupportFragmentManager().beginTransaction();
			if(!mApp.isTablet()){
				ft.add(R.id.container, bf);
			}else{
				ft.add(R.id.container7, bf);
			}
			ft.addToBackStack(null);
			ft.commit();
			
			break;
		default:
			break;
		}
	}
}
