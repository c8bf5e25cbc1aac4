/*
 * Empty abstract base that implements CountdownInfo without supplying any of its methods.
 */
package com.drabedex.task.countdown.info;

public abstract class AbstractCountdownInfo implements CountdownInfo {
}
