/*
 * Turns option menu selections into actions: showing another fragment in the content frame,
 * opening a share chooser, or opening a web page. Every handled branch first calls
 * hideTopFragment, so a WorkoutFragment in the content frame is reset before the screen changes.
 * The activity given to the constructor is used for titles, the UpdateCallback notice and some
 * lookups, and the one passed to onMenuItemSelected serves the remaining calls. Subclasses only
 * supply constructor arguments because the selection logic is final.
 */
package com.drabedex.abs.ii.lib.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.drabedex.abs.ii.lib.ResourceIds;
import com.drabedex.abs.ii.lib.application.update.UpdateCallback;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;
import com.drabedex.abs.ii.lib.fragmentswitch.FragmentSwitcher;
import com.drabedex.abs.ii.lib.screens.WorkoutFragment;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.utils.system.android.activity.ActivityTransitions;

public abstract class MenuItemHandler
{
    protected FragmentProvider fragmentProvider;
    protected FragmentActivity activity;

    public MenuItemHandler(FragmentProvider fragmentProvider, FragmentActivity activity)
    {
        this.fragmentProvider = fragmentProvider;
        this.activity = activity;
    }

    /**
     * Returns true when the item id matches one of the handled entries and false otherwise, so the
     * caller knows whether the selection was consumed. Ids are checked in a fixed chain, and only
     * the first match runs.
     */
    public final boolean onMenuItemSelected(MenuItem menuItem, final FragmentActivity activity)
    {
        boolean result = false;

        if (menuItem.getItemId() == ResourceIds.id.menu_setup)
        {
            hideTopFragment(activity.getSupportFragmentManager(), activity);
            // The provider supplies the fragment for this numeric id, which is shown in the
            // content frame before the title is set from the menu item.
            FragmentSwitcher.show(31, activity.findViewById(ResourceIds.id.content_frame), activity.getSupportFragmentManager(),
                                      fragmentProvider, new Bundle(), activity);
            this.activity.setTitle(menuItem.getTitle());
            // Only an activity that implements UpdateCallback is told that the switch is done.
            if (this.activity instanceof UpdateCallback)
                ((UpdateCallback) this.activity).onFinished();
            result = true;
        }
        else if (menuItem.getItemId() == ResourceIds.id.menu_settings)
        {
            hideTopFragment(activity.getSupportFragmentManager(), activity);
            FragmentSwitcher.show(28, this.activity.findViewById(ResourceIds.id.content_frame),
                                      this.activity.getSupportFragmentManager(), fragmentProvider,
                                      new Bundle(), this.activity);
            this.activity.setTitle(menuItem.getTitle());
            if (this.activity instanceof UpdateCallback)
                ((UpdateCallback) this.activity).onFinished();
            result = true;
        }
        else if (menuItem.getItemId() == ResourceIds.id.menu_share)
        {
            hideTopFragment(activity.getSupportFragmentManager(), activity);
            String title = LocalizedStrings.getString(ResourceIds.string.share_subject, activity);
            String shareMessage = LocalizedStrings.getString(ResourceIds.string.share_message, activity);
            // The private file holds a counter under "b" and a flag under "a". The first share
            // selection writes the counter as 0.
            SharedPreferences sharePrefs = activity.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);

            if (!sharePrefs.contains("b"))
                sharePrefs.edit().putInt("b", 0).commit();

            // A counter of zero or more opens the chooser and sets "a". A negative counter is
            // instead raised by one, so a stored -2 becomes -1 and then 0, and the chooser opens
            // on the third selection.
            if (sharePrefs.getInt("b", 0) >= 0)
            {
                // The plain-text intent carries the localized subject and message, and the subject
                // is also the chooser title.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                SharedPreferences prefs = activity.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);
                // commit() writes the flag synchronously, before the chooser starts.
                prefs.edit().putBoolean("a", true).commit();
                activity.startActivity(Intent.createChooser(shareIntent, title));
            }
            else
            {
                SharedPreferences prefs = activity.getSharedPreferences("abcd_2", Context.MODE_PRIVATE);

                int currentInt = prefs.getInt("b", 0);
                currentInt = currentInt + 1;
                prefs.edit().putInt("b", currentInt).commit();
            }

            result = true;
        }
        else if (menuItem.getItemId() == ResourceIds.id.menu_facebook)
        {
            hideTopFragment(activity.getSupportFragmentManager(), activity);
            // Each social entry opens its page with an ACTION_VIEW intent and then applies the
            // shared open transition.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapps")));
            ActivityTransitions.applyOpenTransition(activity);
            result = true;
        }
        else if (menuItem.getItemId() == ResourceIds.id.menu_twitter)
        {
            hideTopFragment(activity.getSupportFragmentManager(), activity);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapps")));
            ActivityTransitions.applyOpenTransition(activity);
            result = true;
        }
        else if (menuItem.getItemId() == ResourceIds.id.menu_google_plus)
        {
            hideTopFragment(activity.getSupportFragmentManager(), activity);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/100000000000000000000")));
            ActivityTransitions.applyOpenTransition(activity);
            result = true;

        }
        return result;
    }

    /**
     * runOnUiThread runs the reset at once when called from the UI thread and posts it otherwise.
     * A fragment of any other type, or no fragment, is left as is.
     */
    private static void hideTopFragment(final FragmentManager fragmentManager, final FragmentActivity activity)
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Fragment workoutFragment = fragmentManager.findFragmentById(ResourceIds.id.content_frame);
                if (workoutFragment instanceof WorkoutFragment)
                {
                    ((WorkoutFragment) workoutFragment).reset();
                }
            }
        });
    }
}
