/*
 * Supplies the fragment that FragmentSwitcher shows for mode 30.
 */
package com.drabedex.abs.ii.lib.fragmentswitch;

import com.drabedex.abs.ii.lib.screens.BaseTitledFragment;

public abstract class FragmentProvider {
    public abstract BaseTitledFragment createFragment();
}
