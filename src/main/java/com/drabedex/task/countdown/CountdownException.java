/*
 * Empty checked exception; it adds no fields, constructors or messages of its own.
 */
package com.drabedex.task.countdown;

public final class CountdownException extends Exception {
}
