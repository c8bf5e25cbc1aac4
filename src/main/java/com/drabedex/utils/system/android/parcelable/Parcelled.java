/*
 * Marks a field for reflective parcelling; runtime retention lets getAnnotation find it.
 */
package com.drabedex.utils.system.android.parcelable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Parcelled {}
