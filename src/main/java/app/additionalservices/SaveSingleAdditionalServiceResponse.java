package app.additionalservices;

/**
 * Result of adding one additional service to the booking; it carries nothing, its arrival means the
 * booking was saved.
 */
public class SaveSingleAdditionalServiceResponse {
}
