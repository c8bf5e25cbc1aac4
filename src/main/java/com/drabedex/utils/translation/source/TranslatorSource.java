/*
 * Lets a translator list act as a CreditsList. Implementers supply only getTranslators, and
 * getItems turns it into rows.
 */
package com.drabedex.utils.translation.source;

import com.drabedex.utils.credits.list.CreditsList;
import com.drabedex.utils.itemlist.ListItem;
import com.drabedex.utils.translation.Translator;

import java.util.ArrayList;
import java.util.List;

/**
 * Translator credits; as a credits list each translator is a row of language and name.
 */
public interface TranslatorSource extends CreditsList
{
    List<Translator> getTranslators();

    @Override
    default List<ListItem> getItems()
    {
        // Builds a new list on every call, in getTranslators' order. A null name is passed on
        // unchanged as the row's second value.
        List<ListItem> items = new ArrayList<ListItem>();
        for (Translator translator : getTranslators())
            items.add(new ListItem(translator.language, translator.name));
        return items;
    }
}
