/*
 * Converts between JSON text and objects, so callers do not depend on a particular JSON library.
 */
package app.json;

public interface JsonConverter {

    <T> T fromJson(String value, Class<T> classOfT);

    <T> String toJson(T object);
}
