/*
 * Typed capability key; toString gives its name, and equality is by reference.
 */
package app.module

class CapabilityKey<T>(private val name: String) {
  override fun toString(): String = name
}
