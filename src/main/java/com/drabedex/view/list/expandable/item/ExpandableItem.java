/*
 * An empty final class with no fields or methods; code elsewhere only stores references to
 * instances of it.
 */
package com.drabedex.view.list.expandable.item;

public final class ExpandableItem
{
}
