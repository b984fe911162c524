// Stands in for io.realm.exceptions.RealmFileException: a Realm file that cannot be opened, read, decrypted or
// written.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {

    public RealmFileException(String message) {
        super(message);
    }

    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
