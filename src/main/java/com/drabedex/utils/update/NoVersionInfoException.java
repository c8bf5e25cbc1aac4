/*
 * Checked exception thrown when no usable saved version info exists.
 */
package com.drabedex.utils.update;

public final class NoVersionInfoException extends Exception {}
