/*
 * Recolors a bitmap. tintBitmap draws the source onto a new ARGB_8888 bitmap of the same size
 * through a SRC_IN color filter, so each drawn pixel takes the parsed color but keeps the source's
 * alpha.
 */
package com.oblazo.android.hms.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

internal class HMSImageUtils {

    companion object {
        fun tintBitmap(bitmap: Bitmap, color: String?): Bitmap {
            //Check if the color is not empty
            if (color.isNullOrBlank()) return bitmap
            return try {
                val paint = Paint()
                paint.colorFilter = PorterDuffColorFilter(
                    Color.parseColor(color),
                    PorterDuff.Mode.SRC_IN
                )
                val bitmapResult = Bitmap.createBitmap(
                    bitmap.width, bitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmapResult)
                canvas.drawBitmap(bitmap, 0F, 0F, paint)
                bitmapResult
            } catch (ex: IllegalArgumentException) {
                // Color.parseColor throws IllegalArgumentException for a color string it does not
                // recognise, and in that case the untouched input bitmap is returned.
                return bitmap
            }
        }
    }

}
