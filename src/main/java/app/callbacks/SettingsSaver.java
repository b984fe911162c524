/*
 * Saves a query with a boxed flag; implementations may throw validation, connection or payment
 * exceptions.
 */
package app.callbacks;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

public interface SettingsSaver {
  void save(String query, Boolean isChecked) throws ValidationFailedException, ConnectionException, PaymentException;
}
