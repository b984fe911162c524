/*
 * Extends Named with a getName method that returns the name as a String.
 */
package app.reflect.annotations

import app.module.Named

interface NamedItem : Named {

    fun getName(): String
}
