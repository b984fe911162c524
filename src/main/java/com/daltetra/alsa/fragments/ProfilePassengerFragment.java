/*
 * Edits one saved passenger, or a new one, and writes it to the local database when the fragment
 * stops. onCreate loads the passenger by the "documentNumber" argument, onCreateView fills the
 * fields, and onStop saves them back unless the delete button already removed the record. A
 * registered OnPassengerChangeListener hears the document number after a save or a delete, so a
 * list can refresh.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.PassengerDM;

public class ProfilePassengerFragment extends AlsaFragment {

	public final static String TAG = ProfilePassengerFragment.class
			.getSimpleName();

	private DBAdapter mDB;
	private EditText mName;
	private EditText mSurname;
	private EditText mDocumentNumber;
	private EditText mDocumentType;
	private PassengerDM mPassenger;

	/**
	 * Set by the delete button so onStop does not save the record again after it is deleted.
	 */
	private boolean mDeleted = false;

	private OnPassengerChangeListener mListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDB = new DBAdapter(mActivity);

		if (getArguments() != null) {
			String documentIdentifier = getArguments().getString("documentNumber");
			// Without arguments mPassenger stays null and the screen creates a new passenger.
			mPassenger = mDB.getPassenger(documentIdentifier);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mInflater = inflater;
		mLayout = mInflater.inflate(R.layout.fragment_profile_passenger, null);
		mName = (EditText) mLayout.findViewById(R.id.passengerName);
		mSurname = (EditText) mLayout.findViewById(R.id.passengerSurname);
		mDocumentNumber = (EditText) mLayout.findViewById(R.id.documentNumber);
		mDocumentType = (EditText) mLayout.findViewById(R.id.documentType);

		// setListeners sets the type field to the first document type, and showInformation then
		// overwrites it for an existing passenger, so this order makes new passengers default to
		// the first type.
		setListeners();
		showInformation();

		return mLayout;
	}

	@Override
	public void onStop() {
		super.onStop();

		if (!mDeleted) {
			String documentIdentifier = mDocumentNumber.getText().toString();

			PassengerDM passenger = new PassengerDM();
			passenger.setName(mName.getText().toString());
			passenger.setSurname(mSurname.getText().toString());
			passenger.setDocumentNumber(documentIdentifier);
			// valueOf needs the field's text to equal a constant name of DocumentTypeEnum exactly.
			passenger.setDocumentType(DocumentTypeEnum.valueOf(mDocumentType
					.getText().toString()));

			// A changed document number works as a new key, so the old row is deleted first. For
			// example, editing "123" to "456" deletes "123" and then inserts "456".
			if (mPassenger != null
					&& !documentIdentifier.equals(mPassenger.getDocumentNumber())) {
				mDB.deletePassenger(mPassenger.getDocumentNumber());
				mPassenger.setDocumentNumber(documentIdentifier);
			}
			// Runs on every stop, even with no edits, so the stored row is rewritten from the
			// fields each time.
			mDB.insertPassenger(passenger);
			if (mListener != null) {
				mListener.onPassengerChange(documentIdentifier);
			}
		}
	}

	private void setListeners() {

		mLayout.findViewById(R.id.titleBar).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
                        mActivity.getSupportFragmentManager().popBackStack();
					}
				});

		mLayout.findViewById(R.id.deleteButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The value read here is the passenger's document number, and it is both
						// the delete key and the listener argument.
						String mail = mPassenger.getDocumentNumber();
						mDB.deletePassenger(mail);
						mDeleted = true;
						Toast.makeText(mActivity, R.string.settings_deleted,
								Toast.LENGTH_SHORT).show();

						if (mListener != null) {
							mListener.onPassengerChange(mail);
						}

						mActivity.getSupportFragmentManager().popBackStack();
					}
				});

		mDocumentType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				String[] documentTypes = new String[DocumentTypeEnum.values().length];
				// The dialog lists the enum's constants in declaration order, so the index of the
				// choice maps straight back to values()[which].
				for (int i = 0; i < DocumentTypeEnum.values().length; i++) {
					documentTypes[i] = DocumentTypeEnum.values()[i].toString();
				}
				builder.setItems(documentTypes,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mDocumentType.setText(DocumentTypeEnum
										.values()[which].toString());
							}
						});
				builder.create().show();
			}
		});

		mDocumentType.setText(DocumentTypeEnum.values()[0].toString());

	}

	private void showInformation() {

		if (mPassenger != null) {

			TextView title = (TextView) mLayout
					.findViewById(R.id.sectionTitle);
			title.setText(mPassenger.getName() + " "
					+ mPassenger.getSurname());

			mName.setText(mPassenger.getName());
			mSurname.setText(mPassenger.getSurname());
			mDocumentNumber.setText(mPassenger.getDocumentNumber());
			mDocumentType.setText(mPassenger.getDocumentType().toString());
		}

	}

	/**
	 * Callback for screens that show passengers; the argument is the document number that was
	 * saved or deleted.
	 */
	public interface OnPassengerChangeListener {
		public void onPassengerChange(String mail);
	}

	public void setListener(OnPassengerChangeListener listener) {
		this.mListener = listener;
	}
}
