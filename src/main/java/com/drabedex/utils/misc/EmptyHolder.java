/*
 * Declares a final class with no members or behavior of its own.
 */
package com.drabedex.utils.misc;

public final class EmptyHolder {
}
