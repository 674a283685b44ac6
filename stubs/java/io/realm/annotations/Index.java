// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM. The stand-in scans its objects, so an index changes nothing.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Index {
}
