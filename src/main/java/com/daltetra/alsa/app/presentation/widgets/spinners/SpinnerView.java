/*
 * A labelled spinner layout. It reads the label text from XML attributes, inflates the label and
 * spinner into itself, binds them with ButterKnife and shows the label. Subclasses supply the
 * adapter and handle selections through the protected spinner field.
 */
package com.daltetra.alsa.app.presentation.widgets.spinners;

import app.res.StyleableIds;
import app.spinner.ListSpinnerAdapter;
import attributes.LabelData;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

public abstract class SpinnerView extends RelativeLayout {

    @BindView(R.id.view_label)
    protected AppCompatTextView viewLabel;
    @BindView(R.id.spinner)
    protected AppCompatSpinner spinner;

    private ViewGroup rootView;

    protected LabelData labelData;

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because bindLabel shows labelData.text.
        readAttributes(context, attrs);
        init();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.spinnerViewAttrs, 0, 0);
            labelData=LabelData.fromArray(typedArray);
        } catch (Exception e) {
        } finally {
            // The finally block recycles the TypedArray whether or not reading succeeded.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void init() {
        bindViews();
        populateViews();
    }

    private void bindViews() {
        // With attachToRoot true the inflater returns the root it was given, so rootView refers to
        // this layout, not to the inflated file's top element.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_spinner, this, true);
        ButterKnife.bind(this, rootView);
    }

    private void populateViews() {
        bindLabel();
        onViewsBound();
    }

    private void bindLabel() {
        viewLabel.setText(labelData.text);
    }

    private void onViewsBound() {
    }

    public void setAdapter(final ListSpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setLabel(final CharSequence label) {
        viewLabel.setText(label);
    }

    /**
     * When the position changes, setSelection reaches any item-selected listener on the spinner,
     * such as the one SpinnerInputView installs.
     */
    public void setItemSelected(final int position) {
        spinner.setSelection(position);
    }


}
