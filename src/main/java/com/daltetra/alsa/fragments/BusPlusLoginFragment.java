/*
 * Bus Plus login screen: it pre-fills the NIF and password from preferences, checks that both are
 * non-empty, and sends them through RequestLoginBusPlusNew with this fragment as listener. On
 * success it saves the typed credentials, the returned UserDM, its card number and its data, shows
 * the points in the header, and adds BusPlusMenuFragment over the container. Error codes 1023 and
 * 23 open dialogs that clear the stack and restart the session; any other failure opens a
 * connection dialog. onStart also switches the app into Bus Plus mode and goes straight to the
 * menu when a user is already held. The info buttons open ContentWebFragment pages by content id.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.adssdk.core.Mo2oAds;
import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestLoginBusPlusNew;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.MyPreferences;

public class BusPlusLoginFragment extends AlsaFragment implements View.OnClickListener, Request.RequestListener {

    // CONSTANTES
    public static final String TAG = BusPlusLoginFragment.class.getSimpleName();

    /**
     * Dialog ids passed to showDialog; ERROR_FIELDS is the one used for empty input.
     */
    public static final int ERROR_CONNECTION_DIALOG = 1;
    public static final int ERROR_SESSION_DIALOG = 3;
    public static final int ERROR_PASSWORD_INCORRECT_DIALOG = 4;

    public static final int ERROR_FIELDS = 2;


    /**
     * Id given to the login request; onRequestResponse switches on it to recognise the answer.
     */
    private static final int REQUEST_LOGIN_BUSPLUS = 0;

    // VARIABLES

    // - UI
    private EditText mNifEdit;
    private EditText mPasswordEdit;

    // - Classes
    private RequestLoginBusPlusNew mRequestLoginBusPlus;

    // - Private
    private ProgressDialog mProgressDialog;

    private FrameLayout mFrameAds;

    private String mNif;
    private String mPassword;


    // ACTIVITY LIFECYCLE
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Initialize variables and layout
		mInflater = inflater;
		// Must be assigned before the lookups and setStringsIndex below, which all search mLayout.
		mLayout = mInflater.inflate(R.layout.fragment_bp_login, null);

        mNifEdit = (EditText) mLayout.findViewById(R.id.bpNif);
        mPasswordEdit = (EditText) mLayout.findViewById(R.id.bpPassword);

	    // Set button actions
	    ((Button) mLayout.findViewById(R.id.loginButton)).setOnClickListener(this);
		((Button) mLayout.findViewById(R.id.registerButton)).setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.yourBusPlusClubButton)).setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.advantagesButton)).setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.partnersBusPlusButton)).setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.busplusVisaCardButton)).setOnClickListener(this);
		((LinearLayout) mLayout.findViewById(R.id.yourBusPlusPointsButton)).setOnClickListener(this);

        setStringsIndex();

		//Mo2oAds
        mFrameAds = (FrameLayout) mLayout.findViewById(R.id.frameAds);
        // Banner from the ads SDK placed in frameAds.
        Mo2oAds.showBanner(mActivity, mFrameAds);


		return mLayout;
	}

    private void setStringsIndex(){
        String clubBP=mActivity.getString(R.string.club_name);

        /*mensaje de tu club bus plus*/
        TextView tvYourClubBP=(TextView)mLayout.findViewById(R.id.tvYourBPClub);
        // Each of the four texts is a format string with one slot, filled with the club_name
        // string.
        String strYourClubBP=String.format(mActivity.getString(R.string.busplus_index_your_club),clubBP);
        tvYourClubBP.setText(strYourClubBP);

        //mensaje de los partners bus plus
        TextView tvPartners=(TextView)mLayout.findViewById(R.id.tvPartners);
        String strPartners=String.format(mActivity.getString(R.string.busplus_index_partners),clubBP);
        tvPartners.setText(strPartners);

        //mensaje de visa bus plus
        TextView tvVisaBP=(TextView)mLayout.findViewById(R.id.tvVisaBP);
        String strVisa=String.format(mActivity.getString(R.string.busplus_index_visa),clubBP);
        tvVisaBP.setText(strVisa);

        //mensaje puntos bus plus
        TextView tvPointsBP=(TextView)mLayout.findViewById(R.id.tvPuntos);
        String strPoints=String.format(mActivity.getString(R.string.busplus_index_points),clubBP);
        tvPointsBP.setText(strPoints);
    }



	@Override
    public void onStart() {

        super.onStart();

        // Show info into Views
        showInformation();

        // Enable app in Bus Plus mode
        mApp.bpProcess = true;

        // Goes straight to the menu when the application already holds a user. The tag lookup
        // stops a second menu from being added on later onStart calls.
        if (mApp.getmUser () != null
                && mActivity.getSupportFragmentManager().findFragmentByTag(BusPlusMenuFragment.class.getSimpleName()) == null) {
            BusPlusMenuFragment f = new BusPlusMenuFragment ();
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, f, BusPlusMenuFragment.class.getSimpleName());
            // This entry has a null back-stack name, so name-based lookups on the stack will not
            // match it.
            ft.addToBackStack(null);

            // Show it
            ft.commit();
        }

	}
	

	
	// UI
	public void showInformation() {
		// Stored credentials overwrite whatever is in the fields each time onStart runs.
		mNif = MyPreferences.getBusPlusUser(mActivity);
		mPassword = MyPreferences.getBusPlusPassword(mActivity);
		
		mNifEdit.setText(mNif);
		mPasswordEdit.setText(mPassword);
		
	}

	/**
	 * Marks each empty field with its own error text, so both can show at once. Returns true only
	 * when both fields hold at least one character.
	 */
	private boolean checkInformation() {
		boolean valid = true;

        boolean correctNIF = false;
        if (mNifEdit.getText().toString().length() > 0) {
            correctNIF = true;
        }

        if (!correctNIF) {
            mNifEdit.setError(getString(R.string.error_id_invalid));
        }

        boolean correctPassword = false;
        if (mPasswordEdit.getText().toString().length() > 0) {
            correctPassword = true;
        }

        if (!correctPassword) {
            mPasswordEdit.setError(getString(R.string.busplus_login_error_wrong_pass_message));
        }

		if (!correctNIF || ! correctPassword) {
			valid = false;
        }
		
		return valid;
	}

	private void sendInformation() {

		// Invalid input sends nothing and shows the fields dialog instead.
		if (checkInformation()) {

            // Request the information
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setMessage(getString(R.string.loading_loading));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.show();

            String nif = mNifEdit.getText().toString();
            String number = mPasswordEdit.getText().toString();

            // This fragment is passed as the request's listener; the callbacks below handle the
            // outcome for REQUEST_LOGIN_BUSPLUS.
            mRequestLoginBusPlus = new RequestLoginBusPlusNew(mActivity, REQUEST_LOGIN_BUSPLUS, nif, number, this);
            mRequestLoginBusPlus.execute();
		} else
			showDialog(ERROR_FIELDS);
	}

	private void showDialog(int error_id) {
		switch (error_id) {
        case ERROR_CONNECTION_DIALOG:
            AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
            builder1.setMessage(R.string.error_alsa_server_message);
            builder1.setNeutralButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                        dialog.dismiss();

                    }
                });
            builder1.create().show();
            break;
            
        // The password and session dialogs both clear the activity's fragment stack and call
        // requestSession when OK is pressed.
        case ERROR_PASSWORD_INCORRECT_DIALOG:
            Log.d("DEBUG", "ERROR_PASSWORD_INCORRECT_DIALOG");
            AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
            builder2.setMessage(R.string.change_password_wrong_current_pass_message);
            builder2.setNeutralButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                            int w) {
                        dialog.dismiss();

                        // Perform a cleaning of the fragments
                        mActivity.cleanFragmentsStack();

                        // Re-start the session
                        mActivity.requestSession();
                    }
                });
            builder2.create().show();
            break;

        case ERROR_SESSION_DIALOG:
            // Display the error with the AlertDialog
            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(R.string.error_session_expired_message);
            builder.setNeutralButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int w) {
                            dialog.dismiss();

                            // Perform a cleaning of the fragments
                            mActivity.cleanFragmentsStack();

                            // Re-start the session
                            mActivity.requestSession();
                        }
                    });
            builder.create().show();
            break;

        case ERROR_FIELDS:
            AlertDialog.Builder builder3 = new AlertDialog.Builder(mActivity);
            // Empty login fields reuse the payment-card data error message.
            builder3.setMessage(R.string.purchase_payment_card_error_data);
            builder3.setNeutralButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int w) {
                            dialog.dismiss();

                        }
                    });
            builder3.create().show();
            break;
        }
	}

	// INTERACTION

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.loginButton:
                sendInformation();
                break;


            case R.id.registerButton:


                // Prepare transition to the selected fragment and
                // set back support to it
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                // The registration form goes into the full container on phones and into container7
                // on tablets, with no back-stack name.
                BusPlusFormFragment bpff = new BusPlusFormFragment();
                if (!mApp.isTablet()) {
                    ft.add(R.id.container, bpff);
                } else {
                    ft.add(R.id.container7, bpff);
                }
                ft.addToBackStack(null);
                ft.commit();

                break;
            case R.id.yourBusPlusClubButton:
                // Each info button opens ContentWebFragment with its own content id string.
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


	// REQUESTS
    @Override
    public void onRequestResponse(int requestId, Object response) {

        switch (requestId) {

            case REQUEST_LOGIN_BUSPLUS:

                // The null check covers the case where no spinner was created.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                // Saves the fields as typed, not values from the response, so the next onStart
                // pre-fills them.
                MyPreferences.setBusPlusUser(mActivity, mNifEdit.getText().toString());
                MyPreferences.setBusPlusPassword(mActivity, mPasswordEdit.getText().toString());

                // OBTENER OBJETO USER
                mApp.setmUser((UserDM) response);

                // SAVE BUSPLUS NUMBER IN SHARED PREFERENCES
                MyPreferences.setBusPlusNumber(mActivity, mApp.getmUser().getmCardNumber());

                // SAVE BUS PLUS USERDATA IN SHARED PREFERENCES
                MyPreferences.setBusPlusData(mActivity, mApp.getmUser());

                // SHOWS BUS PLUS POINTS ON HEADER
                busPlusPointsShowOnHeader();


                // The menu is tagged with its class name, which is the name onStart looks up to
                // avoid adding it twice.
                BusPlusMenuFragment f = new BusPlusMenuFragment();

                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                ft.add(R.id.container, f, BusPlusMenuFragment.class.getSimpleName());
                ft.addToBackStack(null);

                // Show it
                ft.commit();

                break;
        }
    }

    @Override
    public void onStop () {
    	super.onStop();
		// Stopping cancels any pending login request and dismisses its spinner.
		if (mRequestLoginBusPlus != null)
			mRequestLoginBusPlus.cancel();
    	if (mProgressDialog != null) {
    		mProgressDialog.dismiss();
    	}
    }
    
    @Override
    public void onRequestError(int requestId, int errorCode, Object response) {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // Server error codes: 1023 shows the session-expired dialog, 23 the wrong-password dialog,
        // and any other code the generic server error.
        if (errorCode == 1023) {
            showDialog(ERROR_SESSION_DIALOG);
        } else if (errorCode == 23) {
            showDialog(ERROR_PASSWORD_INCORRECT_DIALOG);
        } else {
            showDialog(ERROR_CONNECTION_DIALOG);
        }
    }

    @Override
    public void onRequestException(int requestId) {

        // Exceptions and network errors both end in the connection dialog.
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


    // OTHER METHODS
    
    public void loadUrlInContentFragment (String id) {
        // Prepare transition to the selected fragment and
        // set back support to it

        ContentWebFragment f = new ContentWebFragment();

        // The id goes under the "contentId" argument key, the same key AboutFragment uses.
        Bundle args = new Bundle();
        args.putString("contentId", id);
        f.setArguments(args);

        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // Anyadimos el fragment a su contenedor
        if (!mApp.isTablet()) {
            ft.add(R.id.container, f, ContentWebFragment.class.getSimpleName());
        } else {
            // On tablets, a ContentFragment or ContentWebFragment already on top is popped first,
            // so container7 holds a single page.
            cleanAboutFragmentsStack();
            ft.add(R.id.container7, f, ContentWebFragment.class.getSimpleName());
        }

        // The entry name equals the tag, so cleanAboutFragmentsStack can find this fragment later.
        ft.addToBackStack(ContentWebFragment.class.getSimpleName());
        ft.commit();
    }

    private void busPlusPointsShowOnHeader() {
        // Looks up the header views in the activity, not in mLayout. Does nothing when there is no
        // user or no points value.
        if (mActivity != null && mApp != null
                && mApp.getmUser() != null
                && mApp.getmUser().getmPoints() != null) {
            TextView tvPoints = (TextView) mActivity
                    .findViewById(R.id.txtBusPlusNumberPointsHeader);
            tvPoints.setText(mApp.getmUser().getmPoints().toString());
            mActivity.findViewById(R.id.txtBusPlusNumberPointsHeader)
                    .setVisibility(View.VISIBLE);
            mActivity.findViewById(R.id.txtPntsHeader).setVisibility(
                    View.VISIBLE);
        }
    }

    public void cleanFragmentsStack() {
        // Calls popBackStack once per back-stack entry, reading the count again on each pass.
        FragmentManager fm = mActivity.getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    public void cleanAboutFragmentsStack() {

        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment fragment = new Fragment();
        String str;
        try {
            // An empty stack makes the index -1; the exception is caught and printed, and nothing
            // is popped.
            str = fm
                    .getBackStackEntryAt(fm.getBackStackEntryCount() - 1)
                    .getName();
            fragment = fm.findFragmentByTag(str);

            // A narrower check than AboutFragment's: only content pages are popped, so a Contact
            // or News screen on top stays.
            if (fragment.getClass() == ContentFragment.class
                    || fragment.getClass() == ContentWebFragment.class) {
                fm.popBackStack();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
}
