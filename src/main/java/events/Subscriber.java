/*
 * Receives a tagged event together with a callback parameterised by type.
 */
package events;

public interface Subscriber {

    <T> void onEvent(String tag, Event event, Callback<T> callback);

}
