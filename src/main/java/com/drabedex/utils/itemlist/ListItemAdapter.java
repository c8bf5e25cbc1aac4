/*
 * Binds ListItem rows into the platform's two-line list item and applies the theme's typefaces on
 * every bind.
 */
package com.drabedex.utils.itemlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabedex.resources.theme.FontTheme;
import com.drabedex.utils.system.android.TypefaceUtils;

import java.util.List;

/**
 * Two-line rows of ListItems: the title in the theme's primary typeface, the summary in its
 * secondary one.
 */
public final class ListItemAdapter extends ArrayAdapter<ListItem>
{
    private final FontTheme theme;

    public ListItemAdapter(Context context, List<ListItem> items, FontTheme theme)
    {
        // text1 is named so that ArrayAdapter's own binding targets the title view. That binding
        // writes the item's toString, which the title set below replaces.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
        this.theme = theme;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // super.getView reuses convertView when one is given, so the row may still hold an earlier
        // item's texts until they are set below.
        View row = super.getView(position, convertView, parent);
        TextView title = (TextView)row.findViewById(android.R.id.text1);
        TextView summary = (TextView)row.findViewById(android.R.id.text2);
        title.setText(getItem(position).title);
        // A null summary gives an empty second line.
        summary.setText(getItem(position).summary);
        TypefaceUtils.setTypefaceSafe(title, theme.getPrimaryTypeface());
        TypefaceUtils.setTypefaceSafe(summary, theme.getSecondaryTypeface());
        return row;
    }
}
