/*
 * Checked, so callers of LevelLoader.loadLevel must catch or declare it.
 */
package com.drabedex.abs.ii.lib.levels;

public final class LevelNotFoundException extends Exception {}
