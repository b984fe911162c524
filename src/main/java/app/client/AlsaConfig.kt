/*
 * Holds one property name and its string value; either may be null.
 */
package app.client

class AlsaConfig(var property: String?, var value: String?)
