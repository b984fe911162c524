/*
 * Holds six fields that no code in the class assigns; note that e() returns field f and f()
 * returns field e.
 */
package com.jalrilix.sdk.client.android.encryption

class a_2 {
    private var a: Int? = null
    private var b: String? = null
    private var c: String? = null
    private var d: Int? = null
    private var e: Boolean = false
    private var f: Map<String, String>? = null

    fun a(): Int? = a

    fun b(): String? = b

    fun c(): String? = c

    fun d(): Int? = d

    fun e(): Map<String, String>? = f

    fun f(): Boolean = e
}
