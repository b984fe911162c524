package listeners;

/**
 * Told when the user accepts the dialog confirming that a contact detail was changed.
 */
public interface SuccessChangeDataListener {

    void onAccept();
}
