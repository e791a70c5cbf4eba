/*
 * Stand-in for ActiveAndroid's @Column (the library is not served by any registry here): names the
 * table column that a Model field is stored in. Fields without it are not stored.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
}
