/*
 * Maps each UserLevelEnum value to a localized label, a list of alias strings and a
 * LoyaltyPlanStyle of resource ids. UNKNOWN shares every branch with CLASSIC, so an unrecognised
 * level is labelled, matched and styled as classic.
 */
package app.loyalty

import android.content.Context
import com.daltetra.alsa.R
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum

/**
 * The when covers every enum value, so adding a level makes this fail to compile until it gets a
 * branch.
 */
fun UserLevelEnum.levelLabel(context: Context): String = context.getString(
    when (this) {
        UserLevelEnum.CLASSIC, UserLevelEnum.UNKNOWN -> R.string.loyalty_level_classic_label
        UserLevelEnum.GOLD -> R.string.loyalty_level_gold_label
        UserLevelEnum.SILVER -> R.string.loyalty_level_silver_label
    }
)

/**
 * The aliases are lowercase, with accented and unaccented forms and one digit string per level, so
 * only lowercase input matches them exactly.
 */
fun UserLevelEnum.levelAliases(): List<String> = when (this) {
    UserLevelEnum.CLASSIC, UserLevelEnum.UNKNOWN -> listOf("classic", "clasica", "clásica", "1")
    UserLevelEnum.GOLD -> listOf("gold", "oro", "3")
    UserLevelEnum.SILVER -> listOf("silver", "plata", "2")
}

/**
 * Returns resource ids rather than resolved colours or drawables.
 */
fun UserLevelEnum.levelStyle() = when (this) {
    UserLevelEnum.CLASSIC, UserLevelEnum.UNKNOWN -> LoyaltyPlanStyle(
        backgroundColorRes = R.color.color_classic_background,
        titleColorRes = R.color.color_classic_title,
        iconRes = R.drawable.img_alsa_plus_card_classic
    )

    UserLevelEnum.GOLD -> LoyaltyPlanStyle(
        backgroundColorRes = R.color.color_gold_background,
        titleColorRes = R.color.color_gold_title,
        iconRes = R.drawable.img_alsa_plus_card_gold
    )

    UserLevelEnum.SILVER -> LoyaltyPlanStyle(
        backgroundColorRes = R.color.color_silver_background,
        titleColorRes = R.color.color_silver_title,
        iconRes = R.drawable.img_alsa_plus_card_silver
    )
}
