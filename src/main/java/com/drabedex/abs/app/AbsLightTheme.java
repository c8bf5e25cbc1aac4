/*
 * Drawer activity base whose theme id is fixed to ResourceIds.Themes.rbx_svxyvxks_qppe_uhggi,
 * final for subclasses.
 */
package com.drabedex.abs.app;

import com.drabedex.abs.ii.lib.ResourceIds;

public abstract class AbsLightTheme extends BaseDrawerActivity {
    @Override
    public final int getThemeResId() {
        return ResourceIds.Themes.rbx_svxyvxks_qppe_uhggi;
    }
}
