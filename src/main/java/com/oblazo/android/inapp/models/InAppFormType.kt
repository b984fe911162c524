/*
 * Lists the supported form input types, each tied to the exact text used in form JSON.
 */
package com.oblazo.android.inapp.models

internal enum class InAppFormType(val value: String) {
    TEXT("text"),
    NUMBER("number"),
    RADIO("radio"),
    CHECKBOX("checkbox"),
    SELECT("select");

    companion object {
        /**
         * Matching is exact and case-sensitive, and no match throws NoSuchElementException.
         */
        fun from(findValue: String): InAppFormType = values().first { it.value == findValue }
    }
}
