/*
 * Joins a fixed base address with a query part.
 */
package com.drabedex.utils.trial.url;

/**
 * Builds a page address from a base address and a query part.
 */
public final class UrlBuilder
{
    private final String base;

    public UrlBuilder(String base)
    {
        this.base = base;
    }

    public final String appendQuery(String query)
    {
        // The slash is always added: base "a" and query "b=1" give "a/b=1".
        return base + "/" + query;
    }
}
