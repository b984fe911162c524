/*
 * Fills a LinearLayout with one inflated passenger form per passenger in the purchase, numbered
 * from 1, each with name, surname, document number and a document type field that opens a picker
 * of DocumentTypeEnum values. All forms are built in the constructor, so the holder and the count
 * must be ready at construction. When frequent passengers were passed in, each form's fill button
 * opens a dialog listing the passengers reloaded from the database plus the logged-in user, and
 * choosing one copies its data into that form. The helper is also the focus listener of the text
 * fields, clearing any error when a field gains focus.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.PassengerDM;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.utils.FieldValidator;

import java.util.ArrayList;

/**
 * Helper para mostrar la lista de pasajeros en la compra
 */
public class PassengersListHelper implements View.OnFocusChangeListener {

    private Activity mActivity;
    private ArrayList<PassengerDM> mPreviousPassengers;
    private int mNumPassengers;
    private LinearLayout mPassengersList;

    private LayoutInflater mInflater;
    private AlsaApplication mApp;

    private boolean mAccessible;

    /**
     * Constructor de la clase que crea la lista de pasajeros
     *
     * @param context            Contexto del activity donde se muestra la lista
     * @param app                Aplicación, de la que se obtiene el usuario
     * @param linearLayoutHolder LinearLayout donde se añade la lista
     * @param nPassengers        Numero de pasajeros
     * @param passengers         Pasajeros frecuentes previos, o null si no hay
     * @param accessibility      Modo accesible
     */
    public PassengersListHelper(Activity context, AlsaApplication app, LinearLayout linearLayoutHolder, int nPassengers, ArrayList<PassengerDM> passengers, boolean accessibility) {

        mPassengersList = linearLayoutHolder;
        mNumPassengers = nPassengers;
        mActivity = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAccessible = accessibility;
        mPreviousPassengers = passengers;
        mApp = app;
        initializeViews();
    }

    /**
     * Método para inicializar todas las vistas
     */
    private void initializeViews() {
        // With nPassengers of 3 this adds three forms labelled 1, 2 and 3 through the formatted
        // string resource; zero or a negative count adds none.
        for (int i = 0; i < mNumPassengers; i++) {
            View listItem = createListItem(i);
            mPassengersList.addView(listItem);
        }
    }

    /**
     * Creador de una vista dentro de la lista
     *
     * @param i Número de elemento en la lista
     * @return Vista para añadir a la lista de vistas
     */
    private View createListItem(int i) {
        View v = mInflater.inflate(R.layout.item_passenger, null);
        TextView infoNumber = (TextView) v.findViewById(R.id.passengerNumber);
        String passengerStr = String.format(mActivity.getString(R.string.purchase_passenger_data_passenger_number), i + 1);
        infoNumber.setText(passengerStr);

        final EditText documentType = (EditText) v.findViewById(R.id.documentType);
        documentType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder build = new AlertDialog.Builder(mActivity);

                // The picker labels are the enum's toString values in declaration order, so the
                // tapped index maps straight back to the same constant.
                String[] documentTypes = new String[DocumentTypeEnum.values().length];
                for (int i = 0; i < DocumentTypeEnum.values().length; i++) {
                    documentTypes[i] = DocumentTypeEnum.values()[i].toString();
                }

                build.setItems(documentTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        documentType.setText(DocumentTypeEnum.values()[which].toString());
                    }
                });

                final AlertDialog dialog = build.create();
                dialog.show();
            }
        });
        // Each form starts with the first enum constant selected, so the field is never empty
        // before the user picks.
        documentType.setText(DocumentTypeEnum.values()[0].toString());

        final EditText name = (EditText) v.findViewById(R.id.passengerName);
        name.setOnFocusChangeListener(this);

        final EditText surname = (EditText) v.findViewById(R.id.passengerSurname);
        surname.setOnFocusChangeListener(this);

        final EditText documentNumber = (EditText) v.findViewById(R.id.documentNumber);
        documentNumber.setOnFocusChangeListener(this);

        v.setContentDescription(mActivity.getString(R.string.accessibility_passenger_info_number, "" + (i + 1)));

        ImageButton addButton = (ImageButton) v.findViewById(R.id.fillButton);
        // The fill button is kept only when frequent passengers existed at construction; otherwise
        // it is hidden for the life of this form, even if passengers are saved later.
        if (mPreviousPassengers != null && mPreviousPassengers.size() > 0) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(mActivity);
                    dialog.setTitle(R.string.select_passenger_frequent);

                    final ListView list = new ListView(mActivity);
                    list.setBackgroundResource(android.R.color.white);

                    DBAdapter db = new DBAdapter(mActivity);
                    // The list is reloaded from the database on every click, replacing the
                    // reference passed to the constructor, so newly saved passengers appear and
                    // the user entry added below is appended once per opening rather than piling
                    // up.
                    mPreviousPassengers = db.getPassengers();

                    if (mPreviousPassengers == null) {
                        mPreviousPassengers = new ArrayList<PassengerDM>();
                    }
                    addPassBusPlus();

                    // The dialog's PassengersAdapter holds this same list, so its delete buttons
                    // change the entries this helper reads when a row is picked.
                    list.setAdapter(new PassengersAdapter(mActivity, mPreviousPassengers));
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                            // Position indexes the list shown in the dialog, so when a user is
                            // logged in the last row copies the user's own data into the form.
                            PassengerDM passenger = mPreviousPassengers.get(position);
                            name.setText(passenger.getName());
                            surname.setText(passenger.getSurname());
                            documentNumber.setText(passenger.getDocumentNumber());
                            // Going through the ordinal gives the same label the picker uses for
                            // that document type.
                            documentType.setText(DocumentTypeEnum.values()[passenger.getDocumentType().ordinal()].toString());
                            dialog.cancel();
                        }
                    });

                    dialog.setContentView(list);
                    dialog.show();
                }
            });
        } else {
            addButton.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Registered on name, surname and document number; gaining focus removes any error marker so
     * the message disappears as soon as the user returns to edit the field.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ((EditText) v).setError(null);
        }
    }

    /**
     * Si está logado el usuario, metemos el pasajero por defecto.
     */
    private void addPassBusPlus() {

        // With no logged-in user nothing is added; otherwise the user's name, first surname and
        // NIF value become a passenger flagged with setBp, typed NIF when FieldValidator accepts
        // the value and NIE in every other case.
        UserDM usuario = mApp.getmUser();
        if (usuario != null) {
            String name = usuario.getmName();
            String surname = usuario.getmLastName1();
            String dni = usuario.getmNif();
            PassengerDM pasajeroBP;

            if (FieldValidator.validateNIF(dni)) {
                pasajeroBP = new PassengerDM(name, surname, dni, DocumentTypeEnum.NIF);
            } else {
                pasajeroBP = new PassengerDM(name, surname, dni, DocumentTypeEnum.NIE);
            }
            pasajeroBP.setBp(true);

            mPreviousPassengers.add(pasajeroBP);
            mNumPassengers++;

        }
    }

}
