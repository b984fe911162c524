/*
 * Shows a single fixed drawable, set once while the view is built, and exposes itself through the
 * HasView contract.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.views

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.daltetra.alsa.R

import views.HasView

/**
 * A simple {@link AppCompatImageView} subclass that shows the arrow icon.
 *
 */
class AddStateItemView(
        context: Context
) : AppCompatImageView(context), HasView {

    companion object {}

    init {
        initView()
    }

    private fun setArrowImage() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_flecha_naranja))
    }

    private fun initView() {
        setArrowImage()
    }

    /**
     * Returns the instance itself, with its drawable already set by init.
     */
    override fun getView(): View {
        return this
    }

}
