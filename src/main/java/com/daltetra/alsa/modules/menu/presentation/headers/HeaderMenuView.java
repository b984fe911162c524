/*
 * Builds the header shown at the top of the menu. The layout is inflated and its views are bound
 * once, at construction. Each `bind(model)` call then fills the avatar, title, subtitle, card and
 * plus texts and returns the same root view. The layout depends on whether the model is a
 * `PremiumHeaderModel` or a `PlusHeaderModel`; any other model gets a centred default title, and
 * its card and plus texts are hidden. Clicks on the header container go to the listener through
 * the same type check, so `setListener` has to be called before the first click, because the
 * listener is called without a null check.
 */
package com.daltetra.alsa.modules.menu.presentation.headers;

import headermodels.HeaderModel;
import headermodels.PlusHeaderModel;
import headermodels.PremiumHeaderModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

import app.format.StringUtils;

public class HeaderMenuView {

    private final Context context;

    private View rootView;

    private HeaderModel model;

    private HeaderMenuListener listener;

    @BindView(R.id.view_avatar_user)
    ViewGroup viewAvatarUser;

    @BindView(R.id.text_title)
    SpannableView textTitle;

    @BindView(R.id.text_subtitle)
    SpannableView textSubtitle;

    @BindView(R.id.text_my_alsa_card)
    SpannableView textMyAlsaCard;

    @BindView(R.id.text_my_alsa_plus)
    AppCompatTextView textAlneVik;

    public HeaderMenuView(Context context) {
        this.context = context;
        init();
    }

    @SuppressLint("InflateParams")
    private void inflateView() {
        // A null parent with attachToRoot false leaves the root unattached, so the caller of
        // `bind` decides where to place it; the lint warning about the null parent is suppressed
        // above.
        rootView = LayoutInflater.from(context).inflate(R.layout.header_menu_view, null, false);
        // This fills every `@BindView` field and wires the container click, so it must run before
        // any bind step reads those fields.
        ButterKnife.bind(this, rootView);
    }


    /**
     * The plus text appears only for premium and plus models and is hidden for all others.
     */
    private void bindAlneVik() {
        if (model instanceof PremiumHeaderModel || model instanceof PlusHeaderModel) {
            textAlneVik.setVisibility(View.VISIBLE);
            textAlneVik.setText(model.getPlusText());
        } else {
            textAlneVik.setVisibility(View.GONE);
        }
    }

    private void bindMyAlsaCard() {
        // `getCardText` must be non-null for premium and plus models, since `isEmpty` is called on
        // it; for other models the type check short-circuits before it.
        if ((model instanceof PremiumHeaderModel || model instanceof PlusHeaderModel) && !model.getCardText().isEmpty()) {
            textMyAlsaCard.setVisibility(View.VISIBLE);
            textMyAlsaCard.setText(model.getCardText());
        } else {
            textMyAlsaCard.setVisibility(View.GONE);
        }
    }

    private void bindSubtitle() {
        // Both null and "" hide the subtitle, so an empty subtitle takes no space in the layout.
        if (model.getSubtitle() == null || model.getSubtitle().isEmpty()) {
            textSubtitle.setVisibility(View.GONE);
        } else {
            textSubtitle.setVisibility(View.VISIBLE);
            textSubtitle.setText(model.getSubtitle());
        }
    }

    private void bindTitle() {
        // Premium and plus headers show the model title in title case, aligned to the start;
        // others ignore the model title and show a fixed centred string.
        if (model instanceof PremiumHeaderModel || model instanceof PlusHeaderModel) {
            textTitle.setGravity(Gravity.START);
            textTitle.setText(StringUtils.toTitleCase(model.getTitle()));
        } else {
            textTitle.setGravity(Gravity.CENTER);
            textTitle.setText(context.getString(R.string.header_menu_default_title));
        }
    }

    private void bindAvatar() {
        // Clearing first means rebinding replaces the avatar instead of stacking another one. It
        // also detaches a previously added avatar view, which could not be added again while it
        // still had a parent.
        viewAvatarUser.removeAllViews();
        if (model.getAvatarView() != null) {
            viewAvatarUser.addView(model.getAvatarView());
        }
    }

    private void init() {
        inflateView();
    }

    /**
     * Can be called repeatedly: each call replaces the model and reapplies all five parts in place
     * on the one root view.
     */
    public View bind(HeaderModel model) {
        this.model = model;
        bindAvatar();
        bindTitle();
        bindSubtitle();
        bindMyAlsaCard();
        bindAlneVik();
        return rootView;
    }


    public void setListener(HeaderMenuListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.container_seat_view)
    public void onClickHeaderView() {
        // A null model fails both instanceof checks and falls through to `onDefaultClick`.
        if (model instanceof PremiumHeaderModel) {
            listener.onPremiumClick();
        } else if (model instanceof PlusHeaderModel) {
            listener.onPlusClick();
        } else {
            listener.onDefaultClick();
        }
    }

    public interface HeaderMenuListener {
        void onPremiumClick();
        void onPlusClick();
        void onDefaultClick();
    }
}
