package reviewevents;

/**
 * Events of the app review prompt.
 */
public interface ReviewsEvents {

    /**
     * The screen that shows the review prompt.
     */
    interface Listener {
        void showReviews();
    }
}
