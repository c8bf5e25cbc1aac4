/*
 * Builds a one-button dialog around a ListView: the arguments supply the title and a message
 * header, and the subclass supplies the rows and the theme.
 */
package com.drabedex.utils.itemlist;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.theming.ThemeProvider;
import com.drabedex.view.DrabedexDialogBuilder;

import java.util.List;

/**
 * Dialog with the title and message of its arguments, the message heading a list of the subclass's
 * items, shown in the subclass's theme; its one button closes it.
 */
public abstract class SettingsFragment extends DialogFragment
{
    public static String titleKey = "KEY_Title";
    public static String messageKey = "KEY_Message";

    protected abstract ThemeProvider getThemeProvider();

    protected abstract List<ListItem> createItems();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        DrabedexDialogBuilder builder = new DrabedexDialogBuilder(getActivity());
        ListView list = new ListView(getActivity());
        // Without arguments the dialog has no title and the list has no header.
        if (getArguments() != null)
        {
            builder.setTitle(getArguments().getString(titleKey));
            // The builder shows a list in place of its message area, so the message heads the list.
            TextView message = new TextView(getActivity());
            message.setText(getArguments().getString(messageKey));
            // The header is marked not selectable, so taps on it are ignored, and the items' list
            // positions then start at 1.
            list.addHeaderView(message, null, false);
        }
        list.setAdapter(new ListItemAdapter(getActivity(), createItems(), getThemeProvider().getTheme()));
        builder.customView = list;
        // Hiding the negative button leaves the single closing button.
        builder.negativeVisible = false;
        return builder.build(savedInstanceState);
    }
}
