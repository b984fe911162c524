package cancelmappers;

/**
 * Cancel interactor the confirmation module creates for each caller; nothing calls a member of it
 * yet.
 */
public class CancelInteractorImpl {
}
