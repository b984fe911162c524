/*
 * Modal variant of DisplayHandler: each override returns a resource for the modal layout, either a
 * view id or a dimension, and the three font-size methods map a message Size to a dimension. Each
 * font-size method treats a null size as s, and s shares the default branch.
 */
package com.salesforce.marketingcloud.messages.iam;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.R;

class ModalDisplayHandler extends DisplayHandler {

    ModalDisplayHandler(@NonNull View.OnClickListener listener, @Nullable Typeface typeface) {
        super(listener, typeface);
    }

    /**
     * Each id override returns a fixed id from the SDK's R class for the modal layout.
     */
    @Override
    protected @IdRes
    int messageParentContainerId() {
        return R.id.mcsdk_iam_parent;
    }

    @Override
    protected @IdRes
    int messageContentContainerId() {
        return R.id.mcsdk_iam_container;
    }

    @Override
    protected @IdRes
    int closeButtonId() {
        return R.id.mcsdk_iam_close;
    }

    @Override
    protected @IdRes
    int mediaImageViewId() {
        return R.id.mcsdk_iam_media;
    }

    @Override
    protected @IdRes
    int mediaGroupId() {
        return R.id.mcsdk_iam_media_group;
    }

    @Override
    protected @IdRes
    int buttonGroupId() {
        return R.id.mcsdk_iam_buttons;
    }

    @Override
    protected @IdRes
    int titleViewId() {
        return R.id.mcsdk_iam_title;
    }

    @Override
    protected @IdRes
    int bodyViewId() {
        return R.id.mcsdk_iam_body;
    }

    @Override
    protected float horizontalButtonSpacing(@NonNull Resources resources) {
        // getDimension returns a float already converted to pixels for the current display
        // density.
        return resources.getDimension(R.dimen.mcsdk_button_group_horizontal_divider);
    }

    @Override
    protected float verticalButtonSpacing(@NonNull Resources resources) {
        return resources.getDimension(R.dimen.mcsdk_button_group_vertical_divider);
    }

    @Override
    protected float closeButtonTouchPadding(@NonNull Resources resources) {
        return resources.getDimension(R.dimen.mcsdk_iam_modal_closebtn_hitbox_increase);
    }

    /**
     * Titles have two tiers: m and l both use the large dimension, while s, null and any other
     * value use the small one.
     */
    @Override
    protected float titleFontSize(@NonNull Resources resources, @Nullable InAppMessage.Size size) {
        if (size == null) {
            size = InAppMessage.Size.s;
        }

        float titleSizeValue;
        switch (size) {
            case m:
            case l:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_title_font_large);
                break;
            case s:
            default:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_title_font_small);
                break;
        }

        return titleSizeValue;
    }

    /**
     * Body text has three tiers, one per size, and null becomes s, so it uses the small dimension;
     * the local is named titleSizeValue but holds the body size.
     */
    @Override
    protected float bodyFontSize(@NonNull Resources resources, @Nullable InAppMessage.Size size) {
        if (size == null) {
            size = InAppMessage.Size.s;
        }
        float titleSizeValue;
        switch (size) {
            case m:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_body_font_medium);
                break;
            case l:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_body_font_large);
                break;
            case s:
            default:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_body_font_small);
                break;
        }

        return titleSizeValue;
    }

    /**
     * Buttons follow the same three-tier mapping as the body, each size picking its own button
     * dimension, with null and s sharing the small one.
     */
    @Override
    protected float buttonFontSize(@NonNull Resources resources, @Nullable InAppMessage.Size size) {
        if (size == null) {
            size = InAppMessage.Size.s;
        }
        float titleSizeValue;
        switch (size) {
            case m:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_btn_font_medium);
                break;
            case l:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_btn_font_large);
                break;
            case s:
            default:
                titleSizeValue = resources.getDimension(R.dimen.mcsdk_iam_modal_btn_font_small);
                break;
        }

        return titleSizeValue;
    }
}
