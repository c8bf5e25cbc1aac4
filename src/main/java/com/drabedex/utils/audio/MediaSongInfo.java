/*
 * Reads one row of a media Cursor into public fields (id, path, title, artist, album, duration and
 * MIME type) and tags it with a storage location. Column indices are cached in static fields
 * shared by every instance. Only the id must read successfully; the other fields are filled where
 * they can be.
 */
package com.drabedex.utils.audio;

import android.database.Cursor;

public final class MediaSongInfo
{
    public static final StorageLocation defaultLocation = StorageLocation.INTERNAL;

    /**
     * These are shared across all instances and cursors, so every cursor passed to load must have
     * the same column layout. -1 means the index is not yet resolved.
     */
    private static int idColumn       = -1;
    private static int dataColumn     = -1;
    private static int titleColumn    = -1;
    private static int artistColumn   = -1;
    private static int albumColumn    = -1;
    private static int durationColumn = -1;
    private static int mimeTypeColumn = -1;

    private String     unknownText;
    private String     defaultStorage;

    public String  album;
    public String  artist;
    public String  duration;
    public long    id;
    public String  path;
    public StorageLocation location;
    public String  title;
    public String  mimeType;

    public MediaSongInfo()
    {
        unknownText = "<unknown>";

        defaultStorage = "sdcard";
    }

    public final MediaSongInfo load(Cursor mediaCursor, StorageLocation storageLocation)
    {
        // The lookup runs again while any index is still -1. getColumnIndex returns -1 for a
        // missing column, so a cursor that lacks one repeats the lookup on every call.
        if (idColumn == -1 || dataColumn == -1 || titleColumn == -1 || artistColumn == -1 || albumColumn == -1 || durationColumn == -1 || mimeTypeColumn == -1)
        {
            idColumn = mediaCursor.getColumnIndex("_id");

            dataColumn = mediaCursor.getColumnIndex("_data");
            titleColumn = mediaCursor.getColumnIndex("title");

            artistColumn = mediaCursor.getColumnIndex("artist");

            albumColumn = mediaCursor.getColumnIndex("album");

            durationColumn = mediaCursor.getColumnIndex("duration");

            mimeTypeColumn = mediaCursor.getColumnIndex("mime_type");
        }
        try
        {

            id = mediaCursor.getLong(idColumn);
        }
        catch (Exception e)
        {
            // A row whose id cannot be read is rejected, and the caller gets null instead of this
            // instance.
            return null;
        }
        try
        {

            // Read failures from here on are swallowed, leaving the field at its previous value,
            // which is null on a fresh instance.
            title = mediaCursor.getString(titleColumn);
        }
        catch (Exception e)
        {
        }
        try
        {


            album = mediaCursor.getString(albumColumn);
        }
        catch (Exception e)
        {
        }
        try
        {

            artist = mediaCursor.getString(artistColumn);
        }
        catch (Exception e)
        {
        }
        try
        {

            duration = mediaCursor.getString(durationColumn);
        }
        catch (Exception e)
        {
        }
        try
        {

            path = mediaCursor.getString(dataColumn);
        }
        catch (Exception e)
        {
        }
        try
        {

            mimeType = mediaCursor.getString(mimeTypeColumn);
        }
        catch (Exception e)
        {
        }

        {
            location = storageLocation;
        }
        return this;
    }

    public final boolean isOgg()
    {
        // A null mimeType gives false, and "audio/ogg" matches through the contains test.
        return ("application/ogg".equals(mimeType)) || ((mimeType != null) && (mimeType.contains("ogg")));
    }
}
