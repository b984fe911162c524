/*
 * Annotation kept at runtime on fields that carries a list of path strings, empty by default.
 */
package events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldPaths {

    String[] paths() default {};

}
