/*
 * Checked exception with no message or cause; only its type tells it apart.
 */
package com.drabedex.abs.ii.lib.fragment.exception;

@SuppressWarnings("serial")
public final class FragmentStateException extends Exception {
}
