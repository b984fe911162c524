/*
 * Builds one ExpandableItemExpedition row per expedition inside the given LinearLayout and acts as
 * the single promotion-click listener for all of them. setDataToViews must run once after
 * construction to create the rows, and each row gets the shared promotion-info map and a
 * sequential id equal to its position. When any row reports a promotion click, the adapter records
 * the chosen promotion, its info and its expedition. It then clears every other row so only one
 * selection stays visible, and forwards the event with the departure flag to the observer set
 * through setObserverClickPromotion. The getters then expose the last selection to the caller.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.widget.LinearLayout;

import com.daltetra.alsa.datamodel.ExpeditionDM;
import com.daltetra.alsa.datamodel.PromotionDM;
import com.daltetra.alsa.datamodel.PromotionInfoDM;
import com.daltetra.alsa.widgets.ExpandableItemExpedition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpeditionsPromosAdapter implements ExpandableItemExpedition.IClickPromotion {

    private HashMap<String, PromotionInfoDM> mPromotionHashmapInfo; //Info de las promos de todas las expediciones
    private LinearLayout mHolderExpeditions;
    /**
     * Passed unchanged to the observer on each click; it stays false unless setmIsDeparture is
     * called, so a caller showing departure expeditions must set it before clicks arrive.
     */
    private boolean mIsDeparture;

    private PromotionDM mPromotionSelected;
    private ExpeditionDM mExpeditionSelected;
    private String mPromotionCodeSelected;
    private IClickPromotionFromExpedition mIClickPromotionFromExpedition;

    private Activity mActivity;
    private List<ExpeditionDM> mExpeditions;
    /**
     * Rows created by setDataToViews, in the same order as mExpeditions; onClickPromotion walks
     * this list to clear the rows that were not selected.
     */
    private List<ExpandableItemExpedition> mListExpandableExpeditions;
    private PromotionInfoDM mPromotionInfoSelected;

    public ExpeditionsPromosAdapter(Activity activity,
                                    ArrayList<ExpeditionDM> expeditions,
                                    HashMap<String, PromotionInfoDM> hashmapInfoPromos,
                                    LinearLayout linearHolderExpeditions) {

        this.mActivity = activity;
        this.mExpeditions = expeditions;
        this.mPromotionHashmapInfo = hashmapInfoPromos;
        this.mHolderExpeditions = linearHolderExpeditions;
        mListExpandableExpeditions = new ArrayList<ExpandableItemExpedition>();
    }

    public void setObserverClickPromotion (IClickPromotionFromExpedition iClickPromotionFromExpedition){
        mIClickPromotionFromExpedition = iClickPromotionFromExpedition;
    }

    public void setDataToViews(){
        // Ids start at 0 and grow by one per row, so three expeditions give rows with ids 0, 1 and
        // 2, which onClickPromotion compares against idExpedition.
        int id = 0;
        for (ExpeditionDM expedition : mExpeditions){
            ExpandableItemExpedition itemExpedition = new ExpandableItemExpedition(mActivity, mActivity);
            mHolderExpeditions.addView(itemExpedition);
            itemExpedition.setId(id);
            itemExpedition.setmPromosInfo(mPromotionHashmapInfo);
            itemExpedition.setmExpeditionDM(expedition, false, mActivity, true);
            itemExpedition.setOnClickPromotion(this);
            mListExpandableExpeditions.add(itemExpedition);

            id++;
        }
    }

    @Override
    public void onClickPromotion(int idExpedition,
                                 PromotionInfoDM promoInfo,
                                 PromotionDM promo,
                                 ExpeditionDM expedition,
                                 ExpandableItemExpedition expeditionView) {

        mPromotionSelected = promo;
        mPromotionInfoSelected = promoInfo;
        mExpeditionSelected = expedition;

        // The code is updated only when info is present; a click with null info keeps the code
        // from the previous selection.
        if(promoInfo!=null){
            mPromotionCodeSelected = promoInfo.getPromotionCode();
        }

        for (ExpandableItemExpedition itemExpedition : mListExpandableExpeditions) {
            if (itemExpedition.getId() != idExpedition) { //Le decimos a todos salvo al que he seleccionado
                itemExpedition.clearExpedition();
            }
        }

        // The observer must have been set through setObserverClickPromotion before any promotion
        // is clicked, since it is called here without a check.
        mIClickPromotionFromExpedition.onClickPromotionFromExpedition(promoInfo,
                promo,
                expedition,
                mIsDeparture,
                expeditionView);

    }

    public interface IClickPromotionFromExpedition {
        void onClickPromotionFromExpedition(PromotionInfoDM promoInfo,
                                            PromotionDM promo,
                                            ExpeditionDM expedition,
                                            boolean isDeparture,
                                            ExpandableItemExpedition expeditionView);
    }

    public PromotionDM getmPromotionSelected() {
        return mPromotionSelected;
    }

    public void setmPromotionSelected(PromotionDM mPromotionSelected) {
        this.mPromotionSelected = mPromotionSelected;
    }

    public ExpeditionDM getmExpeditionSelected() {
        return mExpeditionSelected;
    }

    public void setmExpeditionSelected(ExpeditionDM mExpeditionSelected) {
        this.mExpeditionSelected = mExpeditionSelected;
    }

    public String getmPromotionCodeSelected() {
        return mPromotionCodeSelected;
    }

    public void setmPromotionCodeSelected(String mPromotionCodeSelected) {
        this.mPromotionCodeSelected = mPromotionCodeSelected;
    }

    public boolean ismIsDeparture() {
        return mIsDeparture;
    }

    public void setmIsDeparture(boolean mIsDeparture) {
        this.mIsDeparture = mIsDeparture;
    }
}
