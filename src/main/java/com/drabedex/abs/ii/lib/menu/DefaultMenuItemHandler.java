/*
 * A concrete MenuItemHandler that adds nothing and passes the fragment provider and activity to
 * the base, so all menu handling comes from MenuItemHandler.
 */
package com.drabedex.abs.ii.lib.menu;

import android.support.v4.app.FragmentActivity;

import com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider;

public final class DefaultMenuItemHandler extends MenuItemHandler
{
    public DefaultMenuItemHandler(FragmentProvider fragmentProvider, FragmentActivity activity)
    {
        super(fragmentProvider, activity);
    }
}
