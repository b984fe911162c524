package com.oblazo.android.push.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat

/**
 * Bitmaps of the push notification views.
 */
class ImageUtils {

    companion object {

        /**
         * Copy of the bitmap painted in the given color (the alpha of the source is kept); the
         * bitmap itself when the color is empty or not a color.
         */
        @JvmStatic
        fun tintBitmap(bitmap: Bitmap?, color: String?): Bitmap? {
            if (bitmap == null || color.isNullOrBlank()) return bitmap
            return try {
                val paint = Paint()
                paint.colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
                val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
                result
            } catch (e: IllegalArgumentException) {
                bitmap
            }
        }

        /**
         * The drawable resource (bitmap or vector) drawn into a bitmap and tinted with the color.
         */
        @JvmStatic
        fun getBitmap(context: Context, drawableId: Int, color: String?): Bitmap? {
            val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return tintBitmap(bitmap, color)
        }
    }
}
