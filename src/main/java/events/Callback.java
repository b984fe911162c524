package events;

/**
 * Serve para unificar todos los tipos de Callbacks
 * */
public interface Callback<T> {
}
