/*
 * Supplies the fullscreen layout's view ids and size-to-dimension lookups to the base binder,
 * which calls them while filling in title, body, buttons, close button and media. It also replaces
 * the background steps: the content container gets only a flat color, and the window background is
 * skipped entirely.
 */
package com.salesforce.marketingcloud.messages.iam;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;

import com.salesforce.marketingcloud.R;

class FullscreenDisplayHandler extends DisplayHandler {

	FullscreenDisplayHandler(View.OnClickListener buttonClickListener, Typeface typeface) {
		super(buttonClickListener, typeface);
	}

	/**
	 * Border width, border color and corner radius are ignored here, and a null color leaves the
	 * layout's own background untouched instead of falling back to the default color.
	 */
	@Override
	protected void applyMessageContainerBackground(View iam, String color, String borderColor, InAppMessage.Size borderWidth, InAppMessage.Size cornerRadius) {
		View container = iam.findViewById(messageContentContainerId());
		if (null != color && null != container) {
			container.setBackgroundColor(IamDisplayUtils.parseColor(iam.getContext(), color, R.color.mcsdk_iam_default_message_background));
		}
	}

	/**
	 * No background is supported for the window, so this is a no-op.
	 */
	@Override
	protected void applyMessageParentBackground(View iam, String color) {
		// not supported
	}

	/**
	 * A null size is treated as s; any size that is neither l nor m falls out of the switch to the
	 * small dimension, so m gives the medium body font and s gives small.
	 */
	@Override
	protected float bodyFontSize(Resources res, InAppMessage.Size size) {
		if (null == size) {
			size = InAppMessage.Size.s;
		}
		switch (size) {
			case l:
				return res.getDimension(R.dimen.mcsdk_iam_fs_body_font_large);
			case m:
				return res.getDimension(R.dimen.mcsdk_iam_fs_body_font_medium);
		}
		return res.getDimension(R.dimen.mcsdk_iam_fs_body_font_small);
	}

	@Override
	protected int bodyViewId() {
		return R.id.mcsdk_iam_body;
	}

	@Override
	protected float buttonFontSize(Resources res, InAppMessage.Size size) {
		if (null == size) {
			size = InAppMessage.Size.s;
		}
		switch (size) {
			case l:
				return res.getDimension(R.dimen.mcsdk_iam_fs_btn_font_large);
			case m:
				return res.getDimension(R.dimen.mcsdk_iam_fs_btn_font_medium);
		}
		return res.getDimension(R.dimen.mcsdk_iam_fs_btn_font_small);
	}

	@Override
	protected int buttonGroupId() {
		return R.id.mcsdk_iam_buttons;
	}

	@Override
	protected int closeButtonId() {
		return R.id.mcsdk_iam_close;
	}

	/**
	 * The base class grows the close button's hit rectangle by this amount on each of its four
	 * sides.
	 */
	@Override
	protected float closeButtonTouchPadding(Resources res) {

		return res.getDimension(R.dimen.mcsdk_iam_fs_closebtn_hitbox_increase);
	}

	/**
	 * Used to determine spacing on side by side buttons, but not stacked buttons.
	 */
	@Override
	protected float horizontalButtonSpacing(Resources r) {
		return r.getDimension(R.dimen.mcsdk_button_group_horizontal_divider);
	}

	@Override
	protected int mediaGroupId() {
		return R.id.mcsdk_iam_media_group;
	}

	@Override
	protected int mediaImageViewId() {
		return R.id.mcsdk_iam_media;
	}

	@Override
	protected int messageContentContainerId() {
		return R.id.mcsdk_iam_container;
	}

	/**
	 * Returning 0 is harmless here because applyMessageParentBackground, the base-class caller of
	 * this id, is overridden to do nothing.
	 */
	@Override
	protected int messageParentContainerId() {
		// not supported
		return 0;
	}

	/**
	 * Titles have only two sizes: l and m both map to the large font, while s or null gives the
	 * small one.
	 */
	@Override
	protected float titleFontSize(Resources res, InAppMessage.Size size) {
		if (null == size) {
			size = InAppMessage.Size.s;
		}
		switch (size) {
			case l:
			case m:
				return res.getDimension(R.dimen.mcsdk_iam_fs_title_font_large);
		}
		return res.getDimension(R.dimen.mcsdk_iam_fs_title_font_small);
	}

	@Override
	protected int titleViewId() {
		return R.id.mcsdk_iam_title;
	}

	/**
	 * Used to determine spacing on stacked buttons, but not side by side buttons.
	 */
	@Override
	protected float verticalButtonSpacing(Resources r) {
		return r.getDimension(R.dimen.mcsdk_button_group_vertical_divider);
	}
}
