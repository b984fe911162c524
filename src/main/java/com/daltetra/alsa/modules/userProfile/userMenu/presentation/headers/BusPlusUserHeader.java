/*
 * Header for the user-profile menu that shows an avatar, a name and a points total. The layout
 * comes from getLayoutViewId, and the three views are bound by ButterKnife. Each setter writes
 * straight into its bound view.
 */
package com.daltetra.alsa.modules.userProfile.userMenu.presentation.headers;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import formatters.PointsFormatter;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public class BusPlusUserHeader extends BaseCustomView {

    @BindView(R.id.nameAvatarView)
    NameAvatarView nameAvatarView;
    @BindView(R.id.textName)
    AppCompatTextView textName;
    @BindView(R.id.textPoints)
    AppCompatTextView textPoints;

    public BusPlusUserHeader(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.view_user_profile_busplus_header;
    }

    @Override
    protected void setupViews() {
        // The name avatar always sits on a white circle background, set once during setup.
        nameAvatarView.setBackgroundResource(R.drawable.shape_bg_circle_white_layout);
    }

    public void setAvatar(String textAvatar){
        nameAvatarView.setTextAvatar(textAvatar);
    }

    public void setName(String name) {
        textName.setText(name);
    }

    /**
     * PointsFormatter turns the points into text, which String.format then places into
     * profile_header_points. That resource must therefore hold one string placeholder.
     */
    public void setPoints(int points) {
        String strPoints = PointsFormatter.format(getContext(), points);
        textPoints.setText(String.format(
                getContext().getResources().getString(R.string.profile_header_points),
                strPoints
                ));
    }
}
