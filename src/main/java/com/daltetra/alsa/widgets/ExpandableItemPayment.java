/*
 * Builds one expandable row for a points discount: it inflates a layout, fills the percentage and
 * description texts from the discount model, and chooses which payment buttons appear from the
 * percentage and the card and PayPal flags. Tapping the percentage square or the row opens or
 * closes the payment options and swaps the highlight colours, tracked by one expanded flag.
 * Tapping a payment button passes the discount and a payment option constant to the listener given
 * through setOnClickDiscount. That listener has to be set before any payment button is tapped.
 */
package com.daltetra.alsa.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.BPDiscountDM;
import com.daltetra.alsa.utils.Utils;

public class ExpandableItemPayment extends LinearLayout {

    /**
     * Receives the discount this row shows, together with CARD_PAYMENT_OPTION or
     * PAYPAL_PAYMENT_OPTION depending on which button was tapped.
     */
    public interface IClickDiscount {
        void onClickDiscount(BPDiscountDM bpDiscountDM, int paymentId);
    }

    public static final int CARD_PAYMENT_OPTION = 0;
    public static final int PAYPAL_PAYMENT_OPTION = 1;
    private View mViewItem;
    private RelativeLayout mSquareDiscount;
    private LinearLayout mLinearDiscountParent;
    private LinearLayout mLinearPaymentOptions;
    private LinearLayout mLinearDiscountDescription;
    private LinearLayout mLinearTextDiscount;
    /**
     * False while the payment options are collapsed; onClickDiscount reads it to choose between
     * expanding and collapsing and then flips it, so it must match the real state of the options
     * container.
     */
    private boolean mIsExpanded = false;
    private BPDiscountDM mBPDiscount;
    private TextView mTvDiscount;
    private TextView mTvLabelBP;
    private TextView mTvPaymentCard;
    private TextView mTvPaymentPaypal;
    private TextView mTvPayment;
    private TextView mTvDiscountPercentDescription;
    private TextView mTvDiscountPercentDescriptionPoints;
    private ImageView mIconPayment;
    private ExpandableItemPayment mInstance;
    private IClickDiscount mIClickDiscount;
    private Context mContext;

    /**
     * Texts and visibility are set once from the discount here, so later changes to the model do
     * not refresh them; the click listeners still pass this same object on.
     */
    public ExpandableItemPayment(Context context, BPDiscountDM mBPDiscount) {
        super(context);
        this.mBPDiscount = mBPDiscount;
        this.mInstance = this;
        this.mContext = context;
        // Runs last because it reads mBPDiscount and mContext, which are assigned just above.
        setViews();
    }

    private void setViews() {
        // Inflated with no parent, so the size attributes on the layout's root are not applied;
        // the MATCH_PARENT width and WRAP_CONTENT height are set by hand before the view is added.
        mViewItem = inflate(getContext(), R.layout.item_payment, null);

        mLinearDiscountParent = (LinearLayout) mViewItem.findViewById(R.id.linearDiscount);
        mSquareDiscount = (RelativeLayout) mViewItem.findViewById(R.id.squareDiscount);
        mLinearDiscountDescription = (LinearLayout) mViewItem.findViewById(R.id.discountDescription);

        int percent = mBPDiscount.getmDiscountPercentage();

        mTvDiscount = (TextView) mViewItem.findViewById(R.id.tvPercentage);
        mTvLabelBP = (TextView) mViewItem.findViewById(R.id.tvBusplus);
        mTvDiscount.setText(String.valueOf(percent) + "%");

        mTvDiscountPercentDescription = (TextView) mViewItem.findViewById(R.id.discountPercentDesc);
        mTvDiscountPercentDescriptionPoints = (TextView) mViewItem.findViewById(R.id.discountPercentPoints);
        mTvPayment = (TextView) mViewItem.findViewById(R.id.tvPayment);
        mTvPaymentCard = (TextView) mViewItem.findViewById(R.id.tvPaymentCard);
        mTvPaymentPaypal = (TextView) mViewItem.findViewById(R.id.tvPaymentPaypal);
        mLinearTextDiscount = (LinearLayout) mViewItem.findViewById(R.id.linearText);
        mIconPayment = (ImageView) mViewItem.findViewById(R.id.ivIcon);

        // Three layouts by percentage: 50 shows points plus a price with card and PayPal buttons,
        // 100 shows a single pay button, and any other value shows only the total price, hides the
        // discount text block and shows the payment icon.
        if (percent == 50) {
            mTvDiscountPercentDescription.setText(mContext.getResources().getString(R.string.purchase_summary_bpdiscounts_half));

            String descPoints = String.format(mContext.getResources().getString(R.string
                    .purchase_summary_bpdiscounts_pay_use), this.mBPDiscount.getmPoints().toString(),
                    this.mBPDiscount.getmTotalPrice().toString());

            mTvDiscountPercentDescriptionPoints.setText(descPoints);
            mTvPayment.setVisibility(View.GONE);
            mTvPaymentCard.setVisibility(View.VISIBLE);
            mTvPaymentPaypal.setVisibility(View.VISIBLE);

        } else if (percent == 100) {
            mTvDiscountPercentDescription.setText(mContext.getResources().getString(R.string.purchase_summary_bpdiscounts_all));
            mTvPayment.setVisibility(View.VISIBLE);

            String descPoints;

            // With insurance applied, the full discount still uses the points-and-price text, with
            // a literal "1" as its second argument; otherwise only the points are formatted.
            if(mBPDiscount.ismIsInsuranceApplied()) {
                descPoints = String.format(mContext.getResources().getString(R.string.purchase_summary_bpdiscounts_pay_use),
                        mBPDiscount.getmPoints().toString(),
                        "1");
            } else {
                descPoints = String.format(mContext.getResources().getString(R.string
                                .purchase_summary_bpdiscounts_use),
                        this.mBPDiscount.getmPoints());
            }

            mTvDiscountPercentDescriptionPoints.setText(descPoints);
            mTvPaymentCard.setVisibility(View.GONE);
            mTvPaymentPaypal.setVisibility(View.GONE);

        } else {
            mTvDiscountPercentDescription.setText(mContext.getResources().getString(R.string.purchase_summary_bpdiscounts_total));

            String descPoints = String.format(mContext.getResources().getString(R.string
                    .purchase_summary_bpdiscounts_pay), this.mBPDiscount.getmTotalPrice().toString());

            mTvDiscountPercentDescriptionPoints.setText(descPoints);
            mTvPayment.setVisibility(View.GONE);
            mTvPaymentCard.setVisibility(View.VISIBLE);
            mTvPaymentPaypal.setVisibility(View.VISIBLE);
            mLinearTextDiscount.setVisibility(View.GONE);
            mIconPayment.setVisibility(View.VISIBLE);
        }

        // The row and the percentage square both call the same toggle, so either one opens or
        // closes the options.
        mLinearDiscountParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDiscount();
            }
        });

        mSquareDiscount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDiscount();
            }
        });

        mLinearPaymentOptions = (LinearLayout) mViewItem.findViewById(R.id.linearPayments);

        // These checks run after the percentage branches, so a disabled card or PayPal option
        // stays hidden even where a branch made it visible; the single pay button is not affected
        // by either flag.
        if (!mBPDiscount.ismIsCardEnabled()) {
            mLinearPaymentOptions.findViewById(R.id.tvPaymentCard).setVisibility(View.GONE);
        }

        if (!mBPDiscount.ismIsPaypalEnabled()) {
            mLinearPaymentOptions.findViewById(R.id.tvPaymentPaypal).setVisibility(View.GONE);
        }

        mTvPayment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single pay button, shown only in the 100 percent case, reports the card
                // option; this listener and the two below call mIClickDiscount directly, so
                // setOnClickDiscount must have been called first.
                mIClickDiscount.onClickDiscount(mBPDiscount, CARD_PAYMENT_OPTION);
            }
        });

        mTvPaymentCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mIClickDiscount.onClickDiscount(mBPDiscount, CARD_PAYMENT_OPTION);
            }
        });

        mTvPaymentPaypal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mIClickDiscount.onClickDiscount(mBPDiscount, PAYPAL_PAYMENT_OPTION);
            }
        });

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);

        mViewItem.setLayoutParams(layoutParams);

        addView(mViewItem);

    }

    /**
     * When collapsed, it expands the options and switches the square and description to the yellow
     * selected background with grey text; otherwise it collapses them and restores the blue
     * square, the white description and the white text.
     */
    private void onClickDiscount() {

        if (!mIsExpanded) {

            Utils.expand(mLinearPaymentOptions);
            mSquareDiscount.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_promotion_select));
            mLinearDiscountDescription.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.yellow_promotion_select));
            mTvDiscount.setTextColor(mContext.getResources().getColor(R.color.grey_booking_promo_font));
            mTvLabelBP.setTextColor(mContext.getResources().getColor(R.color.grey_booking_promo_font));
        } else {
            Utils.collapse(mLinearPaymentOptions);
            mSquareDiscount.setBackgroundColor(mContext.getResources().getColor(R.color.blue_price_expedition));
            mLinearDiscountDescription.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mTvDiscount.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvLabelBP.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Flipped after the branch so the next tap takes the other path.
        mIsExpanded = !mIsExpanded;
    }

    public void setOnClickDiscount(IClickDiscount iClickDiscount) {
        this.mIClickDiscount = iClickDiscount;
    }

}
