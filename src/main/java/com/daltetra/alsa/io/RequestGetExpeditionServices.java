/*
 * Requests the service details for a departure and a return expedition, optionally with promotion
 * codes, and decodes the JSON reply with Gson. After a CORRECT status, buildBuses turns each bus's
 * encoded seat layout into a matrix of SeatDM objects and stores it on that bus in place. The
 * response object holding those buses then becomes mResponse. A malformed layout throws inside
 * this step, so the request ends as EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.BusDM;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SeatTypeEnum;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetExpeditionServicesResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetExpeditionServices extends Request {
	public static final String TAG = RequestGetExpeditionServices.class.getSimpleName();

	public interface REQUEST_TAGS {
		String ACTION = "action";
		String DEPARTURE = "departure";
		String RETURN = "return";
		String DEPARTURE_PROMO = "departurePromo";
		String RETURN_PROMO = "returnPromo";
		String JSESSION_ID = "jsessionid";
	}

    private GetExpeditionServicesResponseDM mGetExpeditionServicesResponse;

    private ArrayList<BusDM> mBuses;

    /**
     * Both expedition codes are always sent. A promo code is sent only when it is non-null and not
     * BASE in any letter case, so "base" or "Base" is left out while any other value is passed
     * through.
     */
    public RequestGetExpeditionServices(Context pContext, int pRequestId,
                                        int pExpedivionCodeDeparture, String pPromoCodeDeparture,
                                        int pExpeditionCodeReturn, String pPromoCodeReturn,
                                        RequestListener pRequestListener) {

        mContext = pContext;
        mRequestId = pRequestId;
        mRequestListener = pRequestListener;

        mIsJSON = true;
        mPost = true;

        mBuses = new ArrayList<>();

        // Se piden los servicios de las expediciones de salida y retorno
        mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getExpeditionServices");

        SessionDM sessionDM = SessionDM.getInstance();
        mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID,
                sessionDM.getSessionId());

        // Expedición de salida
        mHashMapParamsJSON.put(REQUEST_TAGS.DEPARTURE, String.valueOf(pExpedivionCodeDeparture));

        // Expedición de vuelta
        mHashMapParamsJSON.put(REQUEST_TAGS.RETURN, String.valueOf(pExpeditionCodeReturn));

        // Código de promoción de la salida
        if (pPromoCodeDeparture != null && !pPromoCodeDeparture.equalsIgnoreCase("BASE"))
            mHashMapParamsJSON.put(REQUEST_TAGS.DEPARTURE_PROMO, pPromoCodeDeparture);

        // Código de promoción de la vuelta
        if (pPromoCodeReturn != null && !pPromoCodeReturn.equalsIgnoreCase("BASE"))
            mHashMapParamsJSON.put(REQUEST_TAGS.RETURN_PROMO, pPromoCodeReturn);
    }

    @Override
    protected void prepareResponse() {
        super.prepareResponse();
        try {
            Gson g = new Gson();

            // Gson yields null for an empty reply, which leads to ERROR below. Malformed JSON
            // throws and ends as EXCEPTION.
            mGetExpeditionServicesResponse = g.fromJson(mResponseText, GetExpeditionServicesResponseDM.class);

            if (mGetExpeditionServicesResponse != null) {
                if (mGetExpeditionServicesResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
                    mResponseCode = RESPONSE_CODES.CORRECT;
                    // buildBuses runs before mResponse is set and changes the buses inside the
                    // same response object, so callers receive buses that already carry their seat
                    // matrices.
                    buildBuses();
                    mResponse = mGetExpeditionServicesResponse.getmQuaneRexResponse();
                } else {
                    mResponseCode = RESPONSE_CODES.ERROR;
                    mResponse = null;
                }
            } else {
                mResponseCode = RESPONSE_CODES.ERROR;
                mResponse = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            mResponseCode = RESPONSE_CODES.EXCEPTION;
        }
    }

    /**
     * Each bus in the response list gets its own matrix. If one layout throws, the loop stops,
     * later buses are left without seats, and the request ends as EXCEPTION.
     */
    private void buildBuses() {

        // Construimos los objetos asientos
        for (BusDM bus : mGetExpeditionServicesResponse.getmQuaneRexResponse().getmListBus()) {
            SeatDM[][] seats;
            // Cogemos la matriz de asientos que viene en un string
            // Creamos la matriz e iteramos para ir creando los asientos
            seats = createBusSeats(bus);
            // Añadimos los asientos al objeto bus
            bus.setSeats(seats);
        }
    }

    /**
     * Decodes one bus layout as four positions per row, read row by row. The draw string gives one
     * type character per position and the seat string gives a three-digit number per position,
     * both consumed in the same order. For 2 rows, the draw therefore needs 8 characters and the
     * seat string needs 24.
     */
    private SeatDM[][] createBusSeats(BusDM pBus) {

        SeatDM seats[][];
        int dimensions[] = {pBus.getRows(), 4};
        seats = new SeatDM[dimensions[0]][dimensions[1]];

        String tmpSeats = pBus.getmSeatsStr();
        // Draw characters are compared as bytes, so each position matches one character only while
        // the draw is single-byte text.
        byte tmpDraw[] = pBus.getmDraw().getBytes();

        // j counts positions across all rows. It indexes the draw and also supplies the 1-based
        // position number.
        int j = 0;
        int maxR = pBus.getmRows();
        for (int r = 0; r < maxR; r++) {
            for (int i = 0; i < 4; i++) {

                // Cada carácter del dibujo indica el tipo de la posición
                SeatTypeEnum tmpType;
                // 'L', '?' and '!' all map to libre, '>' maps to salida and '*' maps to pasillo;
                // any other character counts as ocupado. For example, a row drawn as "L*>X" gives
                // libre, pasillo, salida, ocupado.
                if (tmpDraw[j] == 'L' ||
                        tmpDraw[j] == '?' ||
                        tmpDraw[j] == '!') {
                    tmpType = SeatTypeEnum.libre;
                } else if (tmpDraw[j] == '>') {
                    tmpType = SeatTypeEnum.salida;
                } else if (tmpDraw[j] == '*') {
                    tmpType = SeatTypeEnum.pasillo;
                } else {
                    tmpType = SeatTypeEnum.ocupado;
                }
                // Cada número de asiento ocupa tres caracteres
                int tmpValue = Integer.parseInt(tmpSeats.substring(0, 3));
                // The seat string is trimmed from the front after each read, so the current
                // position's number is always its first three characters. For "001000002003", the
                // row values are 1, 0, 2 and 3, and a short or non-numeric string throws.
                tmpSeats = tmpSeats.substring(3);
                // The position number is j + 1, so zero-based row 1, column 2 becomes 7.
                seats[r][i] = new SeatDM(r, i, tmpValue, tmpType, j + 1, false);
                j++;
            }
        }
        return seats;
    }

}
