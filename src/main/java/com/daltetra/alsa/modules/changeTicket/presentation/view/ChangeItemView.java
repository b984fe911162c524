/*
 * Compound view that inflates view_item_change into itself, binds its child views with
 * ButterKnife, then applies an icon and title read from XML attributes. Clicks on the inner button
 * go to an optional ChangeClickListener, and setValue1 and setValue2 fill two optional value
 * lines. initView must inflate before applying attributes, because the icon and title views exist
 * only after inflation and binding.
 */
package com.daltetra.alsa.modules.changeTicket.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltetra.alsa.R;

import app.res.StyleableIds;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChangeItemView extends RelativeLayout {
    @BindView(R.id.changeView_icon)
    ImageView iconChangeItem;
    @BindView(R.id.changeView_title)
    AppCompatTextView titleChangeItem;
    @BindView(R.id.changeItemView_value1)
    AppCompatTextView value1ChangeItem;
    @BindView(R.id.changeItemView_value2)
    AppCompatTextView value2ChangeItem;

    /**
     * Hold attribute values between readAttributes and applyAttributes; an iconResId of 0 or a
     * null title means that attribute was absent.
     */
    private CharSequence title;
    private int iconResId;
    private AttributeSet attributes;
    private ChangeClickListener clickCallback;

    public ChangeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = attrs;
        initView();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.view_item_change, this);
        ButterKnife.bind(this);
    }

    private void readAttributes() {
        if (attributes != null) {
            // Index 0 is read as a resource id and index 1 as text, so their positions in
            // StyleableIds.changeItemViewAttrs must stay in that order; the finally block recycles
            // the TypedArray even if a read throws.
            TypedArray a = getContext().obtainStyledAttributes(attributes, StyleableIds.changeItemViewAttrs, 0, 0);
            try {
                iconResId = a.getResourceId(0, 0);
                title = a.getText(1);
            } finally {
                a.recycle();
            }
        }
    }

    private void initView() {
        inflateLayout();
        readAttributes();
        applyAttributes();
    }

    private void applyAttributes() {
        if (iconResId != 0) {
            iconChangeItem.setImageResource(iconResId);
        }

        if (title != null) {
            titleChangeItem.setText(title);
        }
    }

    @OnClick(R.id.changeItem_button)
    public void clickChange() {
        // With no listener set, a click is ignored; passing null to setCallbackChange silences
        // clicks again.
        if (clickCallback != null) {
            clickCallback.onChangeClick();
        }
    }

    public void setCallbackChange(ChangeClickListener listener) {
        clickCallback = listener;
    }

    public interface ChangeClickListener {
        void onChangeClick();
    }

    public void setValue1(String value1) {
        // Null or empty input leaves the view untouched rather than hiding or clearing it: after
        // setValue1("10:40") then setValue1(""), "10:40" stays visible.
        if (value1 != null && !value1.isEmpty()) {
            value1ChangeItem.setVisibility(VISIBLE);
            value1ChangeItem.setText(value1);
        }
    }

    public void setValue2(String value2) {
        if (value2 != null && !value2.isEmpty()) {
            value2ChangeItem.setVisibility(VISIBLE);
            value2ChangeItem.setText(value2);
        }
    }
}
