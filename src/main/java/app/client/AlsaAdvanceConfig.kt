/*
 * Pairs a property name with its advanced config; either may be null.
 */
package app.client

class AlsaAdvanceConfig(var property: String?, var config: ConfigModel?)
