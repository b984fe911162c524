/*
 * Shows the purchase summary for the booking held by mApp: price rows, applied promotions, one
 * card per travelled leg and, when a user is logged in and the booking carries discounts, a list
 * of discount and payment choices. onCreate must take mBooking before onCreateView runs, because
 * showPurchaseInfo reads it and sets mPurchase, which the PayPal and discount paths later read. A
 * payment choice saves the booking state and then either adds PaymentFragment or PaypalFragment to
 * the back stack, or, for a full discount without insurance, sends RequestDoCardPayment directly.
 * That request answers through the RequestListener callbacks, which close the progress dialog and
 * either open TicketsFragment or show an error dialog.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.adapters.BPDiscountsAdapter;
import com.daltetra.alsa.datamodel.BPDiscountDM;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.BuyerDM;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.ExpeditionDM;
import com.daltetra.alsa.datamodel.PurchaseDM;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.datamodel.response.purchase.DoPayResponseDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestDoCardPayment;
import com.daltetra.alsa.io.RequestPurchase;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Muestra los precios del total de la compra así como el listado de los billetes. Podemos realizar el pago con paypal o tarjeta de crédito.
 */

public class SummaryFragment extends AlsaFragment implements Request.RequestListener, View.OnClickListener, BPDiscountsAdapter.IClickPaymentMethod{

    public static final String TAG = SummaryFragment.class.getSimpleName();

    /**
     * Keys for showDialog's switch; the values only need to differ from each other.
     */
    public static final int ERROR_CONNECTION_DIALOG = 1;
    /**
     * The session dialog goes on to clear the fragment stack and request a new session, instead of
     * just going back.
     */
    public static final int ERROR_SESSION_DIALOG = 3;

    /**
     * The only request this fragment sends; onRequestResponse acts only on this id.
     */
    private static final int REQUEST_DO_CARD_PAYMENT = 0;

    /**
     * The app's booking, set in onCreate; the payment choices write the selected discount, total
     * price, buyer and tickets into it before saving it through mApp.saveBookingState.
     */
    private BookingDM mBooking;
    /**
     * Kept so onStop can cancel a payment still in progress.
     */
    private RequestDoCardPayment mRequestDoPayment;
    /**
     * Set by showPurchaseInfo; onClickPayPal and showBPDiscounts read it, so they depend on
     * onCreateView having run first.
     */
    private PurchaseDM mPurchase;
    /**
     * Created only on the direct-payment path in onClickPaymentMethod; it stays null when payment
     * goes through PaymentFragment or PaypalFragment.
     */
    private ProgressDialog mProgressDialog;
    private RequestPurchase mRequestPurchase;

    // Views
    private TextView mTravelPrice;
    private TextView mManagementPrice;
    private TextView mInsurancePrice;
    private TextView mServicesPrice;
    private TextView mTotalPrice;
    private LinearLayout mTicketsList;
    /**
     * Hidden on tablets and whenever the discount list replaces it.
     */
    private Button mCardButton;
    private LinearLayout mPaypalButton;
    /**
     * mPromo1 always shows the departure promotion; mPromo2 shows the return promotion only when
     * its code differs.
     */
    private TextView mPromo1,mPromo2;
    private LinearLayout mLinearPromos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The booking must be taken here, because onCreateView fills every view from it.
        super.onCreate(savedInstanceState);

        // Obtenemos la instancia del booking.
        mBooking = mApp.getBooking();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Ocultamos el teclado
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() already holds the layout returned by onCreateView, so its window token can be
        // used to close any soft keyboard still open.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater=inflater;
        // With a null parent the layout is inflated without attaching it to the container; the
        // fragment machinery attaches the returned view.
        mLayout = mInflater.inflate(R.layout.fragment_summary, null);
        // Phones get the plan title and tablets the summary title.
        setSectionTitle(!mApp.isTablet()? R.string.purchase_summary_plan_title : R.string.purchase_summary_title);
        setSectionIconMargin();
        setSectionIcon(R.drawable.ic_section_summary_payment);

        // Asociamos las views
        mTravelPrice = (TextView) mLayout.findViewById(R.id.summaryTravelPrice);
        mLinearPromos = (LinearLayout) mLayout.findViewById(R.id.linearPromosAplicadas);
        mPromo1= (TextView) mLayout.findViewById(R.id.tvPromosValue1);
        mPromo2= (TextView) mLayout.findViewById(R.id.tvPromosValue2);
        mManagementPrice = (TextView) mLayout.findViewById(R.id.summaryManagementPrice);
        mInsurancePrice = (TextView) mLayout.findViewById(R.id.summaryInsurancePrice);
        mServicesPrice = (TextView) mLayout.findViewById(R.id.summaryServicesPrice);
        mTotalPrice = (TextView) mLayout.findViewById(R.id.summaryTotalPrice);
        mTicketsList = (LinearLayout) mLayout.findViewById(R.id.ticketsList);
        mCardButton = (Button) mLayout.findViewById(R.id.creditCardButton);
        mPaypalButton = (LinearLayout) mLayout.findViewById(R.id.paypalButton);

        // On tablets the two plain payment buttons are never offered, so payment can only start
        // from the discount list when showBPDiscounts shows it.
        if(mApp.isTablet()){
            mCardButton.setVisibility(View.GONE);
            mPaypalButton.setVisibility(View.GONE);
        }

        // Listeners are set before showPurchaseInfo, which may hide the same buttons again through
        // showBPDiscounts.
        setClickListeners();

        // Fills every price, promotion and ticket view, and sets mPurchase.
        showPurchaseInfo();

        return mLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // En esta pantalla el logo de alsa se muestra en el dialog
        mApp.alsaLogo="dialog";

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // On tablets the overlay container5 is hidden when this fragment is destroyed.
        if(mApp.isTablet()){
            mActivity.hideContainerAlpha(R.id.container5);
        }
    }



    /**
     * Movemos al usuario a la pesataña de tarjeta de crédito
     */
    private void onClickCreditCard(BPDiscountDM bpDiscount) {

        // Guardamos el descuento seleccionado y el estado del booking
        if(bpDiscount!=null) {
            // A discount from the list replaces the total that showPurchaseInfo stored; the plain
            // card button passes null, so the purchase total stays as stored.
            mBooking.setmBPDiscountSelected(bpDiscount);
            mBooking.setTotalPrice(bpDiscount.getmTotalPrice());
        }
        // The booking is saved before navigating, so the saved state already holds the chosen
        // discount and total.
        mApp.saveBookingState(mBooking);

        // Construimos el objeto FragmentTransaction necesario para controlar el contenido del fragment de la pantalla principal
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();

        // Cargamos el fragment de pago con tarjeta
        PaymentFragment pf = new PaymentFragment();

        // On a tablet with a logged-in user, the form goes into container9 and container8 is shown
        // as an overlay; otherwise it is added on top of the main container.
        if (mApp.isTablet() && mApp.getmUser()!= null) {
            ft.add(R.id.container9, pf);
            mActivity.showContainerAlpha(R.id.container8);
        } else {
            ft.add(R.id.container, pf);
        }

        // Añadimos la transaction al historial
        ft.addToBackStack(null);

        // Enviamos la transaction
        ft.commit();


    }

    /**
     * Movemos al usuario a la pantalla de paypal
     */
    private void onClickPayPal(BPDiscountDM bpDiscount) {

        // Guardamos el descuento seleccionado y el estado del booking
        if(bpDiscount!=null) {
            // Same handling as the card path: a null discount leaves the stored purchase total
            // unchanged.
            mBooking.setmBPDiscountSelected(bpDiscount);
            mBooking.setTotalPrice(bpDiscount.getmTotalPrice());
        }
        mApp.saveBookingState(mBooking);

        // Generamos la transacción
        PaypalFragment paypalFragment = new PaypalFragment();
        Bundle args = new Bundle();
        // The amount passed is the purchase total from mPurchase, not the total of any discount
        // that was just stored in the booking.
        args.putFloat("price", mPurchase.getTotal());
        paypalFragment.setArguments(args);


        FragmentTransaction paypalTransaction = mActivity.getSupportFragmentManager().beginTransaction();

        // Same container choice as the card path: tablet with a logged-in user uses container9
        // with container8 shown, otherwise the main container.
        if (mApp.isTablet()  && mApp.getmUser()!= null) {
            paypalTransaction.add(R.id.container9, paypalFragment);
            mActivity.showContainerAlpha(R.id.container8);
        } else {
            paypalTransaction.add(R.id.container, paypalFragment);
        }

        // Añadimos la transaction al historial
        paypalTransaction.addToBackStack(null);

        // Enviamos la transaction
        paypalTransaction.commit();
    }


    @Override
    public void onClick(View v) {
        // Both plain buttons pass a null discount, which means the full purchase price.
        switch(v.getId()) {
            case R.id.creditCardButton:
                onClickCreditCard(null);
                break;

            case R.id.paypalButton:
                onClickPayPal(null);
                break;

            default:
                break;
        }
    }



    /**
     * Establece los listener para los eventos clicl de los botones
     */
    public void setClickListeners() {

        // The fragment itself handles both clicks through onClick, which tells the buttons apart
        // by view id.
        mCardButton.setOnClickListener(this);
        mPaypalButton.setOnClickListener(this);
    }

    /**
     * Crea y muestra un cuadro de diálogo personalizado.
     * @param id El id del cuadro de diálogo a crear
     * @param args Los argumentos
     */
    private void showDialog(int id, final Bundle args) {

        // Ids other than the two constants show nothing.
        switch(id) {
            case ERROR_CONNECTION_DIALOG:

                // Creamos un objeto Builder pasándole el context
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_alsa_server_message);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Closing the connection error pops the back stack, leaving this screen
                        // for the previous one.
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                });
                builder.create().show();

                break;
            case ERROR_SESSION_DIALOG:

                // Creamos un objeto Builder pasándole el context
                AlertDialog.Builder builderSession = new AlertDialog.Builder(mActivity);
                builderSession.setMessage(R.string.error_session_expired_message);
                builderSession.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The whole fragment stack is cleared before a new session is requested,
                        // so no screen from the expired session stays reachable.
                        mActivity.cleanFragmentsStack();
                        mActivity.requestSession();
                    }
                });
                builderSession.create().show();

                break;

        }

    }


    @Override
    public void onStop() {
        // Cancelling here stops a pending payment from reporting back to a fragment that is no
        // longer visible.
        super.onStop();

        // Si hay una request realizándose la cancelamos
        if (mRequestDoPayment != null) {
            mRequestDoPayment.cancel();
        }
        // Si hay algún diálogo de progreso abierto lo cerramos
        if (mProgressDialog != null) {
            // The non-cancelable spinner is closed here; otherwise it would outlive the screen.
            mProgressDialog.dismiss();
        }
    }

    /**
     * Muestra en las views los datos referentes a la compra
     */
    private void showPurchaseInfo() {
        // Configuramos el formato de los precios
        DecimalFormat df = new DecimalFormat("0.00");

        // Obtenemos la compra
        mPurchase = mBooking.getPurchase();

        // The "0.00" pattern always shows two decimals, e.g. 12.5 becomes "12.50€"; the decimal
        // separator follows the default locale.
        mTravelPrice.setText(df.format(mPurchase.getTravel())+ "\u20AC");
        mManagementPrice.setText(df.format(mPurchase.getManagementPrice())+ "\u20AC");
        mInsurancePrice.setText(df.format(mPurchase.getInsurancePrice())+ "\u20AC");
        mServicesPrice.setText(df.format(mPurchase.getPetPrice())+ "\u20AC");
        mTotalPrice.setText(df.format(mPurchase.getTotal())+ "\u20AC");

        /* accesibilidad */
        mTravelPrice.setContentDescription(String.valueOf(mPurchase.getTravel()).replace(".", " con ") + "euros");
        // Screen readers get the raw number with the point replaced, e.g. 12.5 is read from "12
        // con 5euros".
        mManagementPrice.setContentDescription(String.valueOf(mPurchase.getManagementPrice()).replace(".", " con ") + "euros");
        mInsurancePrice.setContentDescription(String.valueOf(mPurchase.getInsurancePrice()).replace(".", " con ") + "euros");
        mServicesPrice.setContentDescription(String.valueOf(mPurchase.getPetPrice()).replace(".", " con ") + "euros");
        mTotalPrice.setContentDescription(String.valueOf(mPurchase.getTotal()).replace(".", " con ") + "euros");

        // Almacenamos el precio total en el booking
        if(mBooking != null){
            // This total is the default; picking a discount later overwrites it with the
            // discount's total price.
            mBooking.setTotalPrice(mPurchase.getTotal());
        }

        /* visibilidad e informacion de las promociones */
        if(mBooking.getmPromoDeparture() != null && mBooking.getmPromoReturn() == null){
            // Only a departure promotion exists, so the title is set and a single line is shown.
            mLinearPromos.setVisibility(View.VISIBLE);

            // titulo
            TextView tvPromosTitle = (TextView) mLinearPromos.findViewById(R.id.tvPromosTitle);
            tvPromosTitle.setText((mActivity.getResources().getString(R.string.purchase_summary_costs_applied_promotions)).split("//|")[0]);

            // descripcion
            mPromo1.setVisibility(View.VISIBLE);
            mPromo1.setText(Utils.capitalizeWord(mBooking.getmPromoDeparture().getPromotionDescription()));
        }else if(mBooking.getmPromoDeparture() != null && mBooking.getmPromoReturn() != null){

            // Both legs have promotions; the departure one is always shown.
            mLinearPromos.setVisibility(View.VISIBLE);
            mPromo1.setVisibility(View.VISIBLE);
            mPromo1.setText(Utils.capitalizeWord(mBooking.getmPromoDeparture().getPromotionDescription()));

            // Codes are compared ignoring case, so the same promotion on both legs is listed only
            // once.
            if(!mBooking.getmPromoDeparture().getPromotionCode().equalsIgnoreCase(mBooking.getmPromoReturn().getPromotionCode())){
                // promos diferentes
                mPromo2.setVisibility(View.VISIBLE);
                mPromo2.setText(Utils.capitalizeWord(mBooking.getmPromoReturn().getPromotionDescription()));
            }

        }else{
            // With no departure promotion the block is hidden, even if a return promotion exists.
            mLinearPromos.setVisibility(View.GONE);
        }

        /* Tickets resumen */
        showTickets();

        // descuentos bp
        if(mApp.getmUser() != null)
            showBPDiscounts();

    }
    /**
     * Runs only with a logged-in user, and only when the booking's discount map has at least one
     * entry. Before building the list it adds a "Total" entry: type 1, 0% discount, with net and
     * total price equal to the purchase total, so paying the full price is one of the choices.
     * Because it is stored under the fixed key "Total", running this again replaces that entry
     * instead of adding another. When the list is shown, the plain card and PayPal buttons are
     * hidden, and the adapter reports the user's choice through onClickPaymentMethod.
     */
    private void showBPDiscounts(){
        HashMap<String, BPDiscountDM> hashMapBPDiscounts = mBooking.getmHasmapDiscounts();
        if(hashMapBPDiscounts != null && hashMapBPDiscounts.size()>0){
            BPDiscountDM BPDiscountTotal=new BPDiscountDM();
            BPDiscountTotal.setmType(1);
            BPDiscountTotal.setmDiscountName("Pago total");
            BPDiscountTotal.setmDiscountPercentage(0);
            BPDiscountTotal.setmNetPrice(mPurchase.getTotal());
            BPDiscountTotal.setmTotalPrice(mPurchase.getTotal());
            hashMapBPDiscounts.put("Total",BPDiscountTotal);

            mLayout.findViewById(R.id.tvTitleBpDiscounts).setVisibility(View.VISIBLE);
            mLayout.findViewById(R.id.linearHolderBPDiscounts).setVisibility(View.VISIBLE);
            // Ocultamos los botones de los metodos de pago
            mLayout.findViewById(R.id.creditCardButton).setVisibility(View.GONE);
            mLayout.findViewById(R.id.paypalButton).setVisibility(View.GONE);
            // adaptador bp discounts
            LinearLayout linearHolderDiscounts = (LinearLayout)mLayout.findViewById(R.id.linearHolderBPDiscounts);
            // The adapter gets the insurance flag along with the map and fills
            // linearHolderDiscounts itself through setDataToViews.
            BPDiscountsAdapter adapterDiscounts = new BPDiscountsAdapter(mActivity, hashMapBPDiscounts,mBooking.hasInsurance(), linearHolderDiscounts);
            adapterDiscounts.setObserverPaymentMethod(this);
            adapterDiscounts.setDataToViews();
        }else{
            // With no discounts, the title and the holder stay hidden and the plain buttons stay
            // as onCreateView left them.
            mLayout.findViewById(R.id.tvTitleBpDiscounts).setVisibility(View.GONE);
            mLayout.findViewById(R.id.linearHolderBPDiscounts).setVisibility(View.GONE);
        }
    }


    /**
     * Rellena el listado de tickets con las compras del pasajero o pasajeros
     */
    private void showTickets() {

        /* IDA */

        // Obtenemos los datos
        String origCity = "";
        String destCity = "";
        String origStation = "";
        String destStation = "";
        String date = "";
        String departureHour="";
        String arrivalHour="";
        String seats = "";
        // The first cards use the departure label; the return block switches it to the return
        // label.
        String expeditionType = getString(R.string.travel_data_from);
        String lineType = "";

        // The city names are the same for every departure card, even when the trip has a
        // connection.
        origCity = mBooking.getOrigCity().getNormalizedName();
        destCity = mBooking.getDestCity().getNormalizedName();

        // More than one link means a connection: the first card runs from the origin station to
        // the link station.
        if (mBooking.getDepartureExpedition().getLinks().size() > 1) {
            origStation = mBooking.getDepartureExpedition().getOrigName();
            destStation = mBooking.getDepartureExpedition().getLinkName();
        } else {
            origStation = mBooking.getDepartureExpedition().getOrigName();
            destStation = mBooking.getDepartureExpedition().getDestName();
        }

        // Index 0 reads the line type of the first link.
        lineType = ExpeditionDM.getLineTypeFromLink(0, mBooking.getDepartureExpedition().getLinks(),mActivity);

        date = mBooking.getDepartureExpedition().getLinks().get(0).getmDepartureDateStr();
        // If reading the hours throws, any hour not yet assigned keeps its earlier value, which is
        // "" on this first card.
        try {
            departureHour = mBooking.getDepartureExpedition().getLinks().get(0).getmDepartureTimeStr();
            arrivalHour = mBooking.getDepartureExpedition().getLinks().get(0).getmArrivalTimeStr();
        }catch(Exception e){
            e.printStackTrace();
        }

        // Each seat row in mBooking.getSeats() belongs to one leg, in order; row 0 is the first
        // departure leg.
        seats = getSeatsText(0);

        // Creamos la vista
        mTicketsList.addView(getTicketView(origCity, destCity, origStation, destStation, date, departureHour, arrivalHour, seats, expeditionType,lineType));

        // En caso de tener dos viajes informamos del segundo
        if (mBooking.getDepartureExpedition().getLinks().size() > 1) {

            // Obtenemos los datos
            origStation = mBooking.getDepartureExpedition().getLinkName();
            // The second departure card runs from the link station to the final destination and
            // uses link 1 for its date, hours, line type and seat row.
            destStation = mBooking.getDepartureExpedition().getDestName();

            date = mBooking.getDepartureExpedition().getLinks().get(1).getmDepartureDateStr();
            try {
                departureHour = mBooking.getDepartureExpedition().getLinks().get(1).getmDepartureTimeStr();
                arrivalHour = mBooking.getDepartureExpedition().getLinks().get(1).getmArrivalTimeStr();
            }catch(Exception e){
                e.printStackTrace();
            }

            lineType = ExpeditionDM.getLineTypeFromLink(1, mBooking.getDepartureExpedition().getLinks(),mActivity);

            seats = getSeatsText(1);

            // Creamos la vista
            mTicketsList.addView(getTicketView(origCity, destCity, origStation, destStation, date, departureHour, arrivalHour, seats, expeditionType,lineType));
        }

        /* VUELTA */

        if (mBooking.getTravelType() == TravelTypeEnum.idaVuelta) {

            // Obtenemos los datos
            origCity = mBooking.getDestCity().getNormalizedName();
            destCity = mBooking.getOrigCity().getNormalizedName();

            // The return swaps the cities and, as on departure, ends the first card at the link
            // station when there is a connection.
            if (mBooking.getReturnExpedition().getLinks().size() > 1) {
                origStation = mBooking.getReturnExpedition().getOrigName();
                destStation = mBooking.getReturnExpedition().getLinkName();
            } else {
                origStation = mBooking.getReturnExpedition().getOrigName();
                destStation = mBooking.getReturnExpedition().getDestName();
            }

            date = mBooking.getReturnExpedition().getLinks().get(0).getmDepartureDateStr();
            try {
                departureHour = mBooking.getReturnExpedition().getLinks().get(0).getmDepartureTimeStr();
                arrivalHour = mBooking.getReturnExpedition().getLinks().get(0).getmArrivalTimeStr();
            }catch(Exception e){
                e.printStackTrace();
            }

            // From here on, cards carry the return label.
            expeditionType = getString(R.string.travel_data_to);
            lineType = ExpeditionDM.getLineTypeFromLink(0, mBooking.getReturnExpedition().getLinks(),mActivity);

            // A departure with exactly two links uses seat rows 0 and 1, so the return starts at
            // row 2; otherwise it starts at row 1.
            if (mBooking.getDepartureExpedition().getLinks().size() != 2)
                seats = getSeatsText(1);
            else
                seats = getSeatsText(2);

            // Creamos la vista
            mTicketsList.addView(getTicketView(origCity, destCity, origStation, destStation, date, departureHour, arrivalHour, seats, expeditionType,lineType));
        }

        // A second return card appears only on round trips whose return has more than one link; it
        // reads link 1 for its date, hours and line type.
        if (mBooking.getTravelType() == TravelTypeEnum.idaVuelta && mBooking.getReturnExpedition().getLinks().size() > 1) {

            // Obtenemos los datos
            origStation = mBooking.getReturnExpedition().getOrigName();
            destStation = mBooking.getReturnExpedition().getDestName();

            date = mBooking.getReturnExpedition().getLinks().get(1).getmDepartureDateStr();
            try {
                departureHour = mBooking.getReturnExpedition().getLinks().get(1).getmDepartureTimeStr();
                arrivalHour = mBooking.getReturnExpedition().getLinks().get(1).getmArrivalTimeStr();
            }catch(Exception e){
                e.printStackTrace();
            }

            lineType = ExpeditionDM.getLineTypeFromLink(1, mBooking.getReturnExpedition().getLinks(),mActivity);

            if (mBooking.getReturnExpedition().getLinks().size() != 2)
                seats = getSeatsText(1);
            else
                seats = getSeatsText(1);

            // Creamos la vista
            mTicketsList.addView(getTicketView(origCity, destCity, origStation, destStation, date, departureHour, arrivalHour, seats, expeditionType, lineType));
        }

    }

    /**
     * Genera la vista de un ticket para un pasajero determinado
     * @param origCityName El nomre de la ciudad de origen
     * @param destCityName El nombre de la ciudad de destino
     * @param origStation La estación de salida
     * @param destStation La estación de llegada
     * @param date La fecha del viaje
     * @param departureHour La hora de salida del viaje
     * @param arrivalHour La hora de llegada del viaje
     * @param seats Los asientos asignados
     * @param expeditionType El tipo de expedición (de ida / de vuelta)
     * @param lineType El tipo de línea
     * @return La vista del ticket
     */
    private View getTicketView(String origCityName, String destCityName, String origStation, String destStation, String date, String departureHour, String arrivalHour, String seats, String expeditionType, String lineType) {

        // Asociamos el layout
        View ticketView = mInflater.inflate(R.layout.item_summary_normal, null);

        // Names are passed through Utils.titleize before display.
        String origCityTitle = Utils.titleize(origCityName);
        String destCityTitle = Utils.titleize(destCityName);
        String origStationTitle = Utils.titleize(origStation);
        String destStationTitle = Utils.titleize(destStation);

        // Rellenamos los datos del ticket
        ((TextView) ticketView.findViewById(R.id.expeditionOrig)).setText(origCityTitle);
        ((TextView) ticketView.findViewById(R.id.expeditionDest)).setText(destCityTitle);
        ((TextView) ticketView.findViewById(R.id.expeditionDepartureStation)).setText(origStationTitle);
        ((TextView) ticketView.findViewById(R.id.expeditionArrivalStation)).setText(destStationTitle);
        ((TextView) ticketView.findViewById(R.id.expeditionDate)).setText(date);
        ((TextView) ticketView.findViewById(R.id.expeditionDepartureHour)).setText(departureHour);
        ((TextView) ticketView.findViewById(R.id.expeditionArrivalHour)).setText(arrivalHour);
        ((TextView) ticketView.findViewById(R.id.expeditionSeats)).setText(seats);
        // The seat label and value are always made visible, even when seats is "".
        ticketView.findViewById(R.id.expeditionSeatsLabel).setVisibility(View.VISIBLE);
        ticketView.findViewById(R.id.expeditionSeats).setVisibility(View.VISIBLE);
        ((TextView) ticketView.findViewById(R.id.expeditionType)).setText(expeditionType);
        ((TextView) ticketView.findViewById(R.id.expeditionBusType)).setText(lineType);

        return ticketView;
    }

    /**
     * Joins the seat numbers of one leg's row into text, using ", " between numbers and " y "
     * before the last one. For a row 3, 4, 5: i=0 adds ", " (0 < 1), i=1 adds " y " (1 == 1), i=2
     * adds nothing, giving "3, 4 y 5"; two seats give "3 y 4" and one gives "3". It returns ""
     * when there is no booking, no seat table, or no row at that position, and also for an empty
     * row.
     */
    private String getSeatsText(int position) {
        String seatsText = "";

        if (mBooking == null)
            return  seatsText;

        SeatDM[][] seats = mBooking.getSeats();

        if (seats == null || seats.length <= position)
            return  seatsText;

        // Lista de asientos separados por comas y el último por " y "
        for (int i=0; i<seats[position].length; i++) {
            seatsText += seats[position][i].getNumber();
            if (i < (seats[position].length - 2))
                seatsText += ", ";
            else if  (i == (seats[position].length - 2))
                seatsText += " y ";
        }

        return seatsText;
    }

    /**
     * Any other request id is ignored.
     */
    @Override
    public void onRequestResponse(int requestId, Object response) {

        // Éxito al realizar el pago
        if (requestId == REQUEST_DO_CARD_PAYMENT) {

            // Cerramos el diálogo
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            mProgressDialog.dismiss();

            // Recuperamos la respuesta
            DoPayResponseDM responseDoPay = (DoPayResponseDM)response;

            // Guardamos los tickets en el booking
            mBooking.setTickets(responseDoPay.getmListTickets());

            // Limpiamos la pila de fragments
            mActivity.cleanFragmentsStack();

            // Guardamos el estado del booking
            mApp.saveBookingState(mBooking);

            // Generamos la transacción
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();

            // Cargamos el fragment de los billetes
            TicketsFragment tf = new TicketsFragment();
            // The stack is cleared first through cleanFragmentsStack, then TicketsFragment is
            // always added to the main container, on tablets too.
            ft.add(R.id.container, tf);

            // Añadimos la transaction al historial
            ft.addToBackStack(null);

            // Enviamos la transaction
            ft.commit();
        }
    }

    /**
     * responseCode 1023 leads to the session dialog; every other error code leads to the
     * connection dialog.
     */
    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {

        // Cerramos el diálogo
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        // Mostramos el error de sesión o de conexión
        if (responseCode == 1023)
            showDialog(SummaryFragment.ERROR_SESSION_DIALOG, null);
        else
            showDialog(SummaryFragment.ERROR_CONNECTION_DIALOG, null);
    }

    /**
     * Exceptions are handled like connection errors: the spinner is closed if it is showing, and
     * OK goes back.
     */
    @Override
    public void onRequestException(int requestId) {
        // Cerramos el diálogo
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        // Mostramos el error de conexión
        showDialog(SummaryFragment.ERROR_CONNECTION_DIALOG, null);
    }

    @Override
    public void onNetworkError(int requestId) {
        // Cerramos el diálogo
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        // No response code exists here, so the connection dialog is the only choice.
        showDialog(SummaryFragment.ERROR_CONNECTION_DIALOG, null);
    }

    @Override
    public void onClickPaymentMethod(BPDiscountDM BPdiscount, int paymentMethod) {
        // Callback from BPDiscountsAdapter; it only exists when showBPDiscounts built the list,
        // which needs a logged-in user.
        Log.d("Discount:  "+BPdiscount.getmDiscountName() + " PaymentMethod: "+paymentMethod);

        // 0 means card and 1 means PayPal; any other value does nothing.
        switch (paymentMethod){
            case 0://tarjeta
                // A 100% discount on a booking without insurance is paid straight away, without
                // the card form; every other card choice opens PaymentFragment with the discount.
                if(BPdiscount.getmDiscountPercentage().intValue()==100 && !mBooking.hasInsurance()){
                    // request payment
                    //para generar un comprador para enviar en peticion
                    UserDM userBP=mApp.getmUser();
                    // mApp.getmUser() is non-null here, because the discount list is only built
                    // for a logged-in user; the buyer is built from the user's data with NIF as
                    // the document type.
                    BuyerDM buyer=new BuyerDM(userBP.getmName(),userBP.getmLastName1(),userBP.getmPhone(),userBP.getmNif(),userBP.getmEmail(),DocumentTypeEnum.NIF);
                    mBooking.setBuyer(buyer);

                    // Guardamos el descuento seleccionado y su precio total
                    mBooking.setmBPDiscountSelected(BPdiscount);
                    mBooking.setTotalPrice(BPdiscount.getmTotalPrice());

                    // Mostramos un diálogo de progreso mientras se realiza la petición
                    mProgressDialog = new ProgressDialog(mActivity);
                    mProgressDialog.setMessage(getString(R.string.loading_send_data));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Not cancelable, so the user cannot leave while the request runs; the
                    // listener callbacks or onStop dismiss it.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    // Lanzamos la petición
                    mRequestDoPayment = new RequestDoCardPayment(mActivity,
                             REQUEST_DO_CARD_PAYMENT, buyer, null, "", mBooking.getmBPDiscountSelected(), this);
                    // The result comes back through onRequestResponse or the error callbacks,
                    // tagged REQUEST_DO_CARD_PAYMENT.
                    mRequestDoPayment.execute();
                }else
                    onClickCreditCard(BPdiscount);
                break;
            case 1://paypal

                // PayPal always goes through PaypalFragment, whatever the discount percentage.
                onClickPayPal(BPdiscount);

                break;
        }
    }
}
