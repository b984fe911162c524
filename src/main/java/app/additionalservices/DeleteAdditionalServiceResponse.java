package app.additionalservices;

/**
 * Result of removing one additional service from the booking; it carries nothing, its arrival
 * means the booking was saved.
 */
public class DeleteAdditionalServiceResponse {
}
