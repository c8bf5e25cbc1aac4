/*
 * Holds the root of an app catalog parsed from JSON: a folder prefix for image paths and an
 * ordered list of groups, each built with a back-reference to this catalog so items can later
 * resolve their image paths.
 */
package com.drabedex.catalog.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppCatalog
{
    int 				schemaVersion    = 1;
    public List<AppGroup> groups         = new ArrayList<AppGroup>();
    /**
     * Starts as "images" but is always replaced by the JSON constructor; item image URLs are
     * appended to this value with no separator added.
     */
    String              imagesPath		 = "images";

    AppCatalog()
    {
    }

    /**
     * Requires both "imagesPath" and "groups"; org.json throws JSONException if either is absent,
     * and groups keep their array order.
     */
    public AppCatalog(JSONObject json) throws JSONException
    {
        imagesPath = json.getString("imagesPath");
        JSONArray groupArray = json.getJSONArray("groups");
        for ( int i = 0; i < groupArray.length(); ++i)
        {
            JSONObject groupObject = groupArray.getJSONObject(i);
            AppGroup group = new AppGroup(groupObject, this);
            groups.add(group);
        }
    }
}
