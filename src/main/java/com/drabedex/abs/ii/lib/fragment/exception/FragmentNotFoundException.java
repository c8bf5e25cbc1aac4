package com.drabedex.abs.ii.lib.fragment.exception;

/**
 * Thrown when no fragment exists at a given index.
 */
@SuppressWarnings("serial")
public final class FragmentNotFoundException extends Exception {
    public FragmentNotFoundException(int index){
        // For example, index 3 gives "Fragment with index: 3 not found".
        super("Fragment with index: " + index + " not found");
    }
}
