/*
 * Shows a passenger header row with name, price and an avatar of initials, plus an arrow that
 * toggles between expand and collapse. The arrow is made visible only in setCallback. Each tap
 * flips the arrow icon and calls onExpand or onCollapse on that callback, starting with expand.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class TitleSummaryCustomView extends RelativeLayout {

    @BindView(R.id.titleExtra)
    TextView titleExtra;
    @BindView(R.id.valueExtra)
    PriceTextView valueExtra;
    @BindView(R.id.image_arrow)
    ImageView imageArrow;
    @BindView(R.id.avatarView)
    PassengerAvatarView avatarView;

    private ExpandListener callback;

    /**
     * False means collapsed, so the first tap expands.
     */
    private boolean mStatusTranslate = false;

    public TitleSummaryCustomView(Context context, String title, PriceModel price) {
        super(context);

        populate(title, price);
    }

    private void populate(String title, PriceModel price) {
        inflate(getContext(), R.layout.view_title_summary, this);
        ButterKnife.bind(this);

        titleExtra.setText(title);
        valueExtra.setText(price.toPriceString());

        String initials = getInitials(title);
        avatarView.setTextAvatar(initials);
        avatarView.setTextSizeAvatar(R.dimen.text_size_12);
    }

    /**
     * Takes the uppercased first letter of each of the first two non-empty words, splitting on
     * single spaces. For example, "ana  maria lopez" yields "AM", "ana" yields "A", and null or
     * empty yields an empty string.
     */
    public String getInitials(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }

        String[] words = title.split(" ");
        StringBuilder initials = new StringBuilder();

        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                String capitalized = word.substring(0, 1).toUpperCase();
                initials.append(capitalized);
                if (initials.length() >= 2) {
                    break;
                }
            }
        }

        return initials.toString();
    }

    @OnClick(R.id.image_arrow)
    public void onViewClicked() {
        // Relies on setCallback having run, since callback is assigned only there.
        if (mStatusTranslate) {
            imageArrow.setImageResource(R.drawable.ic_arrow_down);
            callback.onCollapse();
        } else {
            imageArrow.setImageResource(R.drawable.ic_arrow_up);
            callback.onExpand();
        }

        mStatusTranslate = !mStatusTranslate;
    }

    public interface ExpandListener {

        void onExpand();

        void onCollapse();
    }

    public void setCallback(ExpandListener callback) {
        // Call this after construction, because imageArrow is bound inside populate.
        imageArrow.setVisibility(VISIBLE);
        this.callback = callback;
    }
}
