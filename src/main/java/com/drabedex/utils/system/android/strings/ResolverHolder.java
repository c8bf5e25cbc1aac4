/*
 * Holds one mutable static StringResolver, null until something assigns it.
 */
package com.drabedex.utils.system.android.strings;

public final class ResolverHolder {
  public static StringResolver resolver;
}
