/*
 * Pairs a type with a URL, but only the URL is readable outside the class.
 */
package app.client

class TypeUrlModel(private var type: String?, var url: String?)
