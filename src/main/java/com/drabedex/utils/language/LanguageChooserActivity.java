/*
 * Shows a language list built from the subclass's parallel entry and code arrays, preselects the
 * current code, and on confirm lets the subclass apply the choice before moving on.
 * isSupportedDevice chooses the next activity, and this one finishes so it is left behind.
 */
package com.drabedex.utils.language;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.drabedex.preference.LanguageListPreference;
import com.drabedex.preference.adapter.LanguageAdapter;
import com.drabedex.resources.R;

import java.util.Arrays;

/**
 * Language chooser: lists the languages with the current one selected. The confirm button hands
 * the choice to onLanguageSelected and then opens the next activity.
 */
public abstract class LanguageChooserActivity extends AppCompatActivity
{
    /**
     * Whether the toolbar serves as the action bar. Read only in onCreate, so a subclass sets it
     * before super.onCreate.
     */
    public boolean showToolbar;
    /**
     * Found in onCreate; its adapter's selectedPosition holds the entry that was preselected at
     * start.
     */
    public LanguageListPreference languageSelector;
    /**
     * The confirm button.
     */
    public View confirmButton;

    protected abstract Class<?> getUnsupportedActivityClass();

    protected abstract Class<?> getSupportedActivityClass();

    protected abstract String[] getLanguageEntries();

    protected abstract String[] getLanguageValues();

    protected abstract String getCurrentLanguageCode();

    protected abstract void onLanguageSelected();

    protected abstract void applyTransition();

    protected abstract boolean isSupportedDevice();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_chooser);

        Toolbar toolbar = (Toolbar) findViewById(R.id.languageChooser_toolbar);
        if (showToolbar)
            setSupportActionBar(toolbar);
        else
            toolbar.setVisibility(View.GONE);

        // Entries and codes are parallel arrays, so index i of each names the same language.
        String[] codes = getLanguageValues();
        // For example, codes {"en","de"} with current "fr" give indexOf -1 and so position 0,
        // while current "de" gives position 1.
        LanguageAdapter adapter = new LanguageAdapter(getLanguageEntries(), codes, this);
        // An unknown current language selects the first entry.
        adapter.selectedPosition = Math.max(0, Arrays.asList(codes).indexOf(getCurrentLanguageCode()));
        languageSelector = (LanguageListPreference) findViewById(R.id.languageChooser_lstLanguages);
        languageSelector.adapter = adapter;
        languageSelector.languageList.setAdapter(adapter);

        confirmButton = findViewById(R.id.languageChooser_btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The choice is applied before the next activity starts, so that activity already
                // sees it.
                onLanguageSelected();
                startNextActivity();
            }
        });
    }

    /**
     * Opens the activity for this kind of device and finishes this one.
     */
    protected void startNextActivity()
    {
        startActivity(new Intent(this, isSupportedDevice() ? getSupportedActivityClass() : getUnsupportedActivityClass()));
        // Finishing removes this screen from the back stack. applyTransition runs after both calls
        // so that a pending-transition override applies to this switch.
        finish();
        applyTransition();
    }
}
