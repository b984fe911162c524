/*
 * Shows a bottom sheet that collects a one-to-five star rating and then steers the user to a store
 * review or a feedback email. The constructor inflates the layout, binds its views, registers the
 * dialog as the rating bar's listener and picks the store label. A rating of 3 or more reveals the
 * positive panel and anything lower the negative one; both hide the rating panel and the title.
 * Each button records accept or reject through the auth service, logs an analytics interaction and
 * dismisses the dialog.
 */
package com.daltetra.alsa.modules.reviews.presentation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dynamicreviews.AuthService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.modules.reviews.presentation.views.CustomRatingBar;

import app.tracking.AnalyticsTracker;

public class ReviewsDialog extends BottomSheetDialog implements CustomRatingBar.RatingListener {

    @BindView(R.id.ratingBar) CustomRatingBar ratingBar;
    @BindView(R.id.layoutRating) View layoutRating;
    @BindView(R.id.layoutRatingPositive) View layoutRatingPositive;
    @BindView(R.id.layoutRatingNegative) View layoutRatingNegative;
    @BindView(R.id.title) View title;
    @BindView(R.id.tv_app_store_review) TextView tvAppStoreReview;

    private final Navigator navigator;
    private AnalyticsTracker analytics;

    private final AuthService authService;

    public ReviewsDialog(Context context, Navigator navigator, AuthService authService, AnalyticsTracker analytics) {
        super(context);
        this.analytics = analytics;
        // The layout has to be set before binding, because binding looks the views up in it.
        // Binding must come before the next two calls, which use the bound rating bar and label.
        setContentView(R.layout.dialog_reviews);
        ButterKnife.bind(this);
        ratingBar.setCallback(this);
        setStoreReviewText();
        this.navigator = navigator;
        this.authService = authService;
    }

    /**
     * INVISIBLE keeps the rating panel's space in the sheet, while GONE removes the title's space
     * entirely.
     */
    private void hideRatingLayout() {
        layoutRating.setVisibility(View.INVISIBLE);
        title.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The same check drives both the label chosen at construction and the store link chosen on
     * Yes.
     */
    private boolean isHuaweiAvailable() {
       // 0 means Huawei Mobile Services are available
       return HuaweiApiAvailability
                .getInstance()
                .isHuaweiMobileServicesAvailable(getContext()) == 0;
    }

    /**
     * Ratings arrive as 1 to 5 from the rating bar, so 3 counts as positive and 2 as negative.
     */
    private boolean isPositiveRating(int rate) {
        return rate >= 3;
    }

    private void setStoreReviewText() {
        if (isHuaweiAvailable()) {
            tvAppStoreReview.setText(getContext().getString(R.string.reviews_label_huawei));
        } else {
            tvAppStoreReview.setText(getContext().getString(R.string.reviews_label_play_store));
        }
    }

    private void showNegativeFeedback() {
        analytics.logScreenView("Valoracion aplicacion enlace store","General","Valoracion app");
        layoutRatingNegative.setVisibility(View.VISIBLE);
        hideRatingLayout();
    }

    private void showPositiveFeedback() {
        analytics.logScreenView("Valoracion aplicacion enlace store","General","Valoracion app");
        layoutRatingPositive.setVisibility(View.VISIBLE);
        hideRatingLayout();
    }

    @OnClick(R.id.buttonLater)
    public void onButtonLaterClicked() {
        // Both reject buttons call rejectReview and then dismiss; they differ only in the logged
        // label and the order of the calls.
        authService.rejectReview();
        analytics.logEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar valoracion app", "Undefined", "Button"));
        dismiss();
    }

    @OnClick(R.id.buttonNotNow)
    public void onButtonNotNowClicked() {
        analytics.logEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar valoracion app en store", "Undefined", "External Link"));
        authService.rejectReview();
        dismiss();
    }

    @OnClick(R.id.buttonOpinion)
    public void onButtonOpinionClicked() {
        analytics.logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar valoracion app en store", "Undefined", "External Link"));
        authService.acceptReview();
        // Acceptance is recorded before the navigator is asked to compose an email with the
        // localized body text.
        navigator.sendEmail(getContext(), "feedback@mail.example", getContext().getString(R.string.reviews_label_email_body));
        dismiss();
    }

    @OnClick(R.id.buttonYes)
    public void onButtonYesClicked() {
        analytics.logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar valoracion app en store", "Undefined", "External Link"));
        authService.acceptReview();

        // With HMS present the link points to the Huawei app store, otherwise to Google Play,
        // matching the label set in the constructor.
        final String url = (isHuaweiAvailable()) ?
                        "https://appgallery.huawei.com/#/app/C101749285"
                        : "https://play.google.com/store/apps/details?id=com.daltetra.alsa";
        navigator.openUrl(getContext(), url);
        dismiss();
    }

    @Override
    public void onRatingChanged(int rate) {
        // The raw rating is logged as text before branching, so a tap on the fourth star logs 4
        // and shows the positive panel.
        analytics.logEvent("interaction", analytics.buildValueInteractionBundle("Valoracion app", "Undefined", "Button",  String.valueOf(rate)));
        if (isPositiveRating(rate)) {
            showPositiveFeedback();
        } else {
            showNegativeFeedback();
        }
    }

}
