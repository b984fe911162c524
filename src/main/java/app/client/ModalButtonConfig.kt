/*
 * One modal button: its text, an action string and its typeUrl model.
 */
package app.client

class ModalButtonConfig(var text: String?, var action: String?, var typeUrl: TypeUrlModel?)
