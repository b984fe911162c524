/*
 * Builds a card-styled login banner row by inflating a label and sub-label layout into the
 * parent's center area, then reading XML attributes to fill the label, the sub-label and an
 * optional right-hand state view. setupViews runs the parent setup, then inflation before
 * attribute reading, and last replaces the wrapper background with the card shape. The public
 * setters write straight into the inflated views. Setting sub-label text makes the sub label
 * visible again, while a missing sub-label attribute hides it.
 */
package com.daltetra.alsa.modules.login.presentation

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.avatar.AvatarView
import com.daltetra.alsa.app.presentation.widgets.item.DefaultItemCustomView
import com.daltetra.alsa.app.presentation.widgets.textviews.SubHeaderTextView
import app.res.StyleableIds
import icons.StateItemViewFactory
import views.HasView

class LoginBannerView(context: Context, attrs: AttributeSet?) : DefaultItemCustomView(context, attrs) {

    private var labelView: SubHeaderTextView? = null

    private var subLabelView: AppCompatTextView? = null

    private var rootView: View? = null

    override fun setupViews() {
        super.setupViews()
        initialize()
        setCardBackground()
    }

    /**
     * Inflation must come before attribute reading, because setLabel and setSubLabel write into
     * the views found during inflation.
     */
    private fun initialize() {
        inflateViews()
        readAttributes()
    }

    private fun inflateViews() {
        rootView = View.inflate(context, R.layout.view_item_label_login_banner, viewAreaCenter)

        // The setters below dereference these views, so they fail if called before setupViews has
        // run.
        labelView = rootView!!.findViewById(R.id.viewLabel)

        subLabelView = rootView!!.findViewById(R.id.viewSubLabel)
    }

    private fun readAttributes() {
        val array = obtainAttributes(StyleableIds.LoginBannerView)
        // Recycling in finally returns the TypedArray even when one of the setters throws.
        try {
            setStateItemViewAttrs(array!!)
            setLabel(array)
            setSubLabel(array)
        } finally {
            array.recycle()
        }
    }

    // Index 1 holds the state item type
    private fun setStateItemViewAttrs(typedArray: TypedArray) {
        if (typedArray.hasValue(1)) {
            val enum = typedArray.getInt(1, -1)
            // A negative value, including the -1 fallback, skips the factory, so no state view is
            // placed in the right area.
            if (enum < 0) return
            val stateItemView = StateItemViewFactory.create(context, enum)
            setStateItemView(stateItemView)
        }
    }

    // Index 0 holds the label text
    private fun setLabel(typedArray: TypedArray) {
        if (typedArray.hasValue(0)) {
            setLabelText(typedArray.getString(0))
        }
    }

    // Index 2 holds the sub label text; without it the sub label is hidden
    private fun setSubLabel(typedArray: TypedArray) {
        if (typedArray.hasValue(2)) {
            setSubLabelText(typedArray.getString(2))
            return
        }
        // Hidden only when the attribute is absent; a later setSubLabelText call shows it again.
        hideSubLabel()
    }

    private fun setStateItemView(stateItemView: HasView) {
        setViewAreaRight(stateItemView.view)
    }

    private fun setCardBackground() {
        viewWrapperAreas.background = ContextCompat.getDrawable(context, R.drawable.shape_cardview)
    }

    fun setAvatarView(avatarView: AvatarView) {
        setViewAreaLeft(avatarView.view)
    }

    private fun hideSubLabel() {
        subLabelView!!.visibility = View.GONE
    }

    private fun showSubLabel() {
        subLabelView!!.visibility = View.VISIBLE
    }

    fun setLabelText(label: CharSequence?) {
        labelView!!.text = label
    }

    fun setSubLabelText(subLabel: CharSequence?) {
        subLabelView!!.text = subLabel
        // The sub label is shown on every call, so passing null or empty text leaves an empty but
        // visible sub label.
        showSubLabel()
    }
}
