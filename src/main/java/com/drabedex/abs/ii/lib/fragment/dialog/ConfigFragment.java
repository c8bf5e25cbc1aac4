package com.drabedex.abs.ii.lib.fragment.dialog;

import com.drabedex.abs.ii.lib.application.AttentionLauncher;
import com.drabedex.utils.system.android.eula.EulaFragment;
import com.drabedex.utils.system.android.eula.StartupChecker;

/**
 * EULA screen whose startup checks come from AttentionLauncher.
 */
public final class ConfigFragment extends EulaFragment {

    public static String defaultName = "n";


    @Override
    protected final StartupChecker createProvider() {
        return new AttentionLauncher();
    }

}
