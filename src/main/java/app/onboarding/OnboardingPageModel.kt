/*
 * Holds the image, title and description shown on one onboarding page.
 */
package app.onboarding

import android.graphics.drawable.Drawable

data class OnboardingPageModel(
    val imageResource: Drawable?,
    val title: String,
    val description: String
)
