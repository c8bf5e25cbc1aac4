/*
 * Settings-style list dialog that takes a title and a message in its arguments under the base
 * class's keys. It themes itself with the TypefaceManager instance for the activity and lists the
 * items from a new TranslatorCredits.
 */
package com.drabedex.abs.ii.lib.fragment.dialog;

import android.os.Bundle;

import com.drabedex.abs.ii.lib.text.TranslatorCredits;
import com.drabedex.abs.ii.lib.typeface.TypefaceManager;
import com.drabedex.theming.ThemeProvider;
import com.drabedex.utils.itemlist.ListItem;
import com.drabedex.utils.itemlist.SettingsFragment;

import java.util.List;

public final class ItemListFragment extends SettingsFragment {

    public static final ItemListFragment newInstance(String title, String message){
        ItemListFragment dialog = new ItemListFragment();
        // Capacity 2 matches the two strings stored.
        Bundle args = new Bundle(2);
        args.putString(titleKey, title);
        args.putString(messageKey, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected final ThemeProvider getThemeProvider() {
        return TypefaceManager.getInstance(getActivity());
    }

    @Override
    protected final List<ListItem> createItems() {
        return new TranslatorCredits().getItems();
    }

}
