/*
 * A RelativeLayout that holds an ExpandableItem passed to setItem and otherwise behaves like its
 * superclass. Its drawable-state overrides only delegate to RelativeLayout. A private helper
 * builds a copy of the current drawable state with the activated entry filtered out.
 */
package com.drabedex.view.list.expandable.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ItemRelativeLayout extends RelativeLayout
{
	private ExpandableItem item;

	public void setItem(ExpandableItem item)
	{
		this.item = item;
	}

	public ItemRelativeLayout(Context p_context)
	{
		super(p_context);
	}

	public ItemRelativeLayout(Context p_context, AttributeSet p_attrs)
	{
		super(p_context, p_attrs);
	}

	public ItemRelativeLayout(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace)
	{
		return super.onCreateDrawableState(extraSpace);
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();
	}

	// Current drawable state without the activated state
	private int[] getNewDrawableState()
	{
		int[] old = getDrawableState();
		// The array is sized one shorter than the current state and filled by copying every entry
		// except state_activated, in order. For example, {pressed, activated} yields {pressed}.
		int[] newArr = new int[old.length - 1];

		int pos = 0;
		for (int o : old)
		{
			if (o == android.R.attr.state_activated)
			{
				continue;
			}
			newArr[pos] = o;
			pos++;
		}
		return newArr;
	}
}
