/*
 * Ties the play-song feature to one intent action string, returned both as its action and as its
 * receiver action.
 */
package com.drabedex.abs.ii.lib.features.playsong;

import com.drabedex.abs.ii.lib.base.BaseComponent;

public final class PlaySongAction extends BaseComponent
{
    @Override
    public final String getAction() {
        return "com.drabedex.abs.ii.ACTION_PLAYSONG";
    }

    @Override
    public final String getReceiverAction() {
        return "com.drabedex.abs.ii.ACTION_PLAYSONG";
    }
}
