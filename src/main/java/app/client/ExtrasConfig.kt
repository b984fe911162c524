/*
 * Extras entry holding a nullable code and a nullable order number.
 */
package app.client

class ExtrasConfig(var code: Int?, var order: Int?)
