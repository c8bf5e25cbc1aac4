/*
 * A single no-argument callback signalling that an operation has finished.
 */
package com.drabedex.utils.update;

public interface CompletionListener
{
    void onComplete();
}
