/*
 * Lets each credits screen supply its rows without knowing how they are shown.
 */
package com.drabedex.utils.credits.list;

import com.drabedex.utils.itemlist.ListItem;

import java.util.List;

/**
 * The rows of a credits screen, in order.
 */
public interface CreditsList
{
    List<ListItem> getItems();
}
