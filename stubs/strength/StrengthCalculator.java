// Stand-in for a class of the password strength meter library (renamed, not served by any registry): what the screen
// tells the meter about a password.
package strength;

public interface StrengthCalculator {

    /** The level of the password, an index into the meter's levels. */
    int calculateStrength(String password);

    /** The field was emptied. */
    void onPasswordReset(String password);

    boolean isStrongEnough(int level);
}
