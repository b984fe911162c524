/*
 * Holds popup helpers: converting a dp value to pixels with the context's display density, marking
 * an InApp as dismissed in the database, and computing a scale factor that fits a popup of the
 * given size inside the device screen.
 */
package com.oblazo.android.inapp.Utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

import com.oblazo.android.inapp.dao.InAppDatabase
import com.oblazo.android.inapp.models.InApp

class PopUpUtils {
    companion object {
        @JvmStatic
        fun changeToDP(context: Context, pixel: Float): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, context.resources.displayMetrics)
        }

        /**
         * Add new InApp to dismiss
         *
         * @param {InApp} inApp
         */
        @JvmStatic
        fun addNewInAppToDismissForever(context: Context, inApp: InApp) {
            // The database is opened and closed around a single update; if mInAppDao is null, the
            // flag is still set on the object but nothing is written.
            val dbHandler = InAppDatabase(context).open()
            inApp.inAppShow.wasDismissed = true
            dbHandler.mInAppDao?.updateInAppField(inApp)
            dbHandler.close()
        }

        @JvmStatic
        fun scalePopUp(width: Float, height: Float): Double {
            // Uses the system display metrics, so the result does not depend on any caller's
            // context.
            val devWidth = Resources.getSystem().displayMetrics.widthPixels.toDouble()
            val devHeight = Resources.getSystem().displayMetrics.heightPixels.toDouble()
            val multiplierFactor = 0.90
            var multiplier = 1.0
            var multiplierWidth: Double
            var multiplierHeight = 1.0
            // Each ratio stays 1.0 unless that side overflows the screen.
            multiplierWidth = if (width > devWidth) {
                devWidth / width
            } else{
                1.0
            }
            if(height > devHeight){
                multiplierHeight = devHeight / height
            }

            // Equal ratios skip the 0.9 margin, so a popup that fits on both axes returns 1.0.
            if(multiplierHeight == multiplierWidth){
                return multiplierHeight
            }
            // The smaller ratio wins; e.g. on a 1080x1920 screen a 1200x1000 popup gives width
            // 0.9, height 1.0, result 0.81.
            multiplier = if(multiplierWidth < multiplierHeight){
                multiplierWidth * multiplierFactor
            } else{
                multiplierHeight * multiplierFactor
            }

            return multiplier

        }
    }
}
