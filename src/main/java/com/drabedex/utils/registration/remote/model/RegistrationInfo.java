/*
 * Immutable registration record that serves as a DataCallback whose key is the registration id.
 */
package com.drabedex.utils.registration.remote.model;

import com.drabedex.utils.server.client.data.DataCallback;

/**
 * The registration a licence check is made for: its id, and the limit as text and as a number.
 */
public final class RegistrationInfo implements DataCallback
{
    public final String id;
    public final String limit;
    public final long count;

    public RegistrationInfo(String id, String limit, long count)
    {
        this.id = id;
        this.limit = limit;
        this.count = count;
    }

    @Override
    public final String getKey()
    {
        // Two records with the same id give the same key.
        return id;
    }
}
