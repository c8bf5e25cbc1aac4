/*
 * Menu builder whose submenus are NavigationSubMenu objects. addSubMenu adds the parent item
 * through addInternal, wraps it in a NavigationSubMenu tied to this menu, and attaches it, so
 * changes inside the submenu reach this menu too.
 */
package android.support.design.internal;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.SubMenu;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NavigationMenu extends MenuBuilder {
    public NavigationMenu(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        MenuItemImpl menuItem = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        // The cast assumes addInternal returns a MenuItemImpl, which setSubMenu needs in order to
        // link the item to its submenu.
        NavigationSubMenu subMenu = new NavigationSubMenu(getContext(), this, menuItem);
        menuItem.setSubMenu(subMenu);
        return subMenu;
    }
}
