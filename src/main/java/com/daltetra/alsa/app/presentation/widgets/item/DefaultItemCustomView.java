/*
 * A list row with left, center and right areas that hold child views. Setup reads three layout
 * resource ids from the view's styled attributes and inflates each one found into its area.
 * Afterwards callers replace an area's content with the setViewArea methods, some of which first
 * change the left or right margins, or they empty and hide the areas with clearAreas. inflateAll
 * uses the bound area fields, so binding must be done before setupViews runs.
 */
package com.daltetra.alsa.app.presentation.widgets.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.res.StyleableIds;

import utils.DimensionUtils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;

public class DefaultItemCustomView extends BaseCustomView {

    /**
     * Set by readAttributes and read only through getResourceIdAt.
     */
    private TypedArray styledAttributes;
    /**
     * Layout id for each area, -1 when the attribute is absent.
     */
    private int leftResId;
    private int centerResId;
    private int rightResId;

    //region @BindView
    @BindView(R.id.view_wrapper_areas)
    ViewGroup viewWrapperAreas;

    @BindView(R.id.view_area_left)
    ViewGroup viewAreaLeft;

    @BindView(R.id.view_area_right)
    ViewGroup viewAreaRight;

    @BindView(R.id.view_area_center)
    ViewGroup viewAreaCenter;
    //endregion

    public DefaultItemCustomView(Context context) {
        super(context);
    }

    public DefaultItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.custom_view_default_item;
    }

    @Override
    protected void setupViews() {
        // Attributes come first because the inflate steps test the ids these calls fill in.
        readAttributes();
        inflateAll();
    }
    /***
     * HELPER METHODS
     */

    private void inflateAll() {
        inflateLeft();
        inflateCenter();
        inflateRight();
    }

    private void inflateCenter() {
        // getResourceId returns -1 for an absent attribute, so only a real id above zero is
        // inflated.
        if (centerResId > 0) {
            // View.inflate attaches the inflated layout to the area, after any children already
            // there.
            inflate(getContext(), centerResId, viewAreaCenter);
        }
    }

    private void inflateLeft() {
        if (leftResId > 0) {
            inflate(getContext(), leftResId, viewAreaLeft);
        }
    }

    private void inflateRight() {
        if (rightResId > 0) {
            inflate(getContext(), rightResId, viewAreaRight);
        }
    }

    private void readAttributes() {
        // Indexes follow the attribute array: index 1 fills left, 0 center and 2 right.
        styledAttributes = obtainAttributes(StyleableIds.defaultItemAttrs);
        leftResId = getResourceIdAt(1);
        centerResId = getResourceIdAt(0);
        rightResId = getResourceIdAt(2);
    }

    private int getResourceIdAt(int index) {
        return styledAttributes.getResourceId(index, -1);
    }


    public ViewGroup getViewAreaCenter() {
        return viewAreaCenter;
    }

    public ViewGroup getViewWrapperAreas() {
        return viewWrapperAreas;
    }

    /***
     * CLEAR AREA METHOD
     */

    private void clearCenter() {
        viewAreaCenter.removeAllViews();
        // Removes the children and hides the area; a later setViewAreaCenter with a child shows it
        // again.
        viewAreaCenter.setVisibility(View.GONE);
    }

    private void clearRight() {
        viewAreaRight.removeAllViews();
        viewAreaRight.setVisibility(View.GONE);
    }

    private void clearLeft() {
        viewAreaLeft.removeAllViews();
        viewAreaLeft.setVisibility(View.GONE);
    }

    public void clearAreas() {
        clearLeft();
        clearRight();
        clearCenter();
    }

    /***
     * SHOW VIEWS
     */

    public void showRight() {
        // Only changes visibility; an area emptied by clearRight would show with no children.
        viewAreaRight.setVisibility(View.VISIBLE);
    }




    /***
     * DEFAULT ITEM PUBLIC METHODS
     */

    public void setViewAreaCenter(View child) {
        // A non-null child replaces whatever the area held and shows it; null hides the area but
        // leaves its old children attached, unlike clearCenter.
        if (child != null) {
            viewAreaCenter.removeAllViews();
            viewAreaCenter.addView(child);
            viewAreaCenter.setVisibility(View.VISIBLE);

        } else {
            viewAreaCenter.setVisibility(View.GONE);
        }
    }

    public void setViewAreaLeft(View child) {
        if (child != null) {
            viewAreaLeft.removeAllViews();
            viewAreaLeft.addView(child);
            viewAreaLeft.setVisibility(View.VISIBLE);
        } else {
            viewAreaLeft.setVisibility(View.GONE);
        }
    }

    public void setViewAreaLeftHome(View child) {
        ViewGroup.LayoutParams layoutParams = viewAreaLeft.getLayoutParams();
        // Margins change only when the area's layout params support them; otherwise the child is
        // still set with margins untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {

            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0,
                    DimensionUtils.dpToPx(16),
                    0,
                    DimensionUtils.dpToPx(16));

            // requestLayout makes the new margins take effect on the next layout pass.
            viewAreaLeft.requestLayout();
        }
        // The margins stay after this call, so a later plain setViewAreaLeft keeps 0 on the sides
        // and 16 dp top and bottom.
        setViewAreaLeft(child);
    }

    public void setViewAreaLeftJourneys(View child) {
        ViewGroup.LayoutParams layoutParams = viewAreaLeft.getLayoutParams();
        // Left 12 dp, top 16, right 8, bottom 16, each converted to pixels by
        // DimensionUtils.dpToPx.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {

            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
                    DimensionUtils.dpToPx(12),
                    DimensionUtils.dpToPx(16),
                    DimensionUtils.dpToPx(8),
                    DimensionUtils.dpToPx(16));
            viewAreaLeft.requestLayout();
        }
        setViewAreaLeft(child);
    }

    public void setViewAreaLeftWithoutMargins(View child) {
        ViewGroup.LayoutParams layoutParams = viewAreaLeft.getLayoutParams();
        // Sets all four margins to zero, replacing any Home or Journeys margins set before.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {

            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0,0,0,0);
            viewAreaLeft.requestLayout();
        }
        setViewAreaLeft(child);
    }

    public void setViewAreaRight(View child) {
        if (child != null) {
            viewAreaRight.removeAllViews();
            viewAreaRight.addView(child);
            viewAreaRight.setVisibility(View.VISIBLE);
        } else {
            viewAreaRight.setVisibility(View.GONE);
        }
    }

    public void setViewAreaRightWithoutMarginTopBottom(View child) {
        ViewGroup.LayoutParams layoutParams = viewAreaRight.getLayoutParams();
        // Zeroes the left margin as well as top and bottom, keeping only 16 dp on the right.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0,
                    0,
                    DimensionUtils.dpToPx(16),
                    0);
            viewAreaRight.requestLayout();
        }
        setViewAreaRight(child);
    }

}
