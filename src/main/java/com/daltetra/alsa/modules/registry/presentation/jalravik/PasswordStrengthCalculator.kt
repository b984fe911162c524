/*
 * Scores a password from 1 to 5 by trying PasswordRules checks from strongest to weakest, and
 * counts only levels 4 and 5 as strong enough.
 */
package com.daltetra.alsa.modules.registry.presentation.jalravik

import app.install.PasswordRules
import strength.StrengthCalculator

class PasswordStrengthCalculator internal constructor() : StrengthCalculator {
    override fun calculateStrength(password: String): Int {
        // The first check that matches wins, so a password passing both isStrong and isMedium
        // scores 4. One matching none of them keeps 1.
        var strength = 1
        if (PasswordRules.isVeryStrong(password)) {
            strength = 5
        } else if (PasswordRules.isStrong(password)) {
            strength = 4
        } else if (PasswordRules.isMedium(password)) {
            strength = 3
        } else if (PasswordRules.isWeak(password)) {
            strength = 2
        } else if (PasswordRules.isFairlyWeak(password)) {
            strength = 2
        } else if (PasswordRules.isSomewhatWeak(password)) {
            strength = 2
        }
        return strength
    }

    override fun isStrongEnough(level: Int): Boolean {
        // With scores of 1 to 5, only 4 and 5 pass.
        return level > 3
    }

    /**
     * Intentionally empty, so a password reset has no effect on scoring.
     */
    override fun onPasswordReset(password: String) {}
}
