/*
 * Checked exception type with no fields, constructors or message of its own.
 */
package app.net.exception;

public class ConnectionException extends Exception {
}
