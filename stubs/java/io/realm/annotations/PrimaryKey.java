// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM. Kept at run time (the library keeps it in the source only) so the stand-in finds the key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
