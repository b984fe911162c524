package com.salesforce.marketingcloud.messages.iam;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.salesforce.marketingcloud.R;
import com.salesforce.marketingcloud.internal.InAppMessageAccessor;
import com.salesforce.marketingcloud.media.ImageHandler;
import com.salesforce.marketingcloud.media.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class does the work of attaching the data from the message to the views
 * of an in-app message.
 * <p>
 * Certain methods are overridden by subclasses of this class as necessary.
 * </p>
 */
abstract class DisplayHandler {

	/**
	 * Shared by the close button and every CTA button. Each of those views carries its own data (a
	 * CloseButton or a Button) as its tag.
	 */
	private final View.OnClickListener buttonClickListener;
	/**
	 * May be null, and then views keep the typeface from their layout. When set, the title gets
	 * the bold style and the body and buttons get the normal style.
	 */
	private final Typeface typeface;

	DisplayHandler(View.OnClickListener buttonClickListener, Typeface typeface) {
		this.buttonClickListener = buttonClickListener;
		this.typeface = typeface;
	}

	/**
	 * Adds a spacing view between the buttons in a side by side configuration of
	 * buttons.
	 *
	 * @param parent
	 *            the ViewGroup containing the buttons.
	 */
	private void addHorizontalSpace(ViewGroup parent) {
		View spacer = new Space(parent.getContext());
		// The width is horizontalButtonSpacing rounded to whole pixels, so 7.6 px becomes 8. The
		// height fills the button row.
		spacer.setLayoutParams(new LinearLayout.LayoutParams(Math.round(horizontalButtonSpacing(parent.getResources())), ViewGroup.LayoutParams.MATCH_PARENT));
		parent.addView(spacer);
	}

	/**
	 * Adds a spacing view between the buttons in a stacked configuration of buttons.
	 *
	 * @param parent
	 *            the ViewGroup containing the buttons.
	 */
	private void addVerticalSpace(ViewGroup parent) {
		View spacer = new Space(parent.getContext());
		// The height is verticalButtonSpacing rounded to whole pixels, so 11.5 px becomes 12. The
		// width fills the button column.
		spacer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(verticalButtonSpacing(parent.getResources()))));
		parent.addView(spacer);
	}

	/**
	 * Applies the body to the designated view.
	 *
	 * @param iam
	 *            the view containing the views for the message.
	 * @param body
	 *            the body text for the message.
	 */
	private void applyBodyText(View iam, InAppMessage.TextField body) {
		TextView bodyField = iam.findViewById(bodyViewId());
		if (null == bodyField) {
			return;
		}

		// A null field or empty text sets the view to GONE rather than INVISIBLE, so it takes no
		// space in the layout. Visibility is set in both branches, so the result never depends on
		// the layout's initial state.
		if (shouldRenderText(body)) {
			bodyField.setVisibility(View.VISIBLE);
			if (null != typeface) {
				bodyField.setTypeface(typeface, Typeface.NORMAL);
			}
			IamDisplayUtils.applyTextSettings(bodyField,
					body.text(),
					IamDisplayUtils.parseColor(iam.getContext(), body.fontColor(), R.color.mcsdk_iam_default_font_color),
					bodyFontSize(iam.getContext()
												 .getResources(), body.fontSize()),
					IamDisplayUtils.alignmentToGravity(body.alignment()));
		} else {
			bodyField.setVisibility(View.GONE);
		}
	}

	/**
	 * Enlarges the hit box of the provided close button. The amount is
	 * parameterized by layout and is configured via a dimensions resource.
	 * <p>
	 * The enlarged rectangle is handed to the parent as a {@link TouchDelegate}
	 * once the parent has been laid out.
	 * </p>
	 *
	 * @param closeButton
	 * 		the close button view for the IAM. This must not be <code>null</code> to be
	 * 		hit box enlarged.
	 */
	private void applyCloseButtonHitBox(View closeButton) {
		if (null == closeButton) {
			return;
		}

		// Precondition: the close button is attached to a parent View, because the enlarged touch
		// area is installed on that parent.
		final View parent = (View) closeButton.getParent();

		// The padding is added to all four sides. With 12 px padding, a 48x48 hit rect becomes
		// 72x72.
		final int hbIncrease = Math.round(closeButtonTouchPadding(closeButton.getContext()
																	  .getResources()));
		// Posted to the parent so that getHitRect runs after layout. Before layout the rect would
		// still be all zeros.
		parent.post(new Runnable() {
			@Override
			public void run() {
				Rect hitRect = new Rect();
				closeButton.getHitRect(hitRect);
				hitRect.top -= hbIncrease;
				hitRect.left -= hbIncrease;
				hitRect.bottom += hbIncrease;
				hitRect.right += hbIncrease;
				// A view holds a single TouchDelegate, so this replaces any delegate the parent
				// already had.
				parent.setTouchDelegate(new TouchDelegate(hitRect, closeButton));
			}
		});
	}

	/**
	 * Applies the media to the designated view.
	 *
	 * @param iam
	 *            the view containing the views for the message.
	 * @param imageHandler
	 *            the image handler used for loading the image into the view.
	 * @param media
	 *            the media associated with the message.
	 * @param type
	 *            the type of message that is being displayed.  This will be used when
	 *            applying the proper styling to the media image view.
	 */
	private void applyMediaToImageView(View iam, ImageHandler imageHandler, InAppMessage.Media media, InAppMessage.Type type) {
		ImageView imageView = (ImageView) iam.findViewById(mediaImageViewId());
		if (null != imageView) {
			Context context = iam.getContext();
			// With no media, the whole media group is hidden if the layout has one; otherwise only
			// the image view is hidden.
			if (null == media) {
				View group = iam.findViewById(mediaGroupId());
				if (null != group) {
					group.setVisibility(View.GONE);
				}
				else {
					imageView.setVisibility(View.GONE);
				}
				return;
			}

			// Without an image handler, the image view's visibility and content are left as they
			// are.
			if (null != imageHandler) {
				imageView.setVisibility(View.VISIBLE);
				RequestCreator rc = imageHandler.load(media.url())
												.fit();
				// fullImageFill uses centerInside, and every other type uses centerCrop.
				if (type == InAppMessage.Type.fullImageFill) {
					rc.centerInside();
				}
				else {
					rc.centerCrop();
				}
				rc.decorate(cornerRadiusForSize(context, media.cornerRadius()),
						borderWidthForSize(context, media.borderWidth()),
						IamDisplayUtils.parseColor(context, media.borderColor(), R.color.mcsdk_iam_default_border))
				  .into(imageView);
			}
		}
	}

	/**
	 * Applies the title to the designated view.
	 *
	 * @param iam
	 *            the view containing the views for the message
	 * @param title
	 *            the title text for the message
	 */
	private void applyTitleText(View iam, InAppMessage.TextField title) {
		TextView titleField = iam.findViewById(titleViewId());
		if (null == titleField) {
			return;
		}

		if (shouldRenderText(title)) {
			titleField.setVisibility(View.VISIBLE);
			if (null != typeface) {
				titleField.setTypeface(typeface, Typeface.BOLD);
			}
			IamDisplayUtils.applyTextSettings(titleField,
					title.text(),
					IamDisplayUtils.parseColor(iam.getContext(), title.fontColor(), R.color.mcsdk_iam_default_font_color),
					titleFontSize(iam.getContext()
										 .getResources(), title.fontSize()),
					IamDisplayUtils.alignmentToGravity(title.alignment()));
		} else {
			titleField.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps a Size to a border-width dimension. A null size and Size.s both give the small width.
	 */
	private float borderWidthForSize(Context context, InAppMessage.Size size) {

		if (null == size) {
			size = InAppMessage.Size.s;
		}
		Resources r = context.getResources();
		switch (size) {
			case l:
				return r.getDimension(R.dimen.mcsdk_border_width_large);
			case m:
				return r.getDimension(R.dimen.mcsdk_border_width_medium);
			default:
				return r.getDimension(R.dimen.mcsdk_border_width_small);
		}
	}

	/**
	 * Generates a corner radius float based on the size of corners the developer
	 * desires for their IAM.
	 *
	 * @param context
	 *            the context for this IAM.
	 * @param size
	 *            the size specified for the corners.
	 *
	 * @return the corner radius float value
	 */
	private float cornerRadiusForSize(Context context, InAppMessage.Size size) {
		// A null size is treated as Size.s, so the corner radius falls back to the small
		// dimension.
		if (null == size) size = InAppMessage.Size.s;
		Resources r = context.getResources();

		switch (size) {
			case l:
				return r.getDimension(R.dimen.mcsdk_corner_radius_large);
			case m:
				return r.getDimension(R.dimen.mcsdk_corner_radius_medium);
			default:
				return r.getDimension(R.dimen.mcsdk_corner_radius_small);
		}
	}

	/**
	 * Handles applying the close button to the IAM view
	 *
	 * @param iam
	 *            the view containing the views for the message
	 * @param cb
	 *            the close button data for the message
	 */
	private void handleCloseButton(View iam, final InAppMessage.CloseButton cb) {
		ImageButton closeButton = (ImageButton) iam.findViewById(closeButtonId());

		if (null == closeButton) {
			return;
		}

		// A null CloseButton hides the button. Otherwise the button is shown, tagged with its
		// data, and given an enlarged hit area.
		if (null != cb) {
			ViewCompat.setElevation(closeButton, 1.0f);
			closeButton.setVisibility(View.VISIBLE);
			closeButton.setTag(cb);
			closeButton.setOnClickListener(buttonClickListener);
			applyCloseButtonHitBox(closeButton);
		} else {
			closeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Types other than full and modal always count as closable. A full or modal message counts
	 * only if it has a close button or at least one CTA button. For example, a modal with neither
	 * is given the default close button by displayMessage.
	 */
	static boolean isClosable(InAppMessage message) {
		return (message.type() != InAppMessage.Type.full && message.type() != InAppMessage.Type.modal) || (null != message.closeButton() || (null != message.buttons() && !message.buttons()
																																					   .isEmpty()));
	}

	/**
	 * True only for a non-null field whose text has at least one character. A text of only spaces
	 * still renders.
	 */
	static boolean shouldRenderText(InAppMessage.TextField fld) {
		return null != fld && !TextUtils.isEmpty(fld.text());
	}

	/**
	 * Applies the non-parent container background to the designated view if
	 * supported.
	 *
	 * @param iam
	 *            the view containing the views for the message
	 * @param color
	 *            the background color for the message.
	 * @param borderColor
	 *            the border color for this message.
	 * @param borderWidth
	 *            the border width for the message.
	 * @param cornerRadius
	 *            the corner radius for the message.
	 */
	protected void applyMessageContainerBackground(View iam, String color, String borderColor, InAppMessage.Size borderWidth, InAppMessage.Size cornerRadius) {
		View container = iam.findViewById(messageContentContainerId());
		if (null != container) {
			Context context = iam.getContext();
			// The drawable and the clipping receive the same radius and border width.
			float cornerRadiusFloat = cornerRadiusForSize(context, cornerRadius);
			float borderWidthFloat = borderWidthForSize(context, borderWidth);
			ViewCompat.setBackground(container,
					IamDisplayUtils.generateDrawable(IamDisplayUtils.parseColor(context, color, R.color.mcsdk_iam_default_message_background),
							cornerRadiusFloat,
							IamDisplayUtils.parseColor(context, borderColor, R.color.mcsdk_iam_default_border),
							borderWidthFloat));
			// Only a ClippingConstraintLayout receives clipping details. Any other container type
			// gets the background alone.
			if (container instanceof ClippingConstraintLayout) {
				((ClippingConstraintLayout) container).setClippingDetails(borderWidthFloat, cornerRadiusFloat);
			}
		}
	}

	/**
	 * Applies the parent container background to the designated view if supported.
	 *
	 * @param iam
	 *            the view containing the views for the message
	 * @param color
	 *            the background color for the message.
	 */
	protected void applyMessageParentBackground(View iam, String color) {
		View parent = iam.findViewById(messageParentContainerId());
		if (null == parent) {
			return;
		}
		parent.setBackgroundColor(IamDisplayUtils.parseColor(iam.getContext(), color, R.color.mcsdk_iam_default_window_background));
	}

	/**
	 * Applies the content of the message data to the view.
	 *
	 * @param iam
	 *            the view containing the views for the message
	 * @param messageHandler
	 *            the message handler instance that provides access to the message data.
	 */
	void displayMessage(View iam, MessageHandler messageHandler) {
		// A null handler or view makes the whole call a no-op, including onDisplayComplete.
		if (null != messageHandler && null != iam) {
			InAppMessage message = messageHandler.getMessage();
			applyMessageParentBackground(iam, message.windowColor());
			applyMessageContainerBackground(iam, message.backgroundColor(), message.borderColor(), message.borderWidth(), message.cornerRadius());
			applyTitleText(iam, message.title());
			applyBodyText(iam, message.body());
			handleCloseButton(iam, isClosable(message) ? message.closeButton() : InAppMessageAccessor.defaultCloseButton());

			List<InAppMessage.Button> buttons = message.buttons();
			// With no buttons the group is only hidden, and its existing children are left in
			// place.
			if (null == buttons || buttons.isEmpty()) {
				View group = iam.findViewById(buttonGroupId());
				if (null != group) {
					group.setVisibility(View.GONE);
				}
			} else {
				// The list is copied so that sorting never reorders the message's own list.
				List<InAppMessage.Button> sortedButtons = new ArrayList<>(buttons);
				Collections.sort(sortedButtons, new Comparator<InAppMessage.Button>() {
					@Override
					public int compare(InAppMessage.Button b1, InAppMessage.Button b2) {
						// Sorts in ascending index order. Buttons with equal indexes keep their
						// input order, because Collections.sort is stable.
						return b1.index() - b2.index();
					}
				});
				handleCtas(iam, message.buttonConfiguration(), sortedButtons);
			}

			applyMediaToImageView(iam, messageHandler.imageHandler(), message.media(), message.type());

			// Runs last, so subclasses see a view whose values are all bound.
			onDisplayComplete(iam, messageHandler);
		}
	}

	/**
	 * Applies the CTA buttons to the designated view.
	 *
	 * @param iam
	 *            the view containing the views for the message.
	 * @param config
	 *            the configuration for displaying the CTA buttons.
	 * @param ctas
	 *            the list of CTA buttons to display for the message.
	 */
	protected void handleCtas(View iam, InAppMessage.ButtonConfig config, List<InAppMessage.Button> ctas) {

		Context context = iam.getContext();
		final int buttonLayout;
		// Precondition: whenever ctas is non-empty, the layout has a LinearLayout with
		// buttonGroupId.
		LinearLayout wrapper = (LinearLayout) iam.findViewById(buttonGroupId());

		// Any config other than stacked, including null, lays the buttons out side by side.
		if (config == InAppMessage.ButtonConfig.stacked) {
			buttonLayout = R.layout.mcsdk_iam_stacked_button;
			wrapper.setOrientation(LinearLayout.VERTICAL);
		} else {
			buttonLayout = R.layout.mcsdk_iam_sbs_button;
			wrapper.setOrientation(LinearLayout.HORIZONTAL);
		}

		LayoutInflater inflater = LayoutInflater.from(context);

		int max = ctas.size();
		// limiting to 2 buttons
		for (int i = 0; i < 2 && i < max; i++) {
			InAppMessage.Button cta = ctas.get(i);
			// The wrapper is passed so the inflated button gets its layout params, but the button
			// is not attached. It is added below, after styling.
			Button button = (Button) inflater.inflate(buttonLayout, wrapper, false);
			if (null != typeface) {
				button.setTypeface(typeface, Typeface.NORMAL);
			}
			IamDisplayUtils.applyTextSettings(button,
					cta.text(),
					IamDisplayUtils.parseColor(context, cta.fontColor(), R.color.mcsdk_iam_default_font_color),
					buttonFontSize(context.getResources(), cta.fontSize()),
					IamDisplayUtils.alignmentToGravity(InAppMessage.Alignment.center));

			ViewCompat.setBackground(button,
					IamDisplayUtils.generateDrawable(IamDisplayUtils.parseColor(context, cta.backgroundColor(), R.color.mcsdk_iam_default_btn_background),
							cornerRadiusForSize(context, cta.cornerRadius()),
							IamDisplayUtils.parseColor(context, cta.borderColor(), R.color.mcsdk_iam_default_border),
							borderWidthForSize(context, cta.borderWidth())));
			button.setTag(cta);
			button.setOnClickListener(buttonClickListener);

			wrapper.addView(button);

			// Only one spacer is added, between the first and second button. Two buttons give
			// button, spacer, button, and a single button gets no spacer.
			if (i == 0 && max > 1) {
				if (config == InAppMessage.ButtonConfig.stacked) {
					addVerticalSpace(wrapper);
				} else {
					addHorizontalSpace(wrapper);
				}
			}
		}

	}

	//region overrides
	/**
	 * Allows a display handler to do any additional work after displaying the
	 * contents of an InAppMessage. Sub classes will provide their own functionality
	 * here, and the default implementation is a no-op.
	 *
	 * @param iam
	 *            the view that has just received the bound values.
	 * @param mn
	 *            the model bound to the view.
	 */
	protected void onDisplayComplete(View iam, MessageHandler mn) {
	}

	protected abstract float bodyFontSize(Resources res, InAppMessage.Size size);

	protected abstract int bodyViewId();

	protected abstract float buttonFontSize(Resources res, InAppMessage.Size size);

	protected abstract int buttonGroupId();

	protected abstract int closeButtonId();

	protected abstract float closeButtonTouchPadding(Resources res);

	protected abstract float horizontalButtonSpacing(Resources r);

	protected abstract int mediaGroupId();

	protected abstract int mediaImageViewId();

	protected abstract int messageContentContainerId();

	protected abstract int messageParentContainerId();

	protected abstract float titleFontSize(Resources res, InAppMessage.Size size);

	protected abstract int titleViewId();

	protected abstract float verticalButtonSpacing(Resources r);
	//endregion
}
