/*
 * Abstract base for Component implementations that adds no state or behavior.
 */
package com.drabedex.abs.ii.lib.base;

import com.drabedex.utils.components.Component;

public abstract class BaseComponent implements Component
{
    public BaseComponent()
    {
    }
}
