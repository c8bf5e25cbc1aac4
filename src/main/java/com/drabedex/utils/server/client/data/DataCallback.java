/*
 * Supplies the preference key CheckData writes under: one stored code per key.
 */
package com.drabedex.utils.server.client.data;

/**
 * Names the entry under which CheckData keeps the result of a check.
 */
public interface DataCallback
{
    String getKey();
}
