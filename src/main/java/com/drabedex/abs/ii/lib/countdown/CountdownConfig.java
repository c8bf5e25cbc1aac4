/*
 * Subclass of LocalePreference that passes two fixed string arguments to its parent.
 * CountdownTtsTask creates it as its engine store.
 */
package com.drabedex.abs.ii.lib.countdown;

import com.drabedex.task.countdown.speech.LocalePreference;

public final class CountdownConfig extends LocalePreference
    {

    public CountdownConfig()
    {
        super("bg", "bh");
    }
    }
