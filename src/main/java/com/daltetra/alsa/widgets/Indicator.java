/*
 * Shows one dot per ViewPager page, minus a fixed count, and moves the selected state between dots
 * as the caller reports positions.
 */
package com.daltetra.alsa.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Indicator extends LinearLayout {

    public static final String TAG = Indicator.class.getSimpleName();
    private Context mContext;
    private int mSelected;
    private int mNumChilds;

    public Indicator(Context context) {
        super(context);
        mContext = context;
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Call once the pager has its adapter. It adds one dot per page minus fixNumber, so 5 pages
     * with fixNumber 1 give 4 dots, and it marks the first dot selected when any dots exist.
     */
    public void setSubject(ViewPager subject, int style, int fixNumber) {
        mNumChilds = subject.getAdapter().getCount() - fixNumber;
        for(int i = 0; i < mNumChilds; ++i){
            ImageView dot = new ImageView(mContext);
            dot.setImageResource(style);
            LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams
                    (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            dot.setLayoutParams(linearParams);
            addView(dot, linearParams);
        }
        View child = getChildAt(0);
        if (child != null) child.setSelected(true);
    }

    public void setSelected(int pos){
        // Positions at or past the dot count are ignored, so pages beyond the last dot leave the
        // selection unchanged.
        if(pos < mNumChilds){
            getChildAt(mSelected).setSelected(false);
            getChildAt(pos).setSelected(true);
            mSelected = pos;
        }
    }
}
