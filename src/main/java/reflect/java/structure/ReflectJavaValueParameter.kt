/*
 * Presents a parameter obtained through Java reflection as a JavaValueParameter, holding its type,
 * raw annotations, optional name and vararg flag. Annotation queries are passed to
 * JavaAnnotationMapper, which works over the stored annotation array.
 */
package reflect.java.structure

import java.lang.annotation.Annotation
import reflect.java.model.JavaValueParameter
import reflect.name.FqName
import reflect.name.Name

class ReflectJavaValueParameter(
	private val type: JavaType,
	private val reflectAnnotations: Array<Annotation>,
	private val name: String?,
	private val isVararg: Boolean
) : JavaValueParameterBase(), JavaValueParameter {

    override fun getType() = type

    /**
     * The name is null when none was given, and then no identifier is created.
     */
    override fun getName(): Name? {
        if (name != null) {
            return Name.identifier(name)
        }
        return null
    }
    override fun isVararg() = isVararg
    /**
     * Parameters are never reported as deprecated.
     */
    override fun isDeprecated() = false

    /**
     * A missing name appears as "null" in this text, because getName() returns null.
     */
    override fun toString() = ReflectJavaValueParameter::class.java.name + ": " + (if (isVararg) "vararg " else "") + getName() + ": " + type

    override fun findAnnotation(fqName: FqName)
			= JavaAnnotationMapper.findAnnotation(reflectAnnotations, fqName)

    override fun getAnnotations() = JavaAnnotationMapper.getAnnotations(reflectAnnotations)
}
