package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the ticket pages beside the current one, so the peeking next ticket looks set back.
 */
public class TicketPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    /**
     * position is 0 for the current page and -1 or 1 for its neighbours; the scale goes from 1 at 0
     * down to MIN_SCALE at a distance of one page or more.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleY(scale);
    }
}
