/*
 * Fetches bus layouts with a form-parameter request ("getBusDrawing" plus the session id) and
 * parses the XML reply with android.sax listeners attached under the alsa_mobile root. Listeners
 * fill a StatusDM from the status block; for each bus element they create a fresh BusDM, collect
 * its numbered flag, row count, seat-number string and drawing string, then at the element's end
 * build a grid of rows by four seats and append the bus to mBuses. After parsing, a correct status
 * exposes mBuses, another status code is passed through, a missing status gives ERROR, and any
 * exception, including one thrown while building seats, gives EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.datamodel.BusDM;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SeatTypeEnum;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.StatusDM;
import com.daltetra.alsa.utils.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class RequestGetBusDrawing extends Request {

	// TAGS -----------------------------------------------------------------------------------------------------------
	private interface TAGS_BUS {
		public static final String BUS        = "com.tecno.alsa.services.spi.bus.BusVO";
		public static final String NUMERADO   = "numera";
		public static final String FILAS      = "filas";
		public static final String ASIENTOS   = "asientos";
		public static final String DIBUJO     = "dibujo";
	}
	
	// CONSTANTES -----------------------------------------------------------------------------------------------------
	public static final String TAG = RequestGetBusDrawing.class.getSimpleName();
	
	// VARIABLES ------------------------------------------------------------------------------------------------------
	private StatusDM          mStatus;
	private ArrayList<BusDM>  mBuses;
	
	/**
	 * mBus, mNumbers and mDrawing are per-bus working state: reset when a bus element starts and
	 * consumed when it ends, so they only mean something during parsing.
	 */
	private BusDM mBus;
	
	@SerializedName("seats")
	private String mNumbers;
	@SerializedName("draw")
	private String mDrawing;

	// CONSTRUCTOR ----------------------------------------------------------------------------------------------------
	public RequestGetBusDrawing(Context pContext, int pRequestId, RequestListener pRequestListener) {
		mContext         = pContext;
		mRequestId       = pRequestId;
		mRequestListener = pRequestListener;

		// Parameters go as name-value pairs in mParams; this request sets neither mIsJSON nor
		// mPost.
		mParams.add( new BasicNameValuePair("action", "getBusDrawing"));
		
		SessionDM session = SessionDM.getInstance();
		mParams.add( new BasicNameValuePair("jsessionid", session.getSessionId()));

		mBuses = new ArrayList<BusDM>();
	}

	// FUNCIONES ------------------------------------------------------------------------------------------------------
	@Override
	protected void prepareResponse() {
		// All listeners are registered before Xml.parse runs, and each fires only at its exact
		// path, such as root/status/status_code or root/data/list/bus element.
		RootElement root   = new RootElement("alsa_mobile");
		Element     status = root.getChild("status");
		status.setStartElementListener(new StartElementListener() {
			public void start(Attributes attributes) {
				// The status element creates the StatusDM; the status_code and status_msg
				// listeners rely on it, which holds because they are its children.
				mStatus = new StatusDM();
			}
		});
		status.getChild("status_code").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				// Non-numeric text throws NumberFormatException out of Xml.parse, ending in
				// EXCEPTION.
				mStatus.setCode(Integer.parseInt(body));
			}
		});
		status.getChild("status_msg").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				mStatus.setMessage(body);
			}
		});
		
		Element data = root.getChild("data");
		Element list = data.getChild("list");
		Element city = list.getChild(TAGS_BUS.BUS);
		city.setStartElementListener(new StartElementListener(){
			public void start(Attributes attributes) {
				// Clearing the strings keeps one bus's seat numbers or drawing from leaking into
				// the next bus.
				mBus      = new BusDM();
				mNumbers  = null;
				mDrawing = null;
			}
		});
		city.setEndElementListener(new EndElementListener(){
			public void end() {
				// By the end of the bus element its children have all been handled, so rows, the
				// numbered flag and both strings are available to createBusSeats.
				mBus.setSeats(createBusSeats());
				mBuses.add(mBus);
			}
		});
		city.getChild(TAGS_BUS.NUMERADO).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				// Only "S" or "s" marks a numbered bus; any other text means not numbered.
				mBus.setNumbered(body.equalsIgnoreCase("S"));
			}
		});
		city.getChild(TAGS_BUS.FILAS).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				mBus.setRows(Integer.parseInt(body));
			}
		});
		city.getChild(TAGS_BUS.ASIENTOS).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				mNumbers = body;
			}
		});
		city.getChild(TAGS_BUS.DIBUJO).setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				// A literal "&gt;" left in the text is turned into '>' so exit cells are
				// recognised below.
				mDrawing = body.replace("&gt;", ">");
			}
		});
		
		// Parse the response
		try {
			// Exceptions thrown inside any listener, including seat building, surface from this
			// call into the catch below.
			Xml.parse(mResponseText, root.getContentHandler());
			if (mStatus != null) {
				if (mStatus.getCode() == RESPONSE_CODES.CORRECT) {
					mResponseCode = RESPONSE_CODES.CORRECT;
					mResponse     = mBuses;
				} else {
					mResponseCode = mStatus.getCode();
					mResponse     = null;
				}
			} else {
				mResponseCode = RESPONSE_CODES.ERROR;
				mResponse     = null;
			}
		} catch (Exception pException) {
			Log.e(TAG, pException.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}

	// Four seats per row; each seat number takes three characters
	private SeatDM[][] createBusSeats() {
		// The grid is rows by 4; for example 10 rows give 40 cells, which need at least 40 drawing
		// characters and 120 seat-number digits, otherwise indexing or substring throws and the
		// whole parse ends in EXCEPTION.
		int[]     dimensions = {mBus.getRows(), 4};
		SeatDM[][] seats      = (SeatDM[][]) Array.newInstance(SeatDM.class, dimensions);
		
		String numbers = mNumbers;
		
		if (mBus.isNumbered()) {
			SeatTypeEnum type;
			// Cells are read in row-major order, one drawing byte per cell: 'L', '?' or '!' free,
			// '>' exit, '*' aisle, anything else occupied.
			byte[]       types = mDrawing.getBytes();
			int          pos   = 0;
			
			for (int row=0; row<mBus.getRows(); row++) {
				for (int col=0; col<4; col++) {
					if ((types[pos] == 'L') || (types[pos] == '?')
						|| (types[pos] == '!')) {
						type = SeatTypeEnum.libre;
					} else if (types[pos] == '>') {
						type = SeatTypeEnum.salida;
					} else if (types[pos] == '*') {
						type = SeatTypeEnum.pasillo;
					} else  {
						type = SeatTypeEnum.ocupado;
					}
					
					// Worked case: with numbers "001002003004..." the first row gets seat numbers
					// 1, 2, 3 and 4, each step dropping the three digits just used.
					int number = Integer.parseInt(numbers.substring(0, 3));
					numbers    = numbers.substring(3);
					
					// pos+1 passes the cell's 1-based position in the drawing, so cell (1,0) gets
					// 5.
					seats[row][col] = new SeatDM(row, col, number, type, pos+1, false);
					pos++;
				}
			}
		} else {
			for (int row=0; row<mBus.getRows(); row++) {
				for (int col=0; col<4; col++) {
					// Without numbering every cell is occupied with number 0, position 1 and the
					// last flag true; neither mDrawing nor mNumbers is read.
					seats[row][col] = new SeatDM(row, col, 0, SeatTypeEnum.ocupado, 1, true);
				}
			}
		}
		return seats;
	}

}
