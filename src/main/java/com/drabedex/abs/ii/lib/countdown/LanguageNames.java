/*
 * Supplies TtsDefaults with a map from short string keys to display texts. Each text is looked up
 * through LocalizedStrings in the context that createDefaults receives, so all of them are read
 * from that context's resources when the map is built.
 */
package com.drabedex.abs.ii.lib.countdown;

import android.content.Context;

import com.drabedex.abs.ii.lib.ResourceIds.StringIds;
import com.drabedex.abs.ii.lib.text.LocalizedStrings;
import com.drabedex.task.countdown.speech.TtsDefaults;

import java.util.HashMap;

public final class LanguageNames extends TtsDefaults
{

  /**
   * Builds a new map on each call, with twelve entries. No key repeats, so no later put overwrites
   * an earlier one.
   */
  @Override
  protected HashMap<String, String> createDefaults(Context context)
  {
    HashMap<String, String> m = new HashMap<>();

    // First group: five entries, each with its own string id.
    m.put("ab", LocalizedStrings.getString(StringIds.jeytagki_ikm_Bglrk, context));
    m.put("az", LocalizedStrings.getString(StringIds.jeytagki_ikm_SihitOfEqihcxjy, context));
    m.put("ax", LocalizedStrings.getString(StringIds.jeytagki_ikm_EckOfExwkgyst, context));
    m.put("ak", LocalizedStrings.getString(StringIds.jeytagki_ikm_EckOfWojdskt, context));
    m.put("au", LocalizedStrings.getString(StringIds.jeytagki_ikm_NtekEcejvmie, context));


    // Second group: seven entries whose string ids are numbered 01 to 07, in the same order as the
    // keys.
    m.put("al", LocalizedStrings.getString(StringIds.vxjrubwu01Nuji, context));
    m.put("an", LocalizedStrings.getString(StringIds.vxjrubwu02Nuji, context));
    m.put("ao", LocalizedStrings.getString(StringIds.vxjrubwu03Nuji, context));
    m.put("ap", LocalizedStrings.getString(StringIds.vxjrubwu04Nuji, context));
    m.put("ar", LocalizedStrings.getString(StringIds.vxjrubwu05Nuji, context));
    m.put("as", LocalizedStrings.getString(StringIds.vxjrubwu06Nuji, context));
    m.put("at", LocalizedStrings.getString(StringIds.vxjrubwu07Nuji, context));

    return m;
  }

  public LanguageNames(Context context)
  {
    super(context);
  }
}
