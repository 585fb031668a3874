// Stand-in for Firebase Realtime Database's @IgnoreExtraProperties marker on data classes. The
// Gson mapping of the in-memory tree ignores unknown properties anyway, so it does nothing.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
