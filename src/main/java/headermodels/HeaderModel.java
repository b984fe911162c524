/*
 * Holds the five values a menu header shows, fixed at construction and read through getters.
 */
package headermodels;

import android.view.View;

/**
 * What the menu header shows: title, subtitle, card and plus texts and an optional avatar view.
 */
public class HeaderModel {

    private final String title;
    private final String subtitle;
    private final String cardText;
    private final String plusText;
    private final View avatarView;

    public HeaderModel(String title, String subtitle, String cardText, String plusText, View avatarView) {
        this.title = title;
        this.subtitle = subtitle;
        // Only the card text is normalised: null becomes the empty string, so getCardText never
        // returns null, while title, subtitle and plus text may still be null.
        this.cardText = cardText == null ? "" : cardText;
        this.plusText = plusText;
        this.avatarView = avatarView;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCardText() {
        return cardText;
    }

    public String getPlusText() {
        return plusText;
    }

    public View getAvatarView() {
        return avatarView;
    }
}
