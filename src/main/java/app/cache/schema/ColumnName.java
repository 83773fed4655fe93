/*
 * Runtime-visible field annotation that gives a column name, with an optional alternate name.
 */
package app.cache.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ColumnName {

    String name();

    String alternate() default "";

}
