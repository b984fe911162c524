/*
 * Contract for a named, suspendable step that turns a Bitmap and a target Size into a Bitmap.
 */
package app.image

import android.graphics.Bitmap

interface BitmapTransformer {
  val name: String
  suspend fun transform(input: Bitmap, size: Size): Bitmap
}
