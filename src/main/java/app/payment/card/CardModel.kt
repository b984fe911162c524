/*
 * Holds one card's fields and reports its layout id to a TypeFactory through accept. Every field
 * is fixed at construction except the edit-mode flag.
 */
package app.payment.card

import adapter.Visitable
import app.di.checkout.TypeFactory

/**
 * Modelo de datos de una tarjeta.
 * La clase usa el patrón Visitor para obtener su tipo de la factoría.
 */
class CardModel constructor(
    private val setupCard: String?,
    private val sequence: String?,
    private val cardType: String?,
    private val priority: Boolean,
    private val value: String?,
    private val expDate: String?,
    private val provider: String?,
    private var editMode: Boolean = false
) : Visitable<TypeFactory> {

    fun getCardType(): String? = cardType

    fun isEditMode(): Boolean = editMode

    fun getExpDate(): String? = expDate

    fun isPriority(): Boolean = priority

    fun getProvider(): String? = provider

    fun getSequence(): String? = sequence

    fun getSetupCard(): String? = setupCard

    fun getValue(): String? = value

    /**
     * This is the only field that can change after construction.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun accept(typeFactory: TypeFactory?): Int {
        // A null factory gives -1 instead of a layout id.
        return typeFactory?.getCardLayout(this) ?: -1
    }

}
