/*
 * Sound row whose audio comes from text-to-speech of an editable text. It inflates its layout,
 * wires an EditTextPreference and the play button, and plays the file path the sound provider
 * keeps for its key. When the text changes, the old sound file is deleted and the key's stored
 * value is reset to 0. The new text then goes to the TtsDataListener before any extra change
 * listener is told. Listeners are attached when the view is attached to a window and removed on
 * detach.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.drabedex.preference.EditTextPreference;
import com.drabedex.task.countdown.CountdownResources;
import com.drabedex.task.countdown.settings.SoundPathPreferences;
import com.drabedex.task.countdown.settings.tts.TtsPhrases;
import com.drabedex.task.countdown.settings.tts.listeners.TtsDataListener;
import com.drabedex.theming.ThemeProvider;

import java.io.File;

/**
 * Represents a sound item whose sound is generated via TTS from its text. Contains text field and play button.<br><br>
 * {@link #setTtsGeneratorActions} must be called before the view is attached to a window.
 * <br><br>
 */
public abstract class TtsSoundSelector2 extends BaseSoundSelector implements SharedPreferences.OnSharedPreferenceChangeListener {

    private EditTextPreference  textPreference;

    private TtsDataListener generatorActions;
    public TtsSoundSelector2(Context context, AttributeSet attrs) {
        // The super constructor has already called getMediaPlayerServiceActions and
        // getCountdownObserverTimesProvider. The layout must be inflated before findViews, because
        // findViews looks up views inside it.
        super(context, attrs);


        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(CountdownResources.layout.cx_view_ttssoundselector_material, this);

        // Another abstract getter called from the constructor, before subclass fields are
        // initialized.
        soundProvider = getCountdownSoundProvider();

        findViews();
    }

    protected SoundPathPreferences soundProvider;

    @Override
    protected final void findViews() {
        super.findViews();

        textPreference = (EditTextPreference)findViewById(CountdownResources.id.ttsSoundSelector_edtTtsText);

        // A null theme leaves the preference with its own styling.
        if (getPreferenceTheme() != null)
            textPreference.setTheme(getPreferenceTheme());

        findViewById(CountdownResources.id.ttsSoundSelector_divider).setBackgroundResource(     CountdownResources.drawable.list_divider_material_light);
    }

    public void setTitle(String title) {
        textPreference.setTitle(title);
    }

    public String getTitle () {
        return textPreference.getTitle();
    }

    public void setText(String txt) {
        textPreference.setText(txt);
    }

    public String getText() {
        return textPreference.getText();
    }

    @Override
    public void setKey(String key) {
        super.setKey(key);
        // Passes this.key on, so the text is stored under the same key that indexes the sound path
        // and the stored value.
        textPreference.setKey(this.key);
    }

    /**
     * Sets actions to execute when TTS data obtained after onSharedPreferenceChanged is called.
     */
    public void setTtsGeneratorActions(TtsDataListener generatorActions) {
        this.generatorActions = generatorActions;
    }

    @Override
    protected void onAttachedToWindow() {
        // Checked before anything is wired, so a missing listener fails at attach instead of at
        // the first text change.
        if (this.generatorActions == null)
            throw new IllegalStateException("TtsSoundSelector must have TtsGeneratorActions set");

        playButton.setOnClickListener(clickListener);
        textPreference.setOnPreferenceChangedListener(this);

        super.onAttachedToWindow();
    }

    @Override protected void onDetachedFromWindow(){
        // Clearing both listeners on detach drops the button's and the preference's references
        // back to this view.
        playButton.setOnClickListener(null);
        textPreference.setOnPreferenceChangedListener(null);
        super.onDetachedFromWindow();
    }

    protected abstract SoundPathPreferences getCountdownSoundProvider();

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public final void onClick(View v) {
            // Plays whatever file path the sound provider keeps for this row's key.
            serviceActions.playSongFromPath(soundProvider.getSoundPath2(key), getContext());
        }
    };

    private SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    /**
     * Sets a {@link SharedPreferences.OnSharedPreferenceChangeListener} to be called after the text changes.
     */
    public void setOnPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener l) {
        changeListener = l;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // The key argument is passed only to the outside listener, and this.key picks the row. The
        // file is deleted and the value reset to 0 before the listener call, so regeneration
        // starts from an empty slot.
        new File(soundProvider.getSoundPath2(this.key)).delete();
        timesProvider.putValue(this.key, 0);
        // Wraps the single key and its current text, together with the sound and value providers,
        // in one TtsPhrases for the listener.
        generatorActions.onTtsDataReady(new TtsPhrases(new String[] {this.key}, new String[] {textPreference.getText()}, soundProvider, timesProvider));

        // The outside listener is optional, runs last, and receives the original arguments.
        if (changeListener != null)
            changeListener.onSharedPreferenceChanged(sharedPreferences, key);
    }

    public void setTag(String defText) {
        textPreference.setTag(defText);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // LinearLayout.setEnabled does not cascade to children, so the text preference is set
        // explicitly, and the play button's state is not changed here.
        textPreference.setEnabled(isEnabled);
        super.setEnabled(isEnabled);
    }

    public void setTheme(ThemeProvider themeProvider)
    {
        textPreference.setTheme(themeProvider);
    }
}
