package app.presentation.toolbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import app.buttons.RegularLabel
import app.resources.ResourceDimens
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar

/**
 * Toolbar con espaciadores.
 * @constructor
 * Especificar label.
 * @param context a usar en los widgets.
 * @param labelView para pintar sobre el toolbar.
 */
class SpacedLabelToolbar(context: Context, private val labelView: RegularLabel) : BaseToolbar(context) {

    /**
     * Stays 0 until setTitleResId is called, and bindViews reads it in initComponents, so set the
     * title before the components are initialised.
     */
    private var titleResId: Int = 0

    /**
     * Assigned only in initDimens, so createSpacer must not run before initDimens.
     */
    private lateinit var dimenCommons: ResourceDimens

    /** método para crear los espaciadores.*/

    private fun createSpacer(): View {
        return with(Space(context)) {
            // Width and height read the same dimension, so the spacer is square.
            val width = dimenCommons.getDimensionPixels(R.dimen.missingWidthDp)
            val height = dimenCommons.getDimensionPixels(R.dimen.missingWidthDp)
            val layoutParams = ViewGroup.LayoutParams(width, height)
            setLayoutParams(layoutParams)
            this
        }
    }

    /** método para inicializar las dimensiones.*/

    private fun initDimens() {
        dimenCommons = ResourceDimens(context)
    }

    /** método para asociar las vistas.*/

    private fun bindViews() {
        labelView.setLabel(titleResId)
        customItemView.apply {
            // A new spacer goes on each side because one View can have only one parent.
            setViewAreaLeft(createSpacer())
            setViewAreaCenter(labelView)
            setViewAreaRight(createSpacer())
        }
    }

    override fun initComponents() {
        // Dimensions must exist before bindViews builds the spacers.
        initDimens()
        bindViews()
    }

    /** método para el set del título.*/

    fun setTitleResId(resourceTitle: Int) {
        titleResId = resourceTitle
    }
    
}
