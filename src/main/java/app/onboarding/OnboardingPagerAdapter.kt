/*
 * Supplies ViewPager pages for onboarding: every position except the last inflates the content
 * layout and fills it from its page model, and the last position inflates a layout with three
 * action buttons. Each button click is forwarded to one OnboardingActionListener callback. The
 * view fields are shared by all pages and are overwritten on each instantiateItem call, so they
 * point at the most recently built page. A listener stays attached to the view it was set on. The
 * inflated layout itself is returned as the page key, which isViewFromObject and destroyItem rely
 * on.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.daltetra.alsa.R

class OnboardingPagerAdapter(
    private val context: Context,
    private val pages: ArrayList<OnboardingPageModel>?,
    private val listener: OnboardingActionListener
) : PagerAdapter() {
    /**
     * These hold the views of whichever page was bound last and are reassigned every time a page
     * is instantiated, so never read them as belonging to a particular position.
     */
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var btnNext: TextView? = null
    private var btnRegister: TextView? = null
    private var btnWithoutRegister: TextView? = null
    private var btnDiscard: TextView? = null

    /**
     * Callbacks for the three buttons on the last page and for the button on content pages.
     */
    interface OnboardingActionListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
        fun onContentAction()
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    /**
     * A null or empty list yields zero pages, so the pager never asks for an item in that case.
     */
    override fun getCount(): Int = if (!pages.isNullOrEmpty()) pages.size else 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // The last page gets the action buttons; the others show their page model.
        val layout = if (pages?.size == position + 1) {
            (inflater.inflate(R.layout.fragment_onboarding_last, container, false) as ViewGroup).also {
                // For three pages, position 2 matches 3 == 2 + 1 and lands here; positions 0 and 1
                // take the content branch below.
                bindFirstPage(it)
            }
        } else {
            (inflater.inflate(R.layout.fragment_onboarding, container, false) as ViewGroup).also { 
                bindPage(pages?.get(position), it)
            }
        }
        // PagerAdapter requires the view to be added to the container here; the returned view is
        // the same object that isViewFromObject compares by identity.
        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(v: View, o: Any): Boolean = v === o

    private fun bindFirstPage(layout: ViewGroup) {
        findButtons(layout)
        bindButtonListeners()
    }

    /**
     * On the last page, button_second gets the register label and fires onFirstAction,
     * button_third fires onSecondAction, and button_first fires onThirdAction.
     */
    private fun bindButtonListeners() {
        btnRegister?.text = context.getString(R.string.register)
        btnRegister?.setOnClickListener(::onFirstButtonClicked)
        btnDiscard?.setOnClickListener(::onSecondButtonClicked)
        btnNext?.setOnClickListener(::onThirdButtonClicked)
    }

    private fun onFirstButtonClicked(view: View) {
        listener.onFirstAction()
    }

    private fun onSecondButtonClicked(view: View) {
        listener.onSecondAction()
    }

    private fun onThirdButtonClicked(view: View) {
        listener.onThirdAction()
    }

    private fun bindPage(pageModel: OnboardingPageModel?, layout: ViewGroup) {
        findPageViews(layout)
        bindPageContent(pageModel)
    }

    private fun findButtons(layout: ViewGroup) {
        btnRegister = layout.findViewById(R.id.button_second)
        btnDiscard = layout.findViewById(R.id.button_third)
        btnNext = layout.findViewById(R.id.button_first)
    }

    private fun findPageViews(layout: ViewGroup) {
        imageView = layout.findViewById(R.id.image)
        titleView = layout.findViewById(R.id.title)
        descriptionView = layout.findViewById(R.id.description)
        btnWithoutRegister = layout.findViewById(R.id.button_without_register)
        btnRegister = layout.findViewById(R.id.button_second)
    }

    private fun bindPageContent(pageModel: OnboardingPageModel?) {
        // A null model reaches these setters as null, which clears the image and the texts.
        imageView?.setImageDrawable(pageModel?.imageResource)
        titleView?.text = pageModel?.title
        descriptionView?.text = pageModel?.description
        // On content pages, button_second calls onContentAction rather than onFirstAction, because
        // each inflated view keeps its own listener.
        btnRegister?.setOnClickListener(::onContentButtonClicked)
    }

    private fun onContentButtonClicked(view: View) {
        listener.onContentAction()
    }
}
