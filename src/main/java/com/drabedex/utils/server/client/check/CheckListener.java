/*
 * AsyncChecker calls onAccepted for a verified licence, onResponse with other codes and onError
 * when it cannot reach the service.
 */
package com.drabedex.utils.server.client.check;

/**
 * Receives the outcome of a licence check: accepted, answered with another response code, or
 * failed with an error code.
 */
public interface CheckListener
{
    void onAccepted();

    void onResponse(int code);

    void onError(int code);
}
