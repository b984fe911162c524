/*
 * Shows promotion conditions in an untitled dialog with a transparent window background and a
 * close button. Callers queue promotions through addPromotion, which inflates one condition view
 * for each non-null promotion and stores it. onCreate then builds the layout, picks a singular or
 * plural header and appends every queued view. Views are only appended in onCreate, so promotions
 * must be added before the dialog is first shown.
 */
package com.daltetra.alsa.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.PromotionInfoDM;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogConditions extends Dialog {

    private Activity mActivity;
    private Dialog mDialog;

    private LinearLayout mLinearTextConditions;
    private TextView mTvHeaderDialog;
    private Button mBtClose;
    private int mNumPromos;
    private List<LinearLayout> mListLinearsPromotions;


    public CustomDialogConditions(Activity activity, int numPromos) {
        super(activity);
        mActivity = activity;
        mNumPromos = numPromos;
        mListLinearsPromotions = new ArrayList<LinearLayout>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_conditions);

        mDialog = this;
        mLinearTextConditions = (LinearLayout) findViewById(R.id.linearContainerTextConditions);
        mTvHeaderDialog = (TextView)findViewById(R.id.tvHeaderCondiciones);

        mBtClose = (Button) findViewById(R.id.buttonClose);

        //Cerrar popup
        mBtClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                }
        );

        //Fondo transparente para la ventana del popup.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The header follows the count passed to the constructor, not the number of queued views.
        // A count of 1 gives the singular title, and any other value, including 0, gives the
        // plural one.
        if(mNumPromos == 1)
            mTvHeaderDialog.setText(mActivity.getResources().getString(R.string.expeditions_conditions_singular_title));
        else
            mTvHeaderDialog.setText(mActivity.getResources().getString(R.string.expeditions_conditions_plural_title));

        addViewsPromos();
    }

    /**
     * A null promotion is ignored. Otherwise its description and two ticket comments fill a newly
     * inflated condition view, which is held until onCreate attaches it.
     */
    public void addPromotion(PromotionInfoDM promotionDM) {
        if (promotionDM != null) {
            // The view is inflated with no parent, so it stays detached until addViewsPromos adds
            // it to the container.
            LinearLayout linearViewCondition = (LinearLayout) getLayoutInflater().inflate(R.layout.condition_view, null);

            TextView tvNamePromo = (TextView) linearViewCondition.findViewById(R.id.tvNamePromo);
            TextView tvTicket1 = (TextView) linearViewCondition.findViewById(R.id.tvTicket1Promo);
            TextView tvTicket2 = (TextView) linearViewCondition.findViewById(R.id.tvTicket2Promo);

            tvNamePromo.setText(promotionDM.getPromotionDescription());
            tvTicket1.setText(promotionDM.getTicketComment1());
            tvTicket2.setText(promotionDM.getTicketComment2());

            mListLinearsPromotions.add(linearViewCondition);
        }
    }

    private void addViewsPromos(){
        if(mListLinearsPromotions.size() > 0) {
            for (LinearLayout linearPromo : mListLinearsPromotions) {
                mLinearTextConditions.addView(linearPromo);
            }
        }
    }
}
