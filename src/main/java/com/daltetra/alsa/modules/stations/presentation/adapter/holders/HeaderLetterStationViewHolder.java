/*
 * Header row that displays a LabelElement's label upper-cased in a bold font resource; bind stores
 * the item, then updateLetter writes it into the bound text view.
 */
package com.daltetra.alsa.modules.stations.presentation.adapter.holders;

import adapters.BaseViewHolder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.daltetra.alsa.R;
import visitor.elements.LabelElement;

public class HeaderLetterStationViewHolder extends BaseViewHolder<LabelElement> {
    /**
     * Last bound element; it stays null until bind runs, so updateLetter must not be called
     * earlier.
     */
    LabelElement item;
    @BindView(R.id.view_letter)
    AppCompatTextView viewLetter;

    // ---------------------------------------------------------------------------------------------
    //  Constructors
    // ---------------------------------------------------------------------------------------------
    public HeaderLetterStationViewHolder(View itemView) {
        super(itemView);
    }

    // ---------------------------------------------------------------------------------------------
    //  Private Methods
    // ---------------------------------------------------------------------------------------------
    private void updateLetter() {
        // toUpperCase uses the default locale, and a null label throws here.
        viewLetter.setText(item.label.toUpperCase());
        // The font is resolved again on every bind.
        viewLetter.setTypeface(ResourcesCompat.getFont(getContext(), R.font.alsa_bold));
    }

    @Override
    public void bind(LabelElement item) {
        this.item = item;
        updateLetter();
    }
}
