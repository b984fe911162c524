/*
 * Describes a scoped declaration by its qualified name, package name, optional NamedItem and
 * optional proto message.
 */
package app.reflect.annotations

import app.module.DeclarationDescriptor
import app.module.Scoped
import app.reflect.names.PackageName
import app.reflect.names.QualifiedName
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite

interface StabilityDescriptor : DeclarationDescriptor, Scoped {
    val fqName: QualifiedName
    val packageFqName: PackageName
    val namedItem: NamedItem?
    val proto: MessageLite?
}
