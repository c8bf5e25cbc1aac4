/*
 * Immutable row data with both fields final; ListItemAdapter reads title and summary directly.
 */
package com.drabedex.utils.itemlist;

/**
 * One row of a list: a title and an optional (null) summary.
 */
public final class ListItem
{
    public final String title;
    public final String summary;

    public ListItem(String title, String summary)
    {
        this.title = title;
        this.summary = summary;
    }
}
