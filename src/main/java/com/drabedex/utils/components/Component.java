/*
 * Pairs two action strings, one for starting the service and one for its receiver.
 */
package com.drabedex.utils.components;

/**
 * An intent action the app's service is started with, and the action its receiver listens for.
 */
public interface Component
{
    String getAction();

    String getReceiverAction();
}
