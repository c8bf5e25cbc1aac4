/*
 * Parses a JSON array of icon descriptors into a mutable list of entries, each holding a width, an
 * optional language and a required url. The no-argument constructor leaves the list empty, and
 * entries order mainly by width.
 */
package com.drabedex.moreapps.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconList {
  public List<IconEntry> entries = new ArrayList<>();

  public IconList() {
  }

  public IconList(JSONArray array) throws JSONException {
    for (int k = 0; k < array.length(); ++k) {
      final JSONObject jsonObject = array.getJSONObject(k);
      entries.add(new IconEntry(jsonObject));
    }

  }

  public final class IconEntry implements Comparable {
    public int width;
    public String lang;
    public String url;

    @Override
    public final int compareTo(Object o) {
      IconEntry entry = (IconEntry) o;
      // Equal widths never compare as equal: a receiver with a language counts as smaller and one
      // without as larger, whatever the other entry's language.
      if (width == entry.width) {
        return lang != null ? -1 : 1;
      } else {
        return width <= entry.width ? -1 : 1;
      }
    }

    public IconEntry(JSONObject object) throws JSONException {
      // A missing width becomes 0, so such an entry sorts before any entry with a positive width.
      width = object.optInt("width", 0);
      lang = object.optString("lang", null);
      // The url is required: getString throws JSONException when it is absent, which aborts the
      // whole list constructor.
      url = object.getString("url");
    }

    @Override
    public final String toString() {
      return "Entry{" +
          "width=" + width +
          ", lang='" + lang + '\'' +
          ", url='" + url + '\'' +
          '}';
    }
  }
}
