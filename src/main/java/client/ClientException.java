package client;

import java.util.List;

import app.net.exception.ValidationException;
import jobevents.Item;

/**
 * The server refused a request with a 4xx answer; carries the error items of its body.
 */
public class ClientException extends ValidationException {

    public ClientException(List<Item> errors) {
        super(errors);
    }
}
