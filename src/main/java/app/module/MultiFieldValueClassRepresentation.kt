/*
 * Value-class representation built from several named underlying properties, kept both as an
 * ordered list and as a lookup map by name.
 */
package app.module

class MultiFieldValueClassRepresentation<Type : SimpleType>(
  override val underlyingPropertyNamesToTypes: List<Pair<Name, Type>>
) : ValueClassRepresentation<Type>() {
  private val underlyingTypesByName: Map<Name, Type>

  init {
    val map = underlyingPropertyNamesToTypes.toMap()
    // toMap keeps only one entry per name, so a shorter map means duplicates; for example, two
    // entries named x give size 1 against 2.
    require(map.size == underlyingPropertyNamesToTypes.size) {
      "Some properties have the same names"
    }
    underlyingTypesByName = map
  }


  override fun containsName(name: Name): Boolean = name in underlyingTypesByName
  override fun toString(): String {
    return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
  }
}
