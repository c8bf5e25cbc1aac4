/*
 * Supplies a new ConfigProvider fragment each time fragment switching asks this provider for one.
 */
package com.drabedex.abs.ii.lib.features.config.factory;

import com.drabedex.abs.ii.lib.features.config.ConfigProvider;
import com.drabedex.abs.ii.lib.screens.BaseTitledFragment;

public final class ConfigFactory extends com.drabedex.abs.ii.lib.fragmentswitch.FragmentProvider
{
    @Override
    public final BaseTitledFragment createFragment()
    {
        return new ConfigProvider();
    }
}
