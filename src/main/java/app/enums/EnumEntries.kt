/*
 * Marks a read-only list that holds the constants of one enum type.
 */
package app.enums

public interface EnumEntries<E : Enum<E>> : List<E>
