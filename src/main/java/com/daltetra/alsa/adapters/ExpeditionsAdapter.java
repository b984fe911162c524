/*
 * Shows bus expeditions as list rows with stations, line type, departure and arrival times, and a
 * price or a no-seats notice. Each row takes its line type and departure time from the first link
 * and its arrival time from the last. The price shown depends on the booking's travel type, which
 * is read once in the constructor, and on whether promotions are enabled. Rows are recycled
 * through the ExpeditionItem holder stored as the view tag.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.ExpeditionDM;
import com.daltetra.alsa.datamodel.LinkDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.utils.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;

public class ExpeditionsAdapter extends BaseAdapter{
	
	private Activity mActivity;
	private ArrayList<ExpeditionDM> mExpeditions;
	/**
	 * Static, so it is shared by every instance and replaced by each new adapter's constructor.
	 */
	private static LayoutInflater mInflater = null;
	private boolean mShowPromo;
	private AlsaApplication mApp;
	private BookingDM mBooking;
	
	public ExpeditionsAdapter (Activity activity, ArrayList<ExpeditionDM> expeditions, boolean showPromo) {
				
		this.mActivity = activity;
		this.mExpeditions = expeditions;
		this.mShowPromo = showPromo;
		this.mApp = (AlsaApplication) this.mActivity.getApplication();
		// Captured once, so a travel type change in the application booking after construction
		// does not reach this adapter.
		this.mBooking = this.mApp.getBooking();
		
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mExpeditions.size();
	}

	@Override
	public Object getItem(int position) {
		return mExpeditions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ExpeditionItem item;
		View vi = convertView;
		// Always gives two decimals, for example 12.5 → "12.50", using the default locale's
		// decimal separator.
		DecimalFormat df = new DecimalFormat("0.00");
		
		if (convertView == null) {
			
			vi = mInflater.inflate(R.layout.item_expedition, null);
			item = new ExpeditionItem();
			item.origName = (TextView) vi.findViewById(R.id.expeditionDepartureStation);
			item.destName = (TextView) vi.findViewById(R.id.expeditionArrivalStation);
			item.lineType = (TextView) vi.findViewById(R.id.expeditionType);
			item.departureHour = (TextView) vi.findViewById(R.id.expeditionDepartureHour);
			item.arrivalHour = (TextView) vi.findViewById(R.id.expeditionArrivalHour);
			item.price = (TextView) vi.findViewById(R.id.expeditionPrice);
			item.noSeats = (TextView) vi.findViewById(R.id.expeditionNoSeats);
			item.priceLabel = (TextView) vi.findViewById(R.id.expeditionPriceLabel);
			vi.setTag(item);
			
		} else {
			item = (ExpeditionItem) convertView.getTag();
		}
		
		ExpeditionDM expedition = (ExpeditionDM)getItem(position);
		// At least one link is required, because index 0 is read without a check.
		ArrayList<LinkDM> links = expedition.getLinks();
		
		String lineType = "";
		
		item.origName.setText(Utils.titleize(expedition.getOrigName()));
		item.destName.setText(Utils.titleize(expedition.getDestName()));
		
		// Maps codes to line_types entries: C → 0, N → 1, E → 2, P → 4, and any other code → 3.
		// The array therefore needs at least five entries.
		if (links.get(0).getmLineTypeStr().equals("C")) 
			lineType = mActivity.getResources().getStringArray(R.array.line_types)[0];
		else if (links.get(0).getmLineTypeStr().equals("N")) 
			lineType = mActivity.getResources().getStringArray(R.array.line_types)[1];
		else if (links.get(0).getmLineTypeStr().equals("E")) 
			lineType = mActivity.getResources().getStringArray(R.array.line_types)[2];
		else if (links.get(0).getmLineTypeStr().equals("P"))
			lineType = mActivity.getResources().getStringArray(R.array.line_types)[4];
		else lineType = mActivity.getResources().getStringArray(R.array.line_types)[3];
		
		item.lineType.setText(lineType);
		
		try {
			item.departureHour.setText(links.get(0).getFormattedDepartureTime());
			// Reads the last link, for example index 2 when there are three links, so a multi-link
			// trip shows its final arrival.
			item.arrivalHour.setText(links.get(links.size()-1).getFormattedArrivalTime());
		} catch (ParseException e) {
			// On a parse failure this is only logged. A recycled row can keep the previous row's
			// time in a field that was not set.
			e.printStackTrace();
		}
		
		// "0" and "" both count as sold out, so no price is shown. The price is left INVISIBLE,
		// which keeps its space, while the label is GONE.
		if (expedition.getFreeSeats().equalsIgnoreCase("0") || expedition.getFreeSeats().equalsIgnoreCase("")) {			
			item.priceLabel.setVisibility(View.GONE); 
			item.price.setVisibility(View.INVISIBLE);
			item.noSeats.setVisibility(View.VISIBLE);			
		} else {
			
			AlsaApplication app = (AlsaApplication) mActivity.getApplication();
			
			// One-way trips use promotion label 1 with the outward promo fare, or price label 1.
			// Other travel types use promotion label 0 with the return promo fare, or price label
			// 2. Without a promotion, both cases show getGoingPrice.
			if (this.mBooking.getTravelType() == TravelTypeEnum.ida) {
				
				// A null first promotion means there is none. An empty list throws here.
				if ((expedition.getPromotionList().get(0) != null) && (mShowPromo)) {
					item.priceLabel.setVisibility(View.VISIBLE);
					item.priceLabel.setText(mActivity.getResources().getStringArray(R.array.expedition_price_type_promotion)[1]);
					// The euro sign is appended after the number, for example "12.50€".
					item.price.setText(df.format(expedition.getPromotionList().get(0).getmFareIfOutward()) + '\u20AC');
				} else {
					item.priceLabel.setVisibility(View.VISIBLE); 
					item.priceLabel.setText(mActivity.getResources().getStringArray(R.array.expedition_price_type)[1]);
					item.price.setText(df.format(expedition.getGoingPrice()) + '\u20AC');
				}
				
				item.price.setVisibility(View.VISIBLE);
				item.noSeats.setVisibility(View.INVISIBLE);
			} else {
					
				if ((expedition.getPromotionList().get(0) != null) && (mShowPromo)) {
					item.priceLabel.setVisibility(View.VISIBLE);
					item.priceLabel.setText(mActivity.getResources().getStringArray(R.array.expedition_price_type_promotion)[0]);
					item.price.setText(df.format(expedition.getPromotionList().get(0).getmFareIfReturn()) + '\u20AC');
				} else {
					item.priceLabel.setVisibility(View.VISIBLE);
					item.priceLabel.setText(mActivity.getResources().getStringArray(R.array.expedition_price_type)[2]);
					item.price.setText(df.format(expedition.getGoingPrice()) + '\u20AC');
				}
				
				item.price.setVisibility(View.VISIBLE);
				item.noSeats.setVisibility(View.INVISIBLE);
			}						
		}
		// Spoken by accessibility services in place of the individual text fields.
		vi.setContentDescription(expedition.getContentDescription(mActivity));
		
		return vi;
	}
	
	/**
	 * View holder kept in the row's tag, so findViewById runs only when a row is first inflated.
	 */
	public class ExpeditionItem {
		public  TextView origName;
		public  TextView destName;
		public  TextView lineType;
		public  TextView departureHour;
		public  TextView arrivalHour;
		public  TextView price;
		public  TextView noSeats;
		public TextView priceLabel;
	}
}
