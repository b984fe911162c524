package events;

import java.util.List;

/**
 * Single process-wide bus; the constructor is private, so getInstance is the only way in.
 */
public class EventBus {

    private Annotation2<Subscriber> subscribers;

    /**
     * Local helper
     */
    private static final class InstanceHolder {

        /**
         * The holder class is initialised on first getInstance call, which makes creation lazy and
         * thread-safe.
         */
        private static final EventBus instance = new EventBus();

    }

    private EventBus() {

        subscribers = Annotation2.of(Subscriber.class);
    }

    /**
     * Obtiene instancias de esta clase
     *
     * @return Event Bus
     */
    public static EventBus getInstance() {

        return InstanceHolder.instance;
    }

    /**
     * Envia un nuevo track. El tracker que se use se elige a partir del ID que reciba.
     *
     * @param id    El id decide el tracker que va a gestionar este evento
     * @param tag   Etiqueta del evento
     * @param event El evento
     */
    public <T> void post(int id, String tag, Event event, Callback<T> callback) {
        // getById must return a list, never null; an empty list sends nothing.
        List<Subscriber> s = subscribers.getById(id);
        if (!s.isEmpty()) {
            // Subscribers run one after another on the caller's thread; an exception stops the
            // rest.
            for (Subscriber subscriber : s) {
                subscriber.onEvent(tag, event, callback);
            }
        }
    }
}
