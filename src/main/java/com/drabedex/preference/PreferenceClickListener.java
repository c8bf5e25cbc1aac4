/*
 * Callback run when a Preference row is clicked. Preference ignores the returned boolean.
 */
package com.drabedex.preference;

public interface PreferenceClickListener
{
    public boolean onPreferenceClick(Preference preference);
}
