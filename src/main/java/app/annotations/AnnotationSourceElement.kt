/*
 * Wraps a Java annotation as a SourceElement with no source file and returns the annotation
 * unchanged on request.
 */
package app.annotations

import app.module.SourceElement
import app.module.SourceFile
import java.lang.annotation.Annotation

class AnnotationSourceElement(private val annotation: Annotation): SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    fun getAnnotation(): Annotation {
        return annotation
    }
}
