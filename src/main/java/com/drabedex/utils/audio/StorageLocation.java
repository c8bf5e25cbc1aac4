/*
 * Marks whether a media item came from internal or external storage.
 */
package com.drabedex.utils.audio;

public enum StorageLocation
{
    INTERNAL,
    EXTERNAL
}
