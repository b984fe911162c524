/*
 * Modal content given as a type string and a value string.
 */
package app.client

class ModalContentConfig(var type: String?, var value: String?)
