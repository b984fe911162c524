/*
 * True only for final classes that are not enum classes.
 */
package app.module

fun ClassKey.isFinalNonEnum(): Boolean =
  modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS
