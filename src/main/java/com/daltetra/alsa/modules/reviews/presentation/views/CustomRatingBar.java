/*
 * Builds a horizontal row of five star images and turns a tap on one of them into a rating. A tap
 * on the star at position i marks stars 0 through i as selected and passes i + 1 to the single
 * registered listener.
 */
package com.daltetra.alsa.modules.reviews.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltetra.alsa.R;

import java.util.ArrayList;
import java.util.List;

public class CustomRatingBar extends LinearLayout {

    private List<ImageView> stars = new ArrayList<>();
    private RatingListener listener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    private ImageView createStar() {
        final ImageView star = new ImageView(getContext());
        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 20 on each side of every star.
        params.setMargins(20,0,20,0);
        star.setLayoutParams(params);
        star.setImageResource(R.drawable.ic_mco2);
        star.setSelected(false);
        star.setColorFilter(getContext().getResources().getColor(R.color.calendar_disable));
        return star;
    }

    /**
     * Tapping the third star gives index 2, so stars 0 to 2 become selected and the listener
     * receives 3. A listener must be set before any tap.
     */
    private void onStarClicked(int index, View v) {
        setSelectedStarts(index);
        listener.onRatingChanged(index+1);
    }

    private void initStars() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 5; i++){
            final View star = createStar();
            stars.add((ImageView) star);
            // A copy is made for each pass of the loop, because the lambda can capture only an
            // effectively final value.
            final int index = i;
            star.setOnClickListener((v)-> onStarClicked(index, v));
            this.addView(star);
        }
    }

    private void setSelectedStarts(int selIndex) {
        for (int i = 0; i < stars.size(); i++) {
            // Stars past the tapped one are cleared, so picking a lower rating after a higher one
            // unselects the extra stars.
            final boolean isSelected = (i <= selIndex);
            stars.get(i).setSelected(isSelected);
        }
    }


    public void setCallback(RatingListener listener) {
        this.listener = listener;
    }


    //-- INTERFACES
    public interface RatingListener {
        void onRatingChanged(int rating);
    }

}
