/*
 * Base layout for a sound row. It holds the play button, the preference key the row stands for,
 * and the player and per-key preference helpers obtained from the subclass. Subclasses must
 * inflate their layout before calling findViews, which looks up the play button by id.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabedex.theming.ThemeProvider;
import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.settings.KeyedPreferences;
import com.drabedex.utils.audio.player.PlayerActions;

/**
 * Base class for sound selector views.
 */
public abstract class BaseSoundSelector extends LinearLayout {

    public BaseSoundSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These abstract getters are called from the constructor, before subclass fields are
        // initialized, so implementations must not depend on subclass state.
        serviceActions = getMediaPlayerServiceActions();
        timesProvider = getCountdownObserverTimesProvider();
    }

    protected View          playButton;
    protected String        key;
    protected PlayerActions serviceActions;
    protected KeyedPreferences       timesProvider;

    protected void findViews() {
        playButton = findViewById(CountdownResources.id.soundSelector_btnPlay);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    protected abstract KeyedPreferences getCountdownObserverTimesProvider();
    protected abstract PlayerActions getMediaPlayerServiceActions();
    protected abstract ThemeProvider getPreferenceTheme();
}
