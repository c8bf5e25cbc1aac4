/*
 * Template for a credits screen: subclasses give the layout, title, theme and rows, and
 * onCreateView wires them into the layout's list.
 */
package com.drabedex.utils.credits.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drabedex.theming.ThemeProvider;
import com.drabedex.utils.itemlist.ListItemAdapter;

/**
 * Credits screen: the subclass's layout, whose ListView (id android.R.id.list) shows the credits
 * rows in the theme's typefaces, under the subclass's title.
 */
public abstract class CreditsListFragment extends Fragment
{
    protected abstract String getTitle();

    protected abstract int getLayoutResId();

    protected abstract ThemeProvider getThemeProvider();

    protected abstract CreditsList createCreditsList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = inflater.inflate(getLayoutResId(), container, false);
        // The title and the rows are set on every view creation, and createCreditsList is called
        // anew each time.
        getActivity().setTitle(getTitle());
        ((ListView)root.findViewById(android.R.id.list)).setAdapter(
                new ListItemAdapter(getActivity(), createCreditsList().getItems(), getThemeProvider().getTheme()));
        return root;
    }
}
