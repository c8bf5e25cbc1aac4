/*
 * Empty final class with no fields or methods, so it holds no state or behavior.
 */
package com.drabedex.abs.ii.lib.stage;

public final class Reserved
{
}
