package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.widget.LinearLayout;

import com.daltetra.alsa.datamodel.BPDiscountDM;
import com.daltetra.alsa.utils.ComparatorBPDiscounts;
import com.daltetra.alsa.utils.Utils;
import com.daltetra.alsa.widgets.ExpandableItemPayment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An adapter for discounts expandable list
 *
 */
public class BPDiscountsAdapter implements ExpandableItemPayment.IClickDiscount {

    /**
     * Reference to Activity to obtain resources and create classes
     */
    private Activity mActivity;

    /**
     * List of BPDiscounts with card data to show
     */
    private HashMap<String, BPDiscountDM> mBPMapDiscounts;

    /**
     * List of BPDiscounts to show
     */
    private ArrayList<BPDiscountDM> mBPListDiscounts;

    /**
     * Container of BPDiscounts views
     */
    private LinearLayout mHolderDiscounts;

    /**
     * List of all BPDiscounts as expandable views
     */
    private List<ExpandableItemPayment> mListExpandablePayment;

    /**
     * Reference to paymentMethod Activity interface, used for notify the paymentMethod type
     */
    private IClickPaymentMethod mIClickPaymentMethod;

    /**
     * Reference to insurance
     */
    private boolean mIsInsuranceEnabled = false;

    /**
     * Expects a non-null map whose discounts all have a percentage; the map's own objects are
     * changed, not copies.
     */
    public BPDiscountsAdapter(Activity activity, HashMap<String, BPDiscountDM> BPDiscounts, boolean isInsuranceEnabled, LinearLayout linearHolderDiscounts) {
        this.mActivity = activity;
        this.mBPMapDiscounts = BPDiscounts;
        this.mHolderDiscounts = linearHolderDiscounts;
        this.mListExpandablePayment = new ArrayList<ExpandableItemPayment>();
        this.mIsInsuranceEnabled = isInsuranceEnabled;
        mapToListBPDiscounts();
    }

    @Override
    public void onClickDiscount(BPDiscountDM bpDiscount, int payment) {
        // setObserverPaymentMethod must be called before any item is clicked, otherwise this
        // dereferences null.
        mIClickPaymentMethod.onClickPaymentMethod(bpDiscount, payment); //notify parent
    }

    /**
     * Each discount gets the insurance flag and its allowed payment methods. For example, 100% is
     * card only, 50% is card only, 20% is card or PayPal.
     */
    private void mapToListBPDiscounts() {

        mBPListDiscounts = new ArrayList<BPDiscountDM>();
        Iterator<Map.Entry<String, BPDiscountDM>> it = mBPMapDiscounts.entrySet().iterator();

        while(it.hasNext()){

            Map.Entry<String, BPDiscountDM> pairs = it.next();
            BPDiscountDM bpDiscount = pairs.getValue();

            bpDiscount.setmIsInsuranceApplied(mIsInsuranceEnabled);

            // Aplicamos lógica de tipo de pago según tipo de descuento aplicado y previa indicación del seguro
            if (bpDiscount.getmDiscountPercentage().intValue() == 100) { // BONO 100%

                // A 100% discount is card only whether or not insurance was chosen.
                if (mIsInsuranceEnabled){ // SI SE HA ESCOGIDO SEGURO // ES 100% y SEGURO == TARJETA SIEMPRE
                    bpDiscount.setmIsCardEnabled(true);
                    bpDiscount.setmIsPaypalEnabled(false);
                }else{// SI NO SE HA ESCOGIDO SEGURO
                    bpDiscount.setmIsCardEnabled(true);
                    bpDiscount.setmIsPaypalEnabled(false);
                }

            }else{ // NO ES 100

                if (bpDiscount.getmDiscountPercentage().intValue() == 50) { // BONO 50%
                    // Ya no hay que comprobar si se ha escogido seguro, porque si es 50% era tarjeta
                    bpDiscount.setmIsCardEnabled(true);
                    bpDiscount.setmIsPaypalEnabled(false);
                }else{ // BONOS El RESTO DE DESCUENTOS
                    bpDiscount.setmIsCardEnabled(true);
                    bpDiscount.setmIsPaypalEnabled(true);
                }
            }
            mBPListDiscounts.add(bpDiscount);
        }

        // Sort then reverse gives the comparator's descending order, so the map's iteration order
        // has no effect.
        Collections.sort(mBPListDiscounts, new ComparatorBPDiscounts());
        Collections.reverse(mBPListDiscounts);
    }

    public void setObserverPaymentMethod(IClickPaymentMethod iClickPaymentMethod){
        mIClickPaymentMethod = iClickPaymentMethod;
    }

    public void setDataToViews() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every item shares this one params object with a 10dp bottom gap.
        params.setMargins(0, 0, 0, (int) Utils.convertDpToPixel(10, mActivity));
        int id = 0;

        for(BPDiscountDM bpDiscount: mBPListDiscounts){

            ExpandableItemPayment itemPayment = new ExpandableItemPayment(mActivity, bpDiscount);
            itemPayment.setOnClickDiscount(this);
            // Ids run 0..n-1 in list order; calling this again appends the views a second time and
            // repeats the ids.
            itemPayment.setId(id);
            itemPayment.setLayoutParams(params);
            mHolderDiscounts.addView(itemPayment);
            mListExpandablePayment.add(itemPayment);

            id++;
        }
    }

    public interface IClickPaymentMethod{

        public void onClickPaymentMethod(BPDiscountDM bpDiscount, int paymentType);
    }

}
