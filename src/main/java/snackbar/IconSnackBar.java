package snackbar;

/**
 * Snack bar with an icon that the change-of-ticket screen receives by injection; the screen shows
 * no message through it yet, so it offers no members.
 */
public class IconSnackBar {
}
