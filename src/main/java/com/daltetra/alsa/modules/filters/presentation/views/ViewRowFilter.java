/*
 * Shows one filter row with an icon, a name, a description and an arrow, configured from XML
 * attributes. Construction inflates the row layout into this view and binds its children. It then
 * reads the styled attributes and applies them through the public setters, which callers can also
 * use later.
 */
package com.daltetra.alsa.modules.filters.presentation.views;

import app.res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

public class ViewRowFilter extends RelativeLayout {

    @BindView(R.id.img_row_filter)
    ImageView imgRowFilter;
    @BindView(R.id.label_row_name_filter)
    TextView labelRowNameFilter;
    @BindView(R.id.label_row_description_filter)
    TextView labelRowDescriptionFilter;
    @BindView(R.id.arrow_filter)
    ImageView arrowFilter;

    private CharSequence nameText;
    private CharSequence descriptionText;
    private boolean enabledFlag;
    private int iconResId;
    private AttributeSet attributes;

    public ViewRowFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attributes = attrs;
        init();
    }

    /**
     * Inflation and binding come first, because the setters used when applying attributes write to
     * the bound views, which are null before binding.
     */
    private void init() {
        inflateLayout();
        applyAttributes();
    }

    private void applyAttributes() {
        readAttributes();
        applyValues();
    }

    private void applyValues() {
        // A zero icon id or empty text is skipped so the layout's own content stays, but
        // setEnabled always runs, so a row without the attribute starts disabled.
        if (iconResId != 0) setIcon(iconResId);
        if (!TextUtils.isEmpty(nameText)) setName(nameText);
        if (!TextUtils.isEmpty(descriptionText)) setDescription(descriptionText);
        setEnabled(enabledFlag);
    }

    private void inflateLayout() {
        // With attachToRoot true, inflate returns this view, so binding looks up the children
        // inside it.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_row_filter, this, true));
    }

    private void readAttributes() {
        // When attrs is null nothing is read and the defaults stay: no icon, no text, enabled
        // false.
        if (attributes != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                attributes,
                StyleableIds.viewRowFilterAttrs,
                0, 0
            );

            try {
                // Indices are positions within StyleableIds.viewRowFilterAttrs; missing values
                // give 0, null or false.
                iconResId = a.getResourceId(2, 0);
                nameText = a.getText(3);
                descriptionText = a.getText(0);
                enabledFlag = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
        }
    }

    public void setDescription(int text) {
        labelRowDescriptionFilter.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        imgRowFilter.setEnabled(enabled);
        labelRowDescriptionFilter.setEnabled(enabled);
    }

    public void setIcon(int resId) {
        imgRowFilter.setImageResource(resId);
    }

    public void setName(int text) {
        labelRowNameFilter.setText(text);
    }

    public void setDescription(CharSequence text) {
        labelRowDescriptionFilter.setText(text);
    }

    public void setName(CharSequence text) {
        labelRowNameFilter.setText(text);
    }

}
