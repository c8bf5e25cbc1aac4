/*
 * Pairs an array of keys with an equal-length array of flags and returns the keys whose flag is
 * true, in their original order.
 */
package com.drabedex.task.countdown.settings.tts;

import java.util.ArrayList;
import java.util.List;

public final class FailedKeysList
{
    String[] keys;
    boolean[] failedFlags;

    public FailedKeysList(String[] tts_keys, boolean[] tts_failed_indexes) {
        keys = tts_keys;
        // Both arrays are kept by reference, so later changes made by the caller show up in
        // getFailedKeys.
        failedFlags = tts_failed_indexes;

        if (keys.length != failedFlags.length) {
            throw new IllegalStateException(
                    "Keys and failed indexes tablet lenght " +
                            "must be equal: " + keys.length + "!=" + failedFlags.length);
        }
    }

    public final String[] getFailedKeys()
    {
        String[] tts_keys_scenarios_failed_synthesis;
        List<String> tmpList = new ArrayList<String>();
        // For example, keys {a,b,c} with flags {false,true,true} give {b,c}, and no set flags give
        // an empty array.
        for(int i = 0; i< keys.length; i++) {
            if(failedFlags[i]) {
                tmpList.add(keys[i]);
            }
        }
        tts_keys_scenarios_failed_synthesis = new String[tmpList.size()];
        tmpList.toArray(tts_keys_scenarios_failed_synthesis);

        return tts_keys_scenarios_failed_synthesis;
    }
}
