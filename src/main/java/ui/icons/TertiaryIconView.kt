/*
 * Image view built in code from a Context alone, which shows the tertiary icon drawable as soon as
 * it is constructed.
 */
package ui.icons

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.daltetra.alsa.R
import views.HasView

class TertiaryIconView @JvmOverloads constructor(
    context: Context
) : AppCompatImageView(context), HasView {

    init {
        initView()
    }

    private fun setIcon() {
        this.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tertiary_icon))
    }

    private fun initView() {
        setIcon()
    }

    /**
     * Returns itself, so HasView callers can add it directly.
     */
    override fun getView(): View {
        return this
    }
}
