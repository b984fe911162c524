package com.daltetra.alsa.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.ExpeditionDM;
import com.daltetra.alsa.datamodel.LinkDM;
import com.daltetra.alsa.datamodel.PromotionDM;
import com.daltetra.alsa.datamodel.PromotionInfoDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.utils.Utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Expedition row that expands into a list of promotion rows plus a base-fare row. It reports the
 * chosen fare through IClickPromotion.
 */
public class ExpandableItemExpedition extends LinearLayout {

	private Context mContext;
	private Activity mActivity;
	private boolean mFlagExpand = true;
	/**
	 * Both flags default to true until setmExpeditionDM computes them.
	 */
	private boolean mFlagAllowPet = true, mFlagAllowCiclo = true;
	private ExpeditionDM mExpeditionDM;
	private List<View> mListViewsPromotions;
	private HashMap<String, PromotionInfoDM> mHashmapPromoInfoDM;
	private boolean mShowPromo;
    private int mId;
    private IClickPromotion mIClickPromotion;

	// ANIMATION
    private BookingDM mBooking;
	private Animation mAnimationArrowToRight, mAnimationArrowToLeft;

	// VIEWS
	private View mViewItem;
	private LinearLayout mLinearExpedition, mLinearPromos, mLayoutExtras, mLinearPromotionSelected,mLinearExpeditionDetailsHolder;
	private ImageView mIvArrow,mIvExtraNoAvailable;
	private TextView mTvPriceLabel,mTvTypeEnlaceValue,mTvTypeEnlace, mTvTypeExpeditionValue,mTvTypeExpedition,mTvDaysLabel, mTvDaysValue,mTvHoursLabel, mTvHoursValue,mTvMinsLabel, mTvMinsValue,mTvTrans,mTvTransUnits, mTvOrName,mTvDestName,mTvDepartureHour,mTvArrivalHour,mTvPrice,mTvNoSeats,mTvExpeditionNoDisponible;
	private PromotionDM mPromotionSelected;
    private AlsaApplication mApp;
    private ExpandableItemExpedition mInstance;
    private boolean mIsExpanded;

    /**
     * pPromotionInfoDM is null when the base fare ("BASE") is chosen.
     */
    public interface IClickPromotion {

        public void onClickPromotion(int pId, PromotionInfoDM pPromotionInfoDM,
                                     PromotionDM pPromotionDMPressed, ExpeditionDM pExpeditionDM,
                                     ExpandableItemExpedition pExpandableItemExpedition);
    }

	public ExpandableItemExpedition(final Context pContext, Activity pActivity) {

		super(pContext);
		mContext = pContext;
		mActivity = pActivity;
        // The click listener on the base row passes mInstance, because inside the anonymous class
        // "this" would be the listener.
        mInstance = this;
        // The activity's application must be an AlsaApplication, or this cast throws.
        mApp = (AlsaApplication) mActivity.getApplication();
        mBooking = mApp.getBooking();
		setViews();
        mListViewsPromotions = new ArrayList<>();
	}

	/**
	 * Method that initializes the views.
	 */
	private void setViews() {
		// The item is inflated with no parent, so its layout parameters are set explicitly below,
		// with a 4dp bottom margin.
		mViewItem = inflate(getContext(), R.layout.item_expedition, null);
		mAnimationArrowToRight = AnimationUtils.loadAnimation(mContext,
				R.anim.rotate_arrow_to_right);
		mAnimationArrowToLeft = AnimationUtils.loadAnimation(mContext,
				R.anim.rotate_arrow_to_left);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0,
				(int) Utils.convertDpToPixel(4.0F, mContext));
		mLinearExpedition = (LinearLayout) mViewItem
				.findViewById(R.id.linearExpedition);
		mLinearPromos = (LinearLayout) mViewItem
				.findViewById(R.id.linearPromotions);
		mIvArrow = (ImageView) mLinearExpedition
				.findViewById(R.id.ivArrowExpand);
		mLinearPromotionSelected = (LinearLayout) mViewItem
				.findViewById(R.id.linearPromotionSelected);
		mLinearExpeditionDetailsHolder = (LinearLayout) mViewItem.findViewById(R.id.linearDetailsExpeditionHolder);
		mTvDaysLabel = (TextView) mViewItem.findViewById(R.id.tvDaysLabel);
		mTvHoursLabel = (TextView) mViewItem.findViewById(R.id.tvHoursLabel);
		mTvMinsLabel = (TextView) mViewItem.findViewById(R.id.tvMinsLabel);
		mTvDaysValue = (TextView) mViewItem.findViewById(R.id.tvDaysValue);
		mTvHoursValue = (TextView) mViewItem.findViewById(R.id.tvHoursValue);
		mTvMinsValue = (TextView) mViewItem.findViewById(R.id.tvMinsValue);
		mTvTrans = (TextView) mViewItem.findViewById(R.id.tvTrans);
		mTvTransUnits = (TextView) mViewItem.findViewById(R.id.tvTransUnits);
		mTvTypeEnlace = (TextView) mViewItem.findViewById(R.id.tvTypeEnlace);
		mTvTypeEnlaceValue = (TextView) mViewItem.findViewById(R.id.tvTypeEnlaceValue);
		mTvPrice = (TextView) mViewItem.findViewById(R.id.expeditionPrice);
		mTvNoSeats = (TextView) mViewItem.findViewById(R.id.expeditionNoSeats);
		mTvPriceLabel = (TextView) mViewItem.findViewById(R.id.expeditionPriceLabel);
		mTvExpeditionNoDisponible = (TextView) mViewItem.findViewById(R.id.tvExpeditionNoDisponible);
		mLayoutExtras = (LinearLayout) mViewItem.findViewById(R.id.LinearDisponibleExtras);
		mIvExtraNoAvailable  =(ImageView) mViewItem.findViewById(R.id.imageExtra);
		mTvTypeExpedition = (TextView) mViewItem.findViewById(R.id.tvTypeExpedition);
		mTvTypeExpeditionValue = (TextView) mViewItem.findViewById(R.id.tvTypeExpeditionValue);
		// The colon is appended once, at construction.
		mTvTypeExpedition.append(":");
		mViewItem.setLayoutParams(params);
		mViewItem.findViewById(R.id.linearHolderExpeditionData).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						onClickExpedition();
					}
				});
		
		addView(mViewItem);
	}
	
	/**
	 * Método que se lanza al clickar sobre una expedición.
	 */
	private void onClickExpedition() {
		
		// Si no hay sitios salimos
		if (!mExpeditionDM.getFreeSeats().equalsIgnoreCase("0")
				&& !mExpeditionDM.getFreeSeats().equalsIgnoreCase("")) {
			// Si no hay alguna de las dos acciones permitidas salimos.
			if (!mFlagAllowCiclo || !mFlagAllowPet) {
				return;
			}
			// mFlagExpand starts true, so the first accepted click expands the item.
			if (mFlagExpand) {
				// Si hay alguna promoción seleccionada ponemos el fondo de la
				// expedición en amarillo,
				// si no en gris.
				if (mPromotionSelected != null) {
					mLinearExpedition
							.setBackgroundResource(R.drawable.rounded_shape_yellow);
				} else {
					mLinearExpedition
							.setBackgroundResource(R.drawable.rounded_shape_grey);
				}
				mLinearPromotionSelected.setVisibility(View.GONE);
				mLinearExpeditionDetailsHolder.setVisibility(View.VISIBLE);
				Utils.expand(mLinearPromos);
				mIvArrow.startAnimation(mAnimationArrowToRight);
				// Fill-after keeps the arrow in its rotated position once the animation ends.
				mAnimationArrowToRight.setFillAfter(true);
				// Si no hay promociones en la expedición añadimos la promoción
				// base para que esta
				// sea seleccionada ya que es la única.
				if (mExpeditionDM.getPromotionList() == null
						|| mExpeditionDM.getPromotionList().size() == 0) {
					PromotionDM promotion = new PromotionDM();
					promotion.setmPromotionCode("BASE");
					promotion.setmFareIfOutward(mTvPrice.getText().toString()
							.replace(".", ","));
					// With no promotions, addPromos added only the base row, so child 0 is that
					// row. Its fare is copied from mTvPrice, which already ends in "€".
					onClickPromotion(mLinearPromos.getChildAt(0), null,
							promotion);
				}
				mIsExpanded = true;
			} else {
				Utils.collapse(mLinearPromos);
				mIvArrow.startAnimation(mAnimationArrowToLeft);
				mAnimationArrowToLeft.setFillAfter(true);
				// En el caso de que haya una promoción seleccionada dejamos
				// visible la vista
				// que muestra la promoción seleccionada.
				if (mPromotionSelected != null) {
					mLinearPromotionSelected.setVisibility(View.VISIBLE);
				} else {
					mLinearExpedition
							.setBackgroundResource(R.drawable.rounded_shape_white);
					mLinearPromotionSelected.setVisibility(View.GONE);
				}
				mLinearExpeditionDetailsHolder.setVisibility(View.GONE);
				mIsExpanded = false;
			}
			// Switch de si se ha expandido.
			mFlagExpand = mFlagExpand ? false : true;
		}
	}
	
	/**
	 * Check si la expedicioón permite mascotas.
	 */
	private void setAllowPet() {
		// The pet is refused only when the expedition has zero fauna places and the booking
		// carries a pet. Otherwise the flag is reset to true.
		if (mExpeditionDM.getmAvailableFauna().toString().equalsIgnoreCase("0")
				&& mBooking.hasPet()) {
			mFlagAllowPet = false;
		} else {
			mFlagAllowPet = true;
		}
	}

	/**
	 * Check si la expedicioón permite ciclos.
	 */
	private void setAllowCiclo() {
		// Cycles are refused only when there are zero cycle places and the booking carries things.
		// Otherwise the flag is reset to true.
		if (mExpeditionDM.getmAvailableCiclo().toString()
				.equalsIgnoreCase("0") && mBooking.hasThings()) {
			mFlagAllowCiclo = false;
		} else {
			mFlagAllowCiclo = true;
		}
	}

	/**
	 * Method that sets the details data of the expedition into the view
	 */
	private void setExpeditionDetails() {

		// Obtenemos los links de la expendición
		ArrayList<LinkDM> listLinks = mExpeditionDM.getLinks();

		// Obtenemos el tamaño de la lista y si es mayor que uno es que hay
		// transbordos
		int listLinkSize = listLinks.size();
		// The number of transfers is the link count minus one. For example, 3 links show 2. The
		// list must not be empty, because get(0) below would throw.
		if ((listLinkSize - 1) > 0) {
			mTvTrans.setText(String.valueOf(listLinkSize - 1));
			mTvTransUnits.setVisibility(View.VISIBLE);
		} else {
			mTvTrans.setVisibility(View.GONE);
			mTvTransUnits.setVisibility(View.GONE);
		}

		// TIPO DE LINEA
		mTvTypeExpeditionValue.setText(ExpeditionDM.getLineTypeFromLink(0, listLinks, mContext));

		// Obtención y set de la duración
		Date dateDeparture = listLinks.get(0).getDepartureDate().getTime();
		Date dateArrival = listLinks.get(listLinks.size() - 1).getArrivalDate()
				.getTime();
		String[] duration = Utils.getDuration(dateDeparture, dateArrival);
		// Slots 0, 1 and 2 hold days, hours and minutes. A null slot hides both its label and its
		// value.
		if (duration[0] != null) {
			mTvDaysLabel.setVisibility(View.VISIBLE);
			mTvDaysValue.setText(duration[0]);
		} else {
			mTvDaysLabel.setVisibility(View.GONE);
			mTvDaysValue.setVisibility(View.GONE);
		}
		if (duration[1] != null) {
			mTvHoursLabel.setVisibility(View.VISIBLE);
			mTvHoursValue.setText(duration[1]);
		} else {
			mTvHoursLabel.setVisibility(View.GONE);
			mTvHoursValue.setVisibility(View.GONE);
		}
		if (duration[2] != null) {
			mTvMinsLabel.setVisibility(View.VISIBLE);
			mTvMinsValue.setText(duration[2]);
		} else {
			mTvMinsLabel.setVisibility(View.GONE);
			mTvMinsValue.setVisibility(View.GONE);
		}

		// TIPO DE ENLACE
		if (!mExpeditionDM.getmTipoEnlace().equals("C")
				&& !mExpeditionDM.getmTipoEnlace().equals("T")) {
			// Sino hay enlace eliminamos las vistas.
			mTvTypeEnlace.setVisibility(View.GONE);
			mTvTypeEnlaceValue.setVisibility(View.GONE);
		} else {
			// Enlace de tipo C o T: se muestra como viaje combinado
			mTvTypeEnlaceValue.setText(mActivity.getResources().getString(R.string.travel_combined));
		}
	}

	/**
	 * Setter de las promociones
	 * 
	 * @param pHashMapPromoInfo
	 */
	public void setmPromosInfo(HashMap<String, PromotionInfoDM> pHashMapPromoInfo) {

		mHashmapPromoInfoDM = pHashMapPromoInfo;
	}

    /**
     * Setter el listener para el click de la promoción.
     *
     * @param pIClickPromotin
     */
	public void setOnClickPromotion(final IClickPromotion pIClickPromotin) {

        mIClickPromotion = pIClickPromotin;
    }

	/**
	 * Method that sets the expedition data into the view.
	 * 
	 * @param pExpeditionDM
	 */
	public void setmExpeditionDM(final ExpeditionDM pExpeditionDM,
			boolean pShowPromo, Activity pActivity, boolean pIsGoing) {

		// "0.00" forces two decimals, e.g. 12.5 becomes "12.50". The dot is then swapped for a
		// comma.
		DecimalFormat df = new DecimalFormat("0.00");
		mActivity = pActivity;
		mShowPromo = pShowPromo;
		mExpeditionDM = pExpeditionDM;
		// The flags must be computed after mExpeditionDM is set and before the price block below,
		// which reads them.
		setAllowCiclo();
		setAllowPet();

		// Getting the links from expedition
		ArrayList<LinkDM> listLinks = pExpeditionDM.getLinks();

		// Set del origen
		mTvOrName = (TextView) mViewItem
				.findViewById(R.id.expeditionDepartureStation);
		mTvOrName.setText(Utils
				.capitalizeWord(mExpeditionDM.getOrigName()));

		// Set del destino
		mTvDestName = (TextView) mViewItem
				.findViewById(R.id.expeditionArrivalStation);
		mTvDestName.setText(Utils
				.capitalizeWord(mExpeditionDM.getDestName()));

		// Horas del principio y final del viaje
		mTvDepartureHour = (TextView) mViewItem
				.findViewById(R.id.expeditionDepartureHour);
		mTvArrivalHour = (TextView) mViewItem
				.findViewById(R.id.expeditionArrivalHour);
		// A parse failure is only logged, and the hour texts keep whatever they showed before.
		try {
			mTvDepartureHour.setText(listLinks.get(0).getFormattedDepartureTime());
			mTvArrivalHour.setText(listLinks.get(listLinks.size() - 1).getFormattedArrivalTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// PRECIO
		// Si no hay sitios disponibles mostramos no hay sitios y ocultamos el
		// precio
		if (pExpeditionDM.getFreeSeats().equalsIgnoreCase("0")
				|| pExpeditionDM.getFreeSeats().equalsIgnoreCase("")) {
			// Campos a gone / no visibles
			mTvPriceLabel.setVisibility(View.GONE);
			mTvPrice.setVisibility(View.INVISIBLE);
			mTvNoSeats.setVisibility(View.VISIBLE);
			mIvArrow.setVisibility(View.GONE);
			mTvTypeEnlace.setVisibility(View.GONE);
			mTvTypeEnlaceValue.setVisibility(View.GONE);
			mTvTypeExpedition.setVisibility(View.GONE);
			mTvTypeExpeditionValue.setVisibility(View.GONE);
		} else {

			// Si no puede viajar por las mascotas o el ciclo
			// no hay precio sino el icono con la acción y
			// un mensaje
			if (!mFlagAllowCiclo) {
				mTvPriceLabel.setVisibility(View.GONE);
				mTvPrice.setVisibility(View.INVISIBLE);
				mLayoutExtras.setVisibility(View.VISIBLE);
				mIvArrow.setVisibility(View.GONE);
				mTvTypeEnlace.setVisibility(View.GONE);
				mTvTypeEnlaceValue.setVisibility(View.GONE);
				mTvTypeExpedition.setVisibility(View.GONE);
				mTvTypeExpeditionValue.setVisibility(View.GONE);
				mIvExtraNoAvailable.setImageResource(R.drawable.servicios_extras);
				mTvExpeditionNoDisponible.setText(getResources().getString(R.string.purchase_expeditions_unavailable));
			} else if (!mFlagAllowPet) {
				mTvPriceLabel.setVisibility(View.GONE);
				mTvPrice.setVisibility(View.INVISIBLE);
				mLayoutExtras.setVisibility(View.VISIBLE);
				mIvArrow.setVisibility(View.GONE);
				mTvTypeEnlace.setVisibility(View.GONE);
				mTvTypeEnlaceValue.setVisibility(View.GONE);
				mTvTypeExpedition.setVisibility(View.GONE);
				mTvTypeExpeditionValue.setVisibility(View.GONE);
				mIvExtraNoAvailable.setImageResource(R.drawable.mascotas);
				mTvExpeditionNoDisponible.setText(getResources().getString(R.string.purchase_expeditions_unavailable));
			} else {
				// Será Ida
				if (mBooking.getTravelType() == TravelTypeEnum.ida) {
					// Si no tiene promociones ponemos el precio de la base
					if (pExpeditionDM.getPromotionList() == null
							|| pExpeditionDM.getPromotionList().size() == 0) {
						mTvPriceLabel.setVisibility(View.VISIBLE);
						// For outward trips, index 1 of the price-type arrays is used. Return
						// trips use index 0 for a promotion and index 2 for the base fare.
						mTvPriceLabel.setText(mActivity
								.getResources()
								.getStringArray(
										R.array.expedition_price_type)[1] + ":");
						String priceStr = df
								.format(pExpeditionDM.getGoingPrice())
								+ "\u20ac";
						mTvPrice.setText(priceStr.replace(".", ","));
					} else {
                        if (pExpeditionDM.getPromotionList().get(0) != null
                                && mShowPromo) {
                            mTvPriceLabel.setVisibility(View.VISIBLE);
                            mTvPriceLabel.setText(mActivity
                                    .getResources()
                                    .getStringArray(
                                            R.array.expedition_price_type_promotion)[1] + ":");
                            String priceStr = pExpeditionDM.getPromotionList().get(0)
                                    .getmFareIfOutward().toString() + "\u20ac";
                            mTvPrice.setText(priceStr.replace(".", ","));
                        } else {
                            mTvPriceLabel.setVisibility(View.VISIBLE);
                            mTvPriceLabel.setText(mActivity
                                    .getResources()
                                    .getStringArray(
                                            R.array.expedition_price_type)[1] + ":");
                            String priceStr = pExpeditionDM.getGoingPrice().toString()
                                    + "\u20ac";
                            mTvPrice.setText(priceStr.replace(".", ","));
                        }
                    }
				} else {
					// Vuelta
					// Si hay promociones disponibles
					if (pExpeditionDM.getPromotionList() != null
							&& pExpeditionDM.getPromotionList().size() != 0) {
						if (pExpeditionDM.getPromotionList().get(0) != null
								&& mShowPromo) {
							mTvPriceLabel.setVisibility(View.VISIBLE);
							mTvPriceLabel
									.setText(mActivity
											.getResources()
											.getStringArray(
													R.array.expedition_price_type_promotion)[0]
											+ ":");
							String priceStr = pExpeditionDM.getPromotionList()
									.get(0).getmFareIfReturn().toString()
									+ "\u20ac";
							mTvPrice.setText(priceStr.replace(".", ","));
						} else {
							mTvPriceLabel.setVisibility(View.VISIBLE);
							mTvPriceLabel
									.setText(mActivity
											.getResources()
											.getStringArray(
													R.array.expedition_price_type)[2]
											+ ":");
							String priceStr = pExpeditionDM.getGoingPrice()
									.toString() + "\u20ac";
							mTvPrice.setText(priceStr.replace(".", ","));
						}
					}
					mTvPrice.setVisibility(View.VISIBLE);
					mTvNoSeats.setVisibility(View.GONE);
				}
			}
		}

		// Set de los detalles de las expedición.
		setExpeditionDetails();

		// Añadimos las promociones
		addPromos();
	}

	/**
	 * Method that add the promos to the expedition in the views.
	 */
	private void addPromos() {

		mLinearPromos.removeAllViews();
		mListViewsPromotions.clear();
		List<PromotionDM> listPromotions = mExpeditionDM.getPromotionList();
		if (listPromotions != null && listPromotions.size() > 0) {
			for (final PromotionDM promotionDM : listPromotions) {
				// Promotions with no entry in mHashmapPromoInfoDM get no row. The map must be set
				// through setmPromosInfo before setmExpeditionDM whenever the list is non-empty.
				final PromotionInfoDM promotionInfoDM = mHashmapPromoInfoDM
						.get(promotionDM.getmPromotionCode());
				if (promotionInfoDM != null) {
					final View viewPromo = inflate(getContext(), R.layout.item_promo, null);
					TextView tvNamePromo = (TextView) viewPromo
							.findViewById(R.id.tvNamePromo);
					tvNamePromo.setText(Utils
							.capitalizeWord(promotionInfoDM
									.getPromotionDescription()));
					TextView tvPricePromo = (TextView) viewPromo
							.findViewById(R.id.tvPricePromo);
					tvPricePromo.setText(promotionDM.getmFareIfOutward()
							.replace(".", ",") + "\u20ac");
					mLinearPromos.addView(viewPromo);
					// The list is emptied together with mLinearPromos above, so only the
					// current rows are recoloured by clearPromotions.
					mListViewsPromotions.add(viewPromo
							.findViewById(R.id.linearPromotion));
					viewPromo.findViewById(R.id.linearPromotion)
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									onClickPromotion(viewPromo,
											promotionInfoDM, promotionDM);
								}
							});
				}
			}
		}
		// Añadimos la promoción base.
		addPromotionBase();
	}

	/**
	 * Method that is launched when is clicked a promo.
	 * 
	 * @param viewPromo
	 * @param promotionInfoDM
	 * @param promotionDM
	 */
	private void onClickPromotion(View viewPromo,
			final PromotionInfoDM promotionInfoDM, final PromotionDM promotionDM) {

		// Comprobamos en la clase que se haya iniciado.
        if (mIClickPromotion != null) {
            if (promotionInfoDM != null) {
                mIClickPromotion.onClickPromotion(mId, promotionInfoDM,
                        promotionDM, mExpeditionDM, this);
            } else {
                mIClickPromotion.onClickPromotion(mId, null, promotionDM,
                        mExpeditionDM, this);
            }
        }
		// Limpiamos todas las promociones
		clearPromotions();
		// Ponemos la promoción seleccionada
		viewPromo.findViewById(R.id.relativePromotion).setBackgroundResource(
				R.color.yellow_promotion_select);
		// Ponemos la expedicion con el color de seleccionada
		mLinearExpedition.setBackgroundResource(R.drawable.rounded_shape_yellow);
		// Guardamos la promoción seleccionada
		mPromotionSelected = promotionDM;
		// Rellenamos el precio y el título.
		TextView tvPricePromotionSelected = (TextView) mLinearPromotionSelected
				.findViewById(R.id.tvPricePromoSelected);
		// The euro sign is appended only when missing. This covers the auto-selected base fare,
		// which was taken from mTvPrice and already carries "€".
		if (!mPromotionSelected.getmFareIfOutward()
				.contains("\u20ac")) {
			tvPricePromotionSelected
					.setText(mPromotionSelected.getmFareIfOutward().replace(
							".", ",")
							+ "\u20ac");
		} else {
			tvPricePromotionSelected
					.setText(mPromotionSelected.getmFareIfOutward().replace(
							".", ","));
		}
		TextView tvNamePromotionSelected = (TextView) mLinearPromotionSelected
				.findViewById(R.id.tvNamePromoSelected);
		// A null info means the base fare, which is shown under the regular-fare name.
		if (promotionInfoDM == null) {
			tvNamePromotionSelected.setText(mContext
					.getString(R.string.travel_data_regular_fare));
		} else {
			tvNamePromotionSelected.setText(Utils
					.capitalizeWord(promotionInfoDM.getPromotionDescription()));
		}
	}

	/**
	 * Method that adds the base fare as a promo and sets the expedition price.
	 */
	private void addPromotionBase() {

		final View viewPromo = inflate(getContext(), R.layout.item_promo, null);

		TextView tvNamePromo = (TextView) viewPromo
				.findViewById(R.id.tvNamePromo);
		tvNamePromo.setText(mContext.getResources().getString(
				R.string.travel_data_regular_fare));
		TextView tvPricePromo = (TextView) viewPromo
				.findViewById(R.id.tvPricePromo);
		tvPricePromo.setText(String.valueOf(mExpeditionDM.getGoingPrice())
				.replace(".", ",") + "\u20ac");

		// Si hay promos, ponemos el precio desde, si no hay ponemos el precio
		// de la base
		if (mExpeditionDM.getPromotionList() == null
				|| mExpeditionDM.getPromotionList().size() == 0) {
			mTvPriceLabel.setText(getResources().getString(
					R.string.purchase_data_price)
					+ ":");
			// The price and label texts chosen in setmExpeditionDM are replaced here on every
			// call, because addPromotionBase always runs last. Only the visibility changes made
			// there last.
			mTvPrice.setText(mExpeditionDM.getGoingPrice().toString()
					.replace(".", ",") + "\u20ac");
		} else {
			mTvPriceLabel.setText(getResources().getString(
					R.string.travel_data_depart_from)
					+ ":");
			// This is the lowest fare over all promotions, including those that got no row in
			// addPromos. For fares "12.5" and "9.9" it shows "9,9€".
			mTvPrice.setText(getCheapestPrice().replace(".", ",")
					+ "\u20ac");
		}
		viewPromo.findViewById(R.id.linearPromotion).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

                        if (mIClickPromotion != null) {
                            PromotionDM promotion = new PromotionDM();
                            promotion.setmPromotionCode("BASE");
                            promotion.setmFareIfOutward(String.valueOf(mExpeditionDM.getGoingPrice()));
                            // The listener is notified inside onClickPromotion. With no listener
                            // set, clicking the base row does nothing at all.
                            onClickPromotion(viewPromo, null, promotion);
                        }
                    }
				});
		mLinearPromos.addView(viewPromo);
		mListViewsPromotions.add(viewPromo
				.findViewById(R.id.linearPromotion));
	}

	/**
	 * Method that get the cheapest promo for the expedition.
	 * 
	 * @return
	 */
	private String getCheapestPrice() {

		List<PromotionDM> promotionList = mExpeditionDM.getPromotionList();
		Double promoAux = Double.MAX_VALUE;
		// Each fare must parse with a dot decimal, or parseDouble throws NumberFormatException.
		// This runs only when the list is non-empty, so MAX_VALUE is never returned.
		for (PromotionDM promotionDM : promotionList) {
			Double pricePromo = Double.parseDouble(promotionDM
					.getmFareIfOutward());
			if (pricePromo < promoAux) {
				promoAux = pricePromo;
			}
		}
		return promoAux.toString();
	}

	/**
	 * Method that clear the selected promotion.
	 */
	private void clearPromotions() {

		for (View view : mListViewsPromotions) {
			view.findViewById(R.id.relativePromotion).setBackgroundResource(
					R.color.theme_color7);
		}
	}

    /**
     * The id is kept in mId and sent to the listener as pId. super.setId is not called.
     */
    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Método que borra la expedicion deseleccionando lo seleccionado.
     */
    public void clearExpedition(){

        // This clears only the selection. The expanded state and the arrow stay as they are. The
        // background matches grey for expanded and white for collapsed.
        if(mIsExpanded){
            mLinearExpedition.setBackgroundResource(R.drawable.rounded_shape_grey);
        }else{
            mLinearExpedition.setBackgroundResource(R.drawable.rounded_shape_white);
        }
        clearPromotions();
        mLinearPromotionSelected.setVisibility(View.GONE);
        mPromotionSelected = null;
    }
}
