/*
 * Declares an interface with no methods for other types to implement.
 */
package com.drabedex.utils.callback;

public interface Callback {
}
