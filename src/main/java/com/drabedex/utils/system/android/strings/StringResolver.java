package com.drabedex.utils.system.android.strings;

/**
 * A basic interface that resolves string IDs into strings.
 */
public interface StringResolver {
  /**
   * Resolves an integer resource id to its display string.
   */
  String getString(final int id);
}
