package openreturn;

/**
 * Reports that the booking that closes an open return has been built and saved.
 */
public class OpenReturnResult {
}
