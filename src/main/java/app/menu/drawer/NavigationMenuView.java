/*
 * NavigationView that styles itself when constructed: it sets text and icon colours, item
 * background and text appearance, fills its parent, inflates its menu, then tints each menu icon
 * by checked state.
 */
package app.menu.drawer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.navigation.NavigationView;

public class NavigationMenuView extends NavigationView {

    public NavigationMenuView(Context context) {
        super(context);
        this.initView();
    }

    private void initView() {
        this.applyTextStyles();
        this.applyLayout();
        // Runs last because the icons only exist after applyLayout has inflated the menu; called
        // earlier, the loop would find no items.
        this.tintMenuIcons();
    }

    /**
     * Applies the checked-state tint list directly to each icon; items without an icon are skipped.
     */
    private void tintMenuIcons() {
        for (int i = 0; i < this.getMenu().size(); i++) {
            Drawable icon = this.getMenu().getItem(i).getIcon();
            if (icon != null) {
                DrawableCompat.setTintList(icon, this.getStateColorsForIcons());
            }
        }
    }

    private void applyTextStyles() {
        this.setItemTextColor(this.getStateColorsForTexts());
        this.setItemIconTintList(this.getStateColorsForIcons());
        this.setItemBackgroundResource(2131231535);
        this.setItemTextAppearance(2132017628);
        this.setBackgroundResource(2131100851);
    }

    private void applyLayout() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.inflateMenu(2131689473);
    }

    /**
     * Two-entry state list: the first colour applies when an item is checked, the second when it
     * is not, since the negated attribute matches the unchecked state.
     */
    private ColorStateList getStateColorsForIcons() {
        int[][] states = {
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                this.getColor(2131100788),
                this.getColor(2131099704)
        };
        return new ColorStateList(states, colors);
    }

    private ColorStateList getStateColorsForTexts() {
        // Text uses a single colour for every state.
        return ColorStateList.valueOf(this.getColor(2131099693));
    }

    private int getColor(int resource) {
        // Resolves through ContextCompat against the view's context so the lookup works across API
        // levels.
        return ContextCompat.getColor(getContext(), resource);
    }

}
