/*
 * Describes one catalog app: its id, an optional URL and an optional set of image entries. It
 * chooses the image that best fits a target width and language, then prefixes the catalog's image
 * path reached through its group.
 */
package com.drabedex.catalog.model;

import android.graphics.Point;

import com.drabedex.moreapps.json.IconList;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppItem
{
    public String    appId;
    String           url;
    public IconList  images = new IconList();
    private AppGroup group;

    AppItem()
    {
    }

    public AppItem(JSONObject json, AppGroup group) throws JSONException
    {
        this.group = group;
        appId = json.getString("id");
        // optString yields an empty string when "url" is missing, whereas a missing "id" throws.
        url = json.optString("url");

        // When "image" is missing or is not an array, images ends up null, so pickImage may only
        // be called on items that have images.
        JSONArray imageArray = json.optJSONArray("image");
        if (imageArray != null)
            images = new IconList(imageArray);
        else
            images = null;
    }

    public final String pickImage(Point preferredRes, String lang)
    {
        // Sorts the shared entry list in place, so the order seen by any other holder of images
        // changes as well.
        Collections.sort(images.entries);

        IconList.IconEntry best = null;
        for (IconList.IconEntry entry : images.entries)
        {
            // keep the current choice if the entry is too wide or would lose a language match
            if (best != null
                    && (entry.width > preferredRes.x || lang.equalsIgnoreCase(best.lang))
                    && (entry.width > preferredRes.x || !lang.equalsIgnoreCase(entry.lang)))
                continue;

            // Later entries win, so after sorting the last entry that fits wins unless only the
            // current choice matches lang; the first entry is always taken, even if too wide.
            // Example with x = 100 and "en": 50/de, then 80/en replaces it, 90/de is skipped
            // because best matches, 120/en is too wide, giving 80/en.
            best = entry;
        }
        // Plain string concatenation: imagesPath "images/" and url "a.png" give "images/a.png".
        return group.catalog.imagesPath + best.url;
    }
}
