/*
 * Declares a final fragment type that adds nothing to BaseTitledFragment.
 */
package com.drabedex.abs.ii.lib.features.config;

import com.drabedex.abs.ii.lib.screens.BaseTitledFragment;

public final class ConfigProvider extends BaseTitledFragment
{
}
