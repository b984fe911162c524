/*
 * Gives attribute edits on an Identity.Builder: put, replace, clear or add attributes, with each
 * call passed on unchanged to that builder.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity

@IdentityMarker
class AttributesEditor(@PublishedApi internal val builder: Identity.Builder) {

    fun clear(keys: List<String>): Unit = builder.clearAttributes(keys)

    fun clearAll(): Unit = builder.clearAllAttributes()

    /**
     * Lets callers write attributes += key to value, which puts one attribute.
     */
    operator fun plusAssign(entry: Pair<String, String>) {
        builder.putAttribute(entry.first, entry.second)
    }

    fun put(key: String, value: String?) { builder.putAttribute(key, value) }

    fun putAll(from: Map<out String, String?>) { builder.putAllAttributes(from) }

    fun set(from: Map<out String, String?>) { builder.setAttributes(from) }

    fun set(key: String, value: String?) { builder.putAttribute(key, value) }

    fun clear(key: String): Unit = builder.clearAttribute(key)

    fun clear(vararg keys: String): Unit = builder.clearAttributes(*keys)

}
