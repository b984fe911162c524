/*
 * Holds a LockFreeLinkedListNode, which toString shows as Removed[node].
 */
package app.coroutines.support

internal class Removed(
    @JvmField val ref: LockFreeLinkedListNode
) {
    override fun toString(): String = "Removed[$ref]"
}
