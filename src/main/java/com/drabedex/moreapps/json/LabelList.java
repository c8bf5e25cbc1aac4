/*
 * Parses a JSON array of labels into a mutable list, each label pairing an optional language with
 * a required text.
 */
package com.drabedex.moreapps.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LabelList {
  public List<Label> entries = new ArrayList<>();

  public LabelList() {
  }

  public LabelList(JSONArray array) throws JSONException {
    for (int k = 0; k < array.length(); ++k) {
      final JSONObject jsonObject = array.getJSONObject(k);
      entries.add(new Label(jsonObject));
    }

  }

  public final class Label implements Comparable {
    public String lang;
    public String text;

    @Override
    public final int compareTo(Object o) {
      // A label without a language compares as greater than anything, and a label with one
      // compares as equal, ignoring the other label.
      return this.lang == null ? 1 : 0;

    }

    public Label(JSONObject object) throws JSONException {
      lang = object.optString("lang", null);
      // A missing text throws JSONException and aborts the whole list.
      text = object.getString("text");
    }

  }
}
