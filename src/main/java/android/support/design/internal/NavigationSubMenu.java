package android.support.design.internal;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NavigationSubMenu extends SubMenuBuilder {
    public NavigationSubMenu(Context context, NavigationMenu menu, MenuItemImpl itemData) {
        super(context, menu, itemData);
    }

    @Override
    public final void onItemsChanged(boolean structureChanged) {
        // This submenu updates first, then the parent menu, which must be a MenuBuilder, gets the
        // same change.
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
