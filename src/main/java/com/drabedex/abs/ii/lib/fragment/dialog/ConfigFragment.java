/*
 * EULA dialog whose startup check comes from a new AttentionLauncher on each getStartupChecker
 * call; defaultName is a public static string.
 */
package com.drabedex.abs.ii.lib.fragment.dialog;

import com.drabedex.abs.ii.lib.application.AttentionLauncher;
import com.drabedex.utils.system.android.eula.EulaDialog;
import com.drabedex.utils.system.android.eula.StartupChecker;

public final class ConfigFragment extends EulaDialog {

    public static String defaultName = "n";


    @Override
    public final StartupChecker getStartupChecker() {
        return new AttentionLauncher();
    }

}
