/*
 * Lists the user types, each carrying a string equal to its own constant name.
 */
package com.daltetra.alsa.modules.login.domain.models

enum class TypeUser(val type: String) {
    REGISTRADO("REGISTRADO"),
    PLUS("PLUS"),
    UNKNOWN("UNKNOWN")
}
