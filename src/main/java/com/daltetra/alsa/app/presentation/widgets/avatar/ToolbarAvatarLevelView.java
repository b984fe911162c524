/*
 * Toolbar header that shows a user's name, level role, balance and a medal image tinted with the
 * level colour. Each basic setter shows its text view only for non-blank text and hides it with
 * GONE otherwise. setJalraVikUser, setJalraVikUserOnlyBalance, setBasicView and setRegisterClient
 * each combine these setters for one kind of user. setJalraVikUserOnlyBalance also rewrites the
 * layout constraints, and no other method restores them, so the balance-only arrangement persists
 * once shown.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.format.StringUtils;

public class ToolbarAvatarLevelView extends BaseCustomView {

    @BindView(R.id.constraint_layout_circle)
    ConstraintLayout viewParentAvatar;

    @BindView(R.id.text_user_name)
    AppCompatTextView textUserName;

    @BindView(R.id.text_balance)
    AppCompatTextView textBalance;

    @BindView(R.id.text_role)
    AppCompatTextView textRole;

    @BindView(R.id.imageView_avatar)
    ImageView imageAvatar;

    @BindView(R.id.view_avatar)
    ConstraintLayout viewAvatar;

    public ToolbarAvatarLevelView(Context context) {
        super(context);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.view_avatar_alsa_level;
    }

    public void setTitle(String title) {
        if (title != null && !title.isBlank()) {
            textUserName.setVisibility(View.VISIBLE);
            textUserName.setText(title);
        } else {
            textUserName.setVisibility(View.GONE);
        }
    }

    /**
     * The colour is applied only when the role is shown; a blank role hides the label and leaves
     * the image tint unchanged.
     */
    public void setRole(String role, String color) {
        if (role != null && !role.isBlank()) {
            textRole.setVisibility(View.VISIBLE);
            textRole.setText(role);
            setRoleColor(color);
        } else {
            textRole.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to colorSecondary when color is null or can't be parsed; for example "#FF8800"
     * parses, while an empty string throws an index exception that is logged and ignored. The tint
     * goes onto the drawable currently in imageAvatar.
     */
    public void setRoleColor(String color) {
        int textColor = getContext().getColor(R.color.colorSecondary);

        if(color != null) {
            try {
                textColor = Color.parseColor(color);
            } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                Log.e("ParseColor", e.toString());
            }
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(imageAvatar.getDrawable());
        DrawableCompat.setTint(wrappedDrawable, textColor);
    }

    public void setBalance(String balance) {
        if (balance != null && !balance.isBlank()) {
            textBalance.setVisibility(View.VISIBLE);
            textBalance.setText(balance);
        } else {
            textBalance.setVisibility(View.GONE);
        }
    }

    public void setJalraVikUser(UserModel userModel) {
        setTitle(StringUtils.toTitleCase(userModel.getName()));
        setRole(userModel.getJalravikLevelName(), userModel.getJalravikLevelColor());
        // The balance text is the resource message, a space, the raw cash points value and a euro
        // sign.
        setBalance(getContext().getString(R.string.message_main_balance) + " " + userModel.getCashPoints() + "\u20ac");
    }

    public void setJalraVikUserOnlyBalance(UserModel userInfoLight) {
        viewAvatar.setPadding(0,0,0,0);
        // Starts from a copy of the current constraints so that only the four connections below
        // change when the set is applied.
        ConstraintSet set = new ConstraintSet();
        set.clone(viewParentAvatar);
        // Moves the avatar to the parent's start and places the balance below it, aligned to the
        // parent's end.
        set.connect(
                R.id.view_avatar,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
        );
        set.connect(
                R.id.view_avatar,
                ConstraintSet.BOTTOM,
                R.id.text_balance,
                ConstraintSet.TOP
        );
        set.connect(
                R.id.text_balance,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
        );
        set.connect(
                R.id.text_balance,
                ConstraintSet.TOP,
                R.id.view_avatar,
                ConstraintSet.BOTTOM
        );
        // The constraint changes take effect only when the set is applied back to the layout.
        set.applyTo(viewParentAvatar);

        setTitle("");
        // Title and role are hidden, yet the medal is still tinted with the level colour on the
        // next line.
        setRole("", "");
        setRoleColor(userInfoLight.getJalravikLevelColor());
        setBalance(getContext().getString(R.string.message_main_balance) + " " + userInfoLight.getCashPoints() + "\u20ac");
    }

    public void setBasicView(String title) {
        setTitle(title);
        setBalance("");
        setRole("", "");
        // Replaces the image with the basic medal, so later tints apply to this new drawable.
        imageAvatar.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_medal_basic)
        );
    }

    public void setRegisterClient(UserModel userInfoLight) {
        setTitle(StringUtils.toTitleCase(userInfoLight.getName()));
        setRole("", "");
        // Tints the current image with the gray_avatar_role colour rather than a level colour.
        Drawable wrappedDrawable = DrawableCompat.wrap(imageAvatar.getDrawable());
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.gray_avatar_role));
        setBalance("");
    }
}
