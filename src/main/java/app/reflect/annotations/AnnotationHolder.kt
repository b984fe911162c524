/*
 * Joins the Annotated and StabilityDescriptor contracts into one type.
 */
package app.reflect.annotations

import app.module.Annotated

interface AnnotationHolder : Annotated, StabilityDescriptor
