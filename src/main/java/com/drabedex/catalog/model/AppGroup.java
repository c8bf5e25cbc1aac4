/*
 * Models one titled group of catalog apps. It parses a localized title list and an ordered array
 * of app items from JSON, passing itself to each item. It also keeps the owning catalog, through
 * which items reach the shared image path.
 */
package com.drabedex.catalog.model;

import com.drabedex.moreapps.json.LabelList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppGroup
{
    public LabelList    title = new LabelList();
    public List<AppItem> apps = new ArrayList<AppItem>();

    AppCatalog catalog;

    AppGroup()
    {
    }

    public AppGroup(JSONObject json, AppCatalog catalog) throws JSONException
    {
        // Set before the apps are parsed, because each AppItem stores this group and later reads
        // catalog through it.
        this.catalog = catalog;
        title = new LabelList(json.getJSONArray("title"));
        JSONArray apps = json.getJSONArray("apps");
        for (int i = 0; i < apps.length(); ++i)
        {
            JSONObject appInfo = apps.getJSONObject(i);
            AppItem     app     = new AppItem(appInfo, this);
            this.apps.add(app);
        }
    }

    /**
     * Matches ids case-insensitively, so "Com.Example" and "com.example" count as one app;
     * packageName must not be null, while an item with a null appId simply never matches.
     */
    public final boolean containsApp(String packageName)
    {
        for (AppItem appItem : apps)
        {
            if (packageName.equalsIgnoreCase(appItem.appId))
                return true;
        }
        return false;
    }
}
