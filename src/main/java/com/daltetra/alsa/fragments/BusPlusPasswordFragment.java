/*
 * Lets the current user change their password. On save it checks the three fields, shows a spinner
 * dialog and sends one change request with the user's document number and the old and new
 * passwords. The request reports back through the four listener callbacks, and each callback
 * closes the dialog and shows a toast. Dismissing the dialog or stopping the fragment cancels the
 * stored request.
 */
package com.daltetra.alsa.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestChangeBusPlusPassword;

public class BusPlusPasswordFragment extends AlsaFragment implements
		Request.RequestListener {

	public final static String TAG = BusPlusPasswordFragment.class
			.getSimpleName();

	/**
	 * New passwords shorter than this are rejected. A seven-character value such as "abcdefg"
	 * passes.
	 */
	private static final int MIN_PASSWORD_LENGTH = 7;

	/**
	 * This is the only request id used, and the callbacks ignore it.
	 */
	private static final int REQUEST_CHANGE_PASSWORD = 0;

	private UserDM mUser;

	private ProgressDialog mProgressDialog;

	/**
	 * Holds the latest request so that onDismiss and onStop can cancel it. It is reassigned on
	 * each valid save.
	 */
	private RequestChangeBusPlusPassword mRequestChangeBusPlusPassword;

	private EditText mPassword;
	private EditText mRepeatPassword;
	private EditText mCurrentPassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (mApp != null && mApp.getmUser() != null) {
			mUser = mApp.getmUser();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mInflater = inflater;
		mLayout = mInflater.inflate(
				R.layout.fragment_bp_password, null);

		mPassword = (EditText) mLayout.findViewById(R.id.newPassword);
		mRepeatPassword = (EditText) mLayout
				.findViewById(R.id.repeatNewPassword);
		mCurrentPassword = (EditText) mLayout
				.findViewById(R.id.currentPassword);

		// Botón back
		mLayout.findViewById(R.id.titleBar).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The title bar acts as a back button by popping the top back-stack entry.
						mActivity.getSupportFragmentManager().popBackStack();

					}
				});

		mLayout.findViewById(R.id.saveButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Without a user, tapping save does nothing and shows no message.
						if (mUser != null) {
							String nif = mUser.getmNif();
							String oldPassword = mCurrentPassword.getText()
									.toString();
							String newPassword = mPassword.getText()
									.toString();
							String repeatPassword = mRepeatPassword.getText()
									.toString();

							// Validations
							if (!newPassword.equals(oldPassword)) {
								if (newPassword.length() >= MIN_PASSWORD_LENGTH) {

									if (newPassword.equals(repeatPassword)) {

										mProgressDialog = new ProgressDialog(
												mActivity);
										mProgressDialog
												.setMessage(getString(R.string.password_progress));
										mProgressDialog
												.setProgressStyle(ProgressDialog.STYLE_SPINNER);
										// Any dismissal cancels the stored request. This includes
										// dismissal by the result callbacks as well as by the
										// user.
										mProgressDialog
												.setOnDismissListener(new DialogInterface.OnDismissListener() {

													@Override
													public void onDismiss(
															DialogInterface dialog) {
														if (mRequestChangeBusPlusPassword != null) {
															mRequestChangeBusPlusPassword
																	.cancel();
														}
													}
												});
										// The dialog is shown before the request is created and
										// executed.
										mProgressDialog.show();

										mRequestChangeBusPlusPassword = new RequestChangeBusPlusPassword(
												mActivity,
												REQUEST_CHANGE_PASSWORD, nif,
												oldPassword, newPassword,
												BusPlusPasswordFragment.this);
										mRequestChangeBusPlusPassword.execute();

									} else {
										Toast.makeText(
												mActivity,
												R.string.password_error_different,
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(mActivity,
											R.string.password_error_length,
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(mActivity,
										R.string.password_error_same,
										Toast.LENGTH_SHORT).show();
							}
						}
					}

				});

		return mLayout;
	}

	@Override
	public void onStop() {
		super.onStop();

		// Stopping the fragment cancels any stored request so it is not left running after the
		// screen leaves view.
		if (mRequestChangeBusPlusPassword != null) {
			mRequestChangeBusPlusPassword.cancel();
		}
	}

	@Override
	public void onRequestResponse(int requestId, Object response) {

		// The dismiss is guarded because the dialog may never have been created or may already be
		// closed.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		// Success only shows a toast. The fields and the back stack stay as they are.
		Toast.makeText(mActivity, R.string.password_ok, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onRequestError(int requestId, int responseCode, Object response) {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		// Server errors, exceptions and network failures all show this same message.
		Toast.makeText(mActivity, R.string.password_error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onRequestException(int requestId) {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		Toast.makeText(mActivity, R.string.password_error, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onNetworkError(int requestId) {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

		Toast.makeText(mActivity, R.string.password_error, Toast.LENGTH_SHORT)
				.show();
	}
}
