/*
 * Class modality; fromFlags checks the flags in the order sealed, abstract, open, else final, so
 * sealed and abstract both true gives SEALED.
 */
package app.module

enum class Modality {

  FINAL,
  SEALED,
  OPEN,
  ABSTRACT;

  companion object {
    fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality {
      when {
        isSealed -> return SEALED
        isAbstract -> return ABSTRACT
        isOpen -> return OPEN
        else -> return FINAL
      }
    }
  }
}
