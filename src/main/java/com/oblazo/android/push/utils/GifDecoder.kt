package com.oblazo.android.push.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import java.io.InputStream

/**
 * Frames of an animated GIF: [read] decodes the stream, then each [advance] moves to the next frame
 * (one every [FRAME_MS] of the animation) and [nextFrame] draws it.
 */
class GifDecoder {

    private var movie: Movie? = null
    private var frameIndex = -1

    /** Number of frames read; 0 when the stream was not a readable GIF. */
    var frameCount = 0
        private set

    /**
     * Decodes the GIF of the stream (the length is only a hint and may be 0).
     *
     * @return [STATUS_OK] or [STATUS_FORMAT_ERROR]
     */
    fun read(input: InputStream?, contentLength: Int): Int {
        movie = input?.let { Movie.decodeStream(it) }
        frameIndex = -1
        val m = movie
        if (m == null || m.width() <= 0 || m.height() <= 0) {
            frameCount = 0
            return STATUS_FORMAT_ERROR
        }
        frameCount = if (m.duration() > 0) (m.duration() + FRAME_MS - 1) / FRAME_MS else 1
        return STATUS_OK
    }

    fun advance(): Boolean {
        if (frameCount <= 0) return false
        frameIndex = (frameIndex + 1) % frameCount
        return true
    }

    /** The current frame (the first one before any [advance]); null when nothing was read. */
    val nextFrame: Bitmap?
        get() {
            val m = movie ?: return null
            val bitmap = Bitmap.createBitmap(m.width(), m.height(), Bitmap.Config.ARGB_8888)
            m.setTime(maxOf(frameIndex, 0) * FRAME_MS)
            m.draw(Canvas(bitmap), 0f, 0f)
            return bitmap
        }

    companion object {
        const val STATUS_OK = 0
        const val STATUS_FORMAT_ERROR = 1
        private const val FRAME_MS = 100
    }
}
