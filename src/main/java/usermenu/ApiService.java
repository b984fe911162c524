package usermenu;

/**
 * A user who is not logged in; the drawer shows the default header for it.
 */
public class ApiService {
}
