/*
 * Loads news items each time the fragment starts, lists them and opens a SingleNewsFragment for a
 * tapped item. onStart shows a spinner and runs RequestGetNews with this fragment as listener. The
 * response callback stores the list on mApp, binds a NewsAdapter and attaches the item click
 * handler. Each error callback dismisses the spinner and shows either a session or a connection
 * dialog. onStop cancels any running request and dismisses the spinner.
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
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.adapters.NewsAdapter;
import com.daltetra.alsa.datamodel.NewsDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetNews;

import java.util.ArrayList;

/**
 * News fragment
 */
public class NewsFragment extends AlsaFragment implements Request.RequestListener {

	// News
	private ListView mList;
	public ArrayList<NewsDM> mNews;
	
	// Dialogs
	private ProgressDialog mProgressDialog;
	
	// Request
	private RequestGetNews mRequestGetNews;
	/**
	 * Passed to the request and handed back in every callback as requestId.
	 */
	private static final int REQUEST_NEWS = 0;
	
	// Dialogs ids
	private static final int ERROR_CONNECTION_DIALOG = 0;
	private static final int RETURN_HOME_DIALOG = 1;
	private static final int ERROR_SESSION_DIALOG = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_news, null);
		mList = (ListView) mLayout.findViewById(R.id.newsList);
		// Tapping the title bar leaves the screen by popping the back stack.
		mLayout.findViewById(R.id.titleBar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.getSupportFragmentManager().popBackStack();
			}
		});
		return mLayout;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Fetching in onStart means the list reloads whenever the fragment becomes visible again.
		getNews();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (mRequestGetNews != null)
			mRequestGetNews.cancel();
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	/**
	 * Get news
	 */
	private void getNews() {
		mProgressDialog = new ProgressDialog(mActivity);
		mProgressDialog.setMessage(getString(R.string.loading_loading));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.show();
		mRequestGetNews = new RequestGetNews(mActivity, REQUEST_NEWS, this);
		mRequestGetNews.execute();
	}
	
	/**
	 * Show a dialog with an error message (connection or session)
	 */
	private void showDialog(int id) {
		switch(id) {
		case ERROR_CONNECTION_DIALOG:
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setMessage(R.string.error_alsa_server_message);
			builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					mActivity.getSupportFragmentManager().popBackStack();
				}
			});
			builder.create().show();
			break;
		
		case ERROR_SESSION_DIALOG:
			AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
			builder2.setMessage(R.string.error_session_expired_message);
			builder2.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					mActivity.cleanFragmentsStack();
					mActivity.requestSession();
				}
			});
			builder2.create().show();
			break;
		}
	}
	
	@Override
	public void onRequestResponse(int requestId, Object response) {
		// The response is cast unchecked, so it must be an ArrayList of NewsDM.
		mNews = (ArrayList<NewsDM>) response;
		mApp.mNews = mNews;
		mList.setAdapter(new NewsAdapter(mActivity, mNews));
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				SingleNewsFragment snf = new SingleNewsFragment();
				Bundle args = new Bundle();
				// The detail fragment gets only the tapped position, under the key "newsPosition";
				// the list itself is kept on mApp above.
				args.putInt("newsPosition", position);
				snf.setArguments(args);
				
				FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
				// Phones stack the detail over the main container; tablets use container7.
				if (!mApp.isTablet())
					ft.add(R.id.container, snf);
				else
					ft.add(R.id.container7, snf);
				ft.addToBackStack(null);
				ft.commit();
			}
		});
		
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onRequestError(int requestId, int responseCode, Object response) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		// Response code 1023 leads to the session dialog, which clears the fragment stack and
		// requests a new session; any other code leads to the connection dialog, which pops this
		// screen.
		if (responseCode == 1023)
			showDialog(ERROR_SESSION_DIALOG);
		else
			showDialog(ERROR_CONNECTION_DIALOG);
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
}
