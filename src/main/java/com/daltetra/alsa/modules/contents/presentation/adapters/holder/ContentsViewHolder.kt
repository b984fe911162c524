/*
 * Row holder for one content entry. bind stores the model, fills the title and subtitle from it,
 * and wires the row's click to report that model to the shared ContentsListener.
 */
package com.daltetra.alsa.modules.contents.presentation.adapters.holder

import app.provider2.ContentsListener
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.daltetra.alsa.R
import adapters.BaseViewHolder
import viewmodels.ContentsViewModel

class ContentsViewHolder<P : ContentsViewModel>(itemView: View, private val contentsListener: ContentsListener) : BaseViewHolder<P>(itemView) {

    @JvmField
    @BindView(R.id.view_title)
    var viewTitle: TextView? = null

    @JvmField
    @BindView(R.id.view_subtitle)
    var viewSubtitle: TextView? = null

    @JvmField
    @BindView(R.id.content)
    var viewContent: ConstraintLayout? = null

    private var model: P? = null

    private fun bindSubtitle(){
       // A null, empty or whitespace-only subtitle hides the view; otherwise the view is shown, so
       // a recycled row never keeps an earlier visibility.
       if(model?.subtitle.isNullOrBlank())
           viewSubtitle?.visibility = View.GONE
       else{
           viewSubtitle?.visibility = View.VISIBLE
           viewSubtitle?.text = model?.subtitle
       }
    }

    private fun bindTitle(){
        viewTitle?.text = model?.title.orEmpty()
    }

    override fun bind(model: P) {
        // Stored first because bindTitle and bindSubtitle read this field.
        this.model = model
        bindTitle()
        bindSubtitle()
        // The listener is replaced on every bind, so a recycled row reports its current model.
        viewContent?.setOnClickListener { notifyClick(this, model, it) }

    }

    companion object {
        private fun notifyClick(holder: ContentsViewHolder<*>, model: ContentsViewModel, view: View): Unit = holder.contentsListener.onContentsBound(model)
    }
}
