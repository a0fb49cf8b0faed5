// Stand-in for the support annotations' NonNull: marks a method that never returns null.
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This allows methods only, while the library's NonNull also allows parameters, fields and more.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NonNull {
}
