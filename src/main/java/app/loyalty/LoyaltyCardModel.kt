/*
 * Data for a user's loyalty card: name, balance, level details, eco-km figures and a phone value.
 */
package app.loyalty

import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum

/**
 * Only loyaltyPhone is non-null; every other field may be absent.
 */
data class LoyaltyCardModel(
    val userName: String?,
    val balance: PriceModel?,
    val jalravikLevelColor: Int?,
    val jalravikLevelName: String?,
    val jalravikLevel: UserLevelEnum?,
    val jalravikEcoKms: String?,
    val loyaltyEcokmsLevel: LoyaltyEcokmsLevelsModel?,
    val loyaltyPhone: String
)
